/*
 * Clears data for the recovery screen. It calls Api.clearData with the stored Context and url,
 * passes the BaseBean through unchanged, and composes RxSchedulers.io_main(). setTag must run
 * first so the context is not null.
 */
package com.selnolia.control.old.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.old.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.old.phone.module.setting.contract.RecoveryContract;

import rx.Observable;
import rx.functions.Func1;

public class RecoveryModel implements RecoveryContract.Model {
    Context context;
    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<BaseBean> clearData(String url) {
        // The map is an identity step; the emitted BaseBean is the one Api returns.
        return Api.getInstance().clearData(context,url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
