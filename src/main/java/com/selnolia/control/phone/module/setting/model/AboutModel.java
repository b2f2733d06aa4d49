/*
 * Loads the device's about information from two Api endpoints, getAbout and getOldAbout. Each
 * returns the Api response unchanged, composed with RxSchedulers.io_main. Both pass the Context
 * that setTag stored, so setTag has to come first.
 */
package com.selnolia.control.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.phone.module.setting.Api.Api;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.phone.module.setting.bean.ModeAboutBean;
import com.selnolia.control.phone.module.setting.contract.AboutContract;

import rx.Observable;
import rx.functions.Func1;

public class AboutModel implements AboutContract.Model {
    /**
     * Null until setTag is called; passed to every Api call.
     */
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ModeAboutBean> getAbout() {
        // The map is an identity step: the bean reaches subscribers as Api produced it.
        return Api.getInstance().getAbout(this.context).map(new Func1<ModeAboutBean, ModeAboutBean>() {
            @Override
            public ModeAboutBean call(ModeAboutBean tBaseResponse) {
                return tBaseResponse;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ModeAboutBean> getOldAbout() {
        // Same as getAbout but against the older about endpoint.
        return Api.getInstance().getOldAbout(this.context).map(new Func1<ModeAboutBean, ModeAboutBean>() {
            @Override
            public ModeAboutBean call(ModeAboutBean tBaseResponse) {
                return tBaseResponse;
            }
        }).compose(RxSchedulers.io_main());
    }
}
