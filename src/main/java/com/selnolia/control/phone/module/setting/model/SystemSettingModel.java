/*
 * Requests behind SystemSettingFragment: loading the grouped settings list, toggling switches,
 * reading the lock-resolution state and setting indexed values. Each forwards to the Api singleton
 * with the Context stored by setTag, passes the response through an identity map and composes it
 * with RxSchedulers.io_main.
 */
package com.selnolia.control.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.contract.SystemSettingContract;

import rx.Observable;
import rx.functions.Func1;

public class SystemSettingModel implements SystemSettingContract.Model {
    /**
     * Null until setTag; each request passes it to Api.
     */
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<SettingItemBean> getList(int model, String url) {
        // Passes model and url to Api unchanged. The grouped result is what InitSettingListData
        // flattens into rows.
        return Api.getInstance().getList(context,model, url)
                .map(new Func1<SettingItemBean, SettingItemBean>() {
                    @Override
                    public SettingItemBean call(SettingItemBean settingItemBean) {
                        return settingItemBean;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> setSwitch(String url,boolean b) {
        // The flag goes before the url in the Api call, the reverse of this method's parameter
        // order.
        return Api.getInstance().setSwitch(context,b, url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean updataFirmwareBean) {
                        return updataFirmwareBean;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LockResolutionBean> getLockResolution() {
        // Takes no arguments beyond the Context.
        return Api.getInstance().getLockResolution(context)
                .map(new Func1<LockResolutionBean, LockResolutionBean>() {
                    @Override
                    public LockResolutionBean call(LockResolutionBean lockResolutionBean) {
                        return lockResolutionBean;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> set(int position, String urlPath) {
        // Sends the position as the value for urlPath.
        return Api.getInstance().set(context,position, urlPath)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean tBaseResponse) {
                        return tBaseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
