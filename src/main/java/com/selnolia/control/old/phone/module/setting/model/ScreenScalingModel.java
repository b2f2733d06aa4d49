/*
 * Serves the screen scaling screen. It sets an option against a url through Api.set and fetches
 * the scale choices as an AutomaticFrameRateBean through Api.getScreenScale. Both use the Context
 * from setTag, pass results through unchanged, and compose RxSchedulers.io_main(), so setTag must
 * come first.
 */
package com.selnolia.control.old.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.old.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.old.phone.module.setting.contract.ScreenScalingContract;

import rx.Observable;
import rx.functions.Func1;

public class ScreenScalingModel implements ScreenScalingContract.Model {
    Context context;
    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    /**
     * option and url go to Api.set in that order, after the stored context.
     */
    @Override
    public Observable<BaseBean> set(int option, String url) {
        return Api.getInstance().set(context,option,url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AutomaticFrameRateBean> getScreenScale() {
        // Takes only the context, so which list comes back depends solely on Api.getScreenScale.
        return Api.getInstance().getScreenScale(context)
                .map(new Func1<AutomaticFrameRateBean, AutomaticFrameRateBean>() {
                    @Override
                    public AutomaticFrameRateBean call(AutomaticFrameRateBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
