package com.selnolia.tidalmusic.net;

import android.content.Context;
import android.util.Log;

import com.selnolia.tidalmusic.config.AnyEventType;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Subscriber of the TIDAL calls. With showProgress the loading display is asked for when the
 * call starts ("showLoading") and dropped when it ends or fails ("dismissLoading"); an error is
 * logged.
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "TidalApi";

    protected final Context context;
    private final boolean showProgress;

    public ProgressSubscriber(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showProgress) {
            EventBus.getDefault().post(new AnyEventType("showLoading"));
        }
    }

    @Override
    public void onCompleted() {
        if (showProgress) {
            EventBus.getDefault().post(new AnyEventType("dismissLoading"));
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed: " + e);
        if (showProgress) {
            EventBus.getDefault().post(new AnyEventType("dismissLoading"));
        }
    }
}
