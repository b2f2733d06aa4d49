package com.zalnorel.mylibrary.baserx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalnorel.mylibrary.R;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.base.OnlineBaseView;
import com.zalnorel.mylibrary.exception.ForbiddenException;

import rx.Subscriber;

/**
 * Subscriber that hands a result to _onNext and turns any failure into a message for _onError.
 * A 403 of the online service goes to the view's onForbidden instead; without a network the message
 * says so.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private Context mContext;
    private OnlineBaseView mView;

    public RxSubscriber(Context context) {
        this.mContext = context;
    }

    public RxSubscriber(OnlineBaseView view) {
        this.mView = view;
        this.mContext = view instanceof Context ? (Context) view : App.context;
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
        Throwable cause = e;
        while (cause != null && !(cause instanceof ForbiddenException)) {
            cause = cause.getCause();
        }
        if (cause != null && mView != null) {
            ForbiddenException forbidden = (ForbiddenException) cause;
            mView.onForbidden(forbidden.getOffset(), forbidden.getPublicIp(), forbidden.getUrl());
        } else if (e instanceof ServerException) {
            _onError(e.getMessage());
        } else if (mContext == null) {
            _onError(String.valueOf(e.getMessage()));
        } else if (!isNetConnected()) {
            _onError(mContext.getString(R.string.connect_error));
        } else {
            _onError(mContext.getString(R.string.msg_unknown_error, e.getMessage()));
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
