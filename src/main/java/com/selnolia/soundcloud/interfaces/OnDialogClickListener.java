/*
 * Callback for a dialog result: whether confirmed, plus a caller-chosen int.
 */
package com.selnolia.soundcloud.interfaces;

public interface OnDialogClickListener {
    void onClick(boolean confirm, int where);
}
