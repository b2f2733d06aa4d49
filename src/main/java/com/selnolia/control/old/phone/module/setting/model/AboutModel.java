/*
 * Fetches the two about beans for the about screen. Each method asks the Api singleton with the
 * Context stored by setTag, passes the bean through a map step, and composes
 * RxSchedulers.io_main() onto the stream. setTag must run before either fetch so Api gets a real
 * context rather than null.
 */
package com.selnolia.control.old.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.old.phone.module.setting.Api.Api;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.phone.module.setting.bean.ModeAboutBean;
import com.selnolia.control.old.phone.module.setting.contract.AboutContract;

import rx.Observable;
import rx.functions.Func1;

public class AboutModel implements AboutContract.Model {
    /**
     * Null until setTag is called; both fetches read it when they build the request.
     */
    Context context;
    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ModeAboutBean> getAbout() {
        // The map returns each ModeAboutBean unchanged, so subscribers see exactly what Api emits.
        return Api.getInstance().getAbout(context)
                .map(new Func1<ModeAboutBean, ModeAboutBean>() {
                    @Override
                    public ModeAboutBean call(ModeAboutBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ModeAboutBean> getOldAbout() {
        // Same chain as getAbout, but built on Api.getOldAbout; it also emits the bean unchanged.
        return Api.getInstance().getOldAbout(context)
                .map(new Func1<ModeAboutBean, ModeAboutBean>() {
                    @Override
                    public ModeAboutBean call(ModeAboutBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
