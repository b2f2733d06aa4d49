/*
 * Base RxJava subscriber for API calls, with a context given at construction. Completion does
 * nothing. An error is logged, and a connection failure is also shown as an operate_fail toast.
 * Subclasses supply onNext.
 */
package com.selnolia.control.phone.module.music.phoneserver.request;

import android.content.Context;
import android.util.Log;

import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.utils.ToastUtil;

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
        Throwable throwable = e;
        // Walks to the deepest cause while e trails one step behind. For A caused by B caused by
        // C, e ends as B; with no cause, e stays the original.
        while (throwable.getCause() != null) {
            e = throwable;
            throwable = throwable.getCause();
        }
        if (e instanceof ConnectException) {
            ToastUtil.showToast(mContext, R.string.operate_fail);
        }
        Log.d(TAG, String.valueOf(e.getMessage()));
    }
}
