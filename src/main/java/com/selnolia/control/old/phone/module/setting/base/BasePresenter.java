package com.selnolia.control.old.phone.module.setting.base;

import android.content.Context;

import com.zalnorel.mylibrary.baserx.RxManager;

/**
 * Base of the setting presenters: holds the view, the model and the screen's Context, and ends
 * its Rx subscriptions in onDestroy.
 */
public abstract class BasePresenter<T, E extends BaseModel> {
    public Context mContext;
    public T mView;
    public E mModel;
    public RxManager mRxManage = new RxManager();

    /**
     * mContext must be set first: the model receives it here. onStart runs last.
     */
    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        mModel.setTag(mContext);
        this.onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
