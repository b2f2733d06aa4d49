package com.zalnorel.plexapi.callback;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber for the Plex calls: callers give onNext; completion is a no-op and an error is
 * logged. Callers that override onError call super to keep the log.
 */
public abstract class PlexApiCallback<T> extends Subscriber<T> {
    private static final String TAG = "PlexApi";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed: " + e);
    }
}
