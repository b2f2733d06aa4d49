package com.zalnorel.neteaseapi.callback;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber for the open API calls: callers give onNext; completion is a no-op and an error is
 * logged. Callers that override onError call super to keep the log.
 */
public abstract class NeteaseCloudApiCallback<T> extends Subscriber<T> {
    private static final String TAG = "NeteaseCloudApi";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed: " + e);
    }
}
