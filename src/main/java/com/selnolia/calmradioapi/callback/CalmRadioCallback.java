/*
 * Base RxJava subscriber for callers to extend: completion does nothing, and an error is only
 * logged, when the exception directly above the root cause in its cause chain is a
 * ConnectException.
 */
package com.selnolia.calmradioapi.callback;

import android.util.Log;

import java.net.ConnectException;

import rx.Subscriber;

public abstract class CalmRadioCallback<T> extends Subscriber<T> {

    private static final String TAG = "CalmRadioCallback";

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Throwable throwable = e;
        // For A caused by B caused by C, e ends as B; an exception with no cause is checked
        // itself.
        while (throwable.getCause() != null) {
            e = throwable;
            throwable = throwable.getCause();//找到用户定义的最直接的异常
        }
        if (e instanceof ConnectException) {
            Log.e(TAG,"网络请求失败，请检查网络相关配置！");
        }
    }
}
