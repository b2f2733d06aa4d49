/*
 * Callback for a dialog's outcome: a success flag and text.
 */
package com.selnolia.kkbox.dialog;

public interface OnDialogTextListener {

    void onClick(boolean success, String text);
}
