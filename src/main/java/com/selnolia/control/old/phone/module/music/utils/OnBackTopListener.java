/*
 * Single-method callback interface; implementers decide what onBackTop does, and it takes no
 * arguments and returns nothing.
 */
package com.selnolia.control.old.phone.module.music.utils;

/**
 * 返回顶部
 */
public interface OnBackTopListener {
    void onBackTop();
}
