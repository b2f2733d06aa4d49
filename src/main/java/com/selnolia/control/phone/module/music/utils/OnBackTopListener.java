/*
 * Callback interface declaring the single onBackTop notification.
 */
package com.selnolia.control.phone.module.music.utils;

public interface OnBackTopListener {
    void onBackTop();
}
