/*
 * Callback a dialog invokes with a confirm flag and optional string values.
 */
package com.selnolia.sonymusic.dialog;

public interface OnDialogClickListener {
    void onClick(boolean confirm, String... params);
}
