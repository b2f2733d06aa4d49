/*
 * Callback that delivers an item and its position when its more action fires.
 */
package com.selnolia.soundcloud.interfaces;

public interface OnItemOnMoreListener<T> {

    void onMore(T t, int position);
}
