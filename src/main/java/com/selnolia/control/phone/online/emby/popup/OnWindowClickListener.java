/*
 * Callback that receives a chosen item and its index in the list.
 */
package com.selnolia.control.phone.online.emby.popup;

public interface OnWindowClickListener<T> {

    void onClick(T data, int position);
}
