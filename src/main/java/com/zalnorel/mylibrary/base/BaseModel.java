/*
 * Contract for model objects: each receives a Context through setTag, while setDevice does nothing
 * unless overridden.
 */
package com.zalnorel.mylibrary.base;

import android.content.Context;

import com.zalnorel.mylibrary.bean.ZcpDevice;

/**
 * 需要继承 Model
 */
public interface BaseModel {

    void setTag(Context context);

    default void setDevice(ZcpDevice device) {

    }
}
