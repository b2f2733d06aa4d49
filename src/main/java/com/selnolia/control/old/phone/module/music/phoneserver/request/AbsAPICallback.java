/*
 * Base RxJava subscriber for the music-server requests: completion does nothing, and an error is
 * unwound to the layer that directly wraps its root cause, which is logged and, when it is a
 * ConnectException, also reported to the user with a toast.
 */
package com.selnolia.control.old.phone.module.music.phoneserver.request;

import android.content.Context;
import android.util.Log;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.tool.ToastUtil;

import java.net.ConnectException;

import rx.Subscriber;

public abstract class AbsAPICallback<T> extends Subscriber<T> {

    private static final String TAG = "AbsAPICallback";
    Context mContext;

    public AbsAPICallback(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // 取直接包装最根源异常的那一层异常
        Throwable throwable = e;
        // The loop leaves e at the deepest cause and throwable one level above it; for an error
        // with no cause, both stay the original object.
        while (e.getCause() != null) {
            throwable = e;
            e = e.getCause();
        }
        if (throwable instanceof ConnectException) {
            ToastUtil.showToast(mContext, R.string.old_app_operate_fail);
        }
        String message = throwable.getMessage();
        Log.d(TAG, String.valueOf(message));
    }
}
