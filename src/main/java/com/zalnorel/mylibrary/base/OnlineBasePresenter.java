/*
 * Holds a presenter's context, device, view, model and subscriptions: hosts set mContext and
 * device first, because setVM passes both to the model before calling onStart, and onDestroy
 * clears mRxManage.
 */
package com.zalnorel.mylibrary.base;

import android.content.Context;

import com.zalnorel.mylibrary.baserx.RxManager;
import com.zalnorel.mylibrary.bean.ZcpDevice;

public abstract class OnlineBasePresenter<T extends OnlineBaseView, E extends BaseModel> {
    public Context mContext;
    public T mView;
    public E mModel;
    public RxManager mRxManage;
    public ZcpDevice device;
    public OnlineBasePresenter() {
        mRxManage = new RxManager();
    }
    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        mModel.setTag(mContext);
        this.mModel.setDevice(device);
        this.onStart();
    }
    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }

}
