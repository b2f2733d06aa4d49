package com.selnolia.control.phone.module.setting.baserx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selnolia.control.phone.R;

import rx.Subscriber;

/**
 * Passes each result to _onNext and turns a failure into a message for _onError: the server's own
 * message for a ServerException, otherwise a connection or load error text.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final Context mContext;

    public RxSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof ServerException) {
            _onError(e.getMessage());
        } else if (mContext == null) {
            _onError(e.getMessage());
        } else if (!isNetConnected()) {
            _onError(mContext.getString(R.string.connect_error));
        } else {
            _onError(mContext.getString(R.string.load_fail));
        }
    }

    private boolean isNetConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
