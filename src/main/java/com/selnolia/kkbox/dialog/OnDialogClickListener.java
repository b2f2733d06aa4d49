/*
 * Callback for a dialog's outcome: a success flag and an integer code.
 */
package com.selnolia.kkbox.dialog;

public interface OnDialogClickListener {

    void onClick(boolean success, int type);

}
