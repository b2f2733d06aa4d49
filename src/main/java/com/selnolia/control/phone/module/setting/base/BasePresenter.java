package com.selnolia.control.phone.module.setting.base;

import android.content.Context;

import com.zalnorel.mylibrary.baserx.RxManager;

/**
 * Presenter of the settings and DSP screens. The base screen sets mContext; setVM then binds the
 * view and the model and hands the context to the model, whose requests need it.
 */
public abstract class BasePresenter<T, E extends BaseModel> {
    public Context mContext;
    public E mModel;
    public T mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        if (m != null) {
            m.setTag(mContext);
        }
        this.onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
