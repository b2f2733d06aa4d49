/*
 * Callback telling whether confirm was pressed, with an item position.
 */
package com.selnolia.calmradio.dialog;

public interface OnDialogClickListener {
    void onClick(boolean isConfirm, int position);
}
