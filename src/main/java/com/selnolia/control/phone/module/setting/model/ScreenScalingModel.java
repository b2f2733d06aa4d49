/*
 * Requests for the screen-scaling screen: setting a value, reading the current scale and toggling
 * a switch. Each forwards to the Api singleton with the Context from setTag, maps the response
 * unchanged and composes it with RxSchedulers.io_main.
 */
package com.selnolia.control.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.phone.module.setting.contract.ScreenScalingContract;

import rx.Observable;
import rx.functions.Func1;

public class ScreenScalingModel implements ScreenScalingContract.Model {
    /**
     * Null until setTag; all three requests depend on it.
     */
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<BaseBean> set(int window, String url) {
        // The window value goes through the same generic Api.set used by the other models for
        // indexed settings.
        return Api.getInstance().set(context,window, url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean updataFirmwareBean) {
                        return updataFirmwareBean;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AutomaticFrameRateBean> getScreenScale() {
        // Returns an AutomaticFrameRateBean and needs no arguments beyond the Context.
        return Api.getInstance().getScreenScale(context)
                .map(new Func1<AutomaticFrameRateBean, AutomaticFrameRateBean>() {
                    @Override
                    public AutomaticFrameRateBean call(AutomaticFrameRateBean updataFirmwareBean) {
                        return updataFirmwareBean;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> setSwitch(String url, boolean b) {
        // The flag is passed before the url, the reverse of this method's parameter order.
        return Api.getInstance().setSwitch(context,b,url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean updataFirmwareBean) {
                        return updataFirmwareBean;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
