/*
 * Declares one contract method, setTag, which receives an Android Context.
 */
package com.selnolia.control.old.phone.module.setting.base;

import android.content.Context;

public interface BaseModel {

    void setTag(Context context);
}
