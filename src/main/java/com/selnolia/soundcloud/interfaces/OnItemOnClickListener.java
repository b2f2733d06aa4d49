/*
 * Callback that delivers a clicked list item and its position to the listener.
 */
package com.selnolia.soundcloud.interfaces;

public interface OnItemOnClickListener<T> {
    void onClick(T t, int position);
}
