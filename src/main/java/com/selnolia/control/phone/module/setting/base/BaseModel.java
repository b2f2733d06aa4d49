/*
 * Contract for models that receive an Android Context through setTag.
 */
package com.selnolia.control.phone.module.setting.base;

import android.content.Context;

public interface BaseModel {
    void setTag(Context tag);
}
