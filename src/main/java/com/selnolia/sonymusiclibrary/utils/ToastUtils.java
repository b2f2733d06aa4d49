/*
 * Forwards text, or a string resource resolved through the Context, to ToastUtil.showToast.
 */
package com.selnolia.sonymusiclibrary.utils;

import android.content.Context;

import com.zalnorel.mylibrary.utils.ToastUtil;

public class ToastUtils {

    public static void toastLong(Context context, CharSequence text) {
        ToastUtil.showToast(context, String.valueOf(text));
    }

    public static void toastLong(Context context, int resId) {
        ToastUtil.showToast(context, context.getString(resId));
    }
}
