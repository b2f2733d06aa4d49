/*
 * Callback receiving the integer id of a chosen dialog action.
 */
package com.selnolia.control.phone.online.emby.dailog;

public interface OnDialogClickListener {
    void onClick(int actonId);
}
