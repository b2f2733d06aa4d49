/*
 * Serves the system settings screen. It fetches the whole SettingItemBean, sets a switch or an
 * option against a url, and fetches a LockResolutionBean. Each call goes to the Api singleton with
 * the Context from setTag, returns its bean unchanged through map, and composes
 * RxSchedulers.io_main(). setTag must be called before any request.
 */
package com.selnolia.control.old.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.old.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.old.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.old.phone.module.setting.contract.SystemSettingContract;

import rx.Observable;
import rx.functions.Func1;

public class SystemSettingModel implements SystemSettingContract.Model {
    /**
     * Shared by all four requests; nothing here checks it for null.
     */
    Context context;
    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<SettingItemBean> getList(int option, String url) {
        // The SettingItemBean emitted here is the input InitSettingListData.initData turns into
        // display rows.
        return Api.getInstance().getList(context,option,url)
                .map(new Func1<SettingItemBean, SettingItemBean>() {
                    @Override
                    public SettingItemBean call(SettingItemBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> setSwitch(String url, boolean status) {
        // Api.setSwitch takes status before url, so the arguments are reordered relative to this
        // method's signature.
        return Api.getInstance().setSwitch(context,status,url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LockResolutionBean> getLockResolution() {
        // Takes only the context; there is no url parameter for this fetch.
        return Api.getInstance().getLockResolution(context)
                .map(new Func1<LockResolutionBean, LockResolutionBean>() {
                    @Override
                    public LockResolutionBean call(LockResolutionBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> set(int option, String url) {
        // The same Api.set write used by the other setting models, with option before url.
        return Api.getInstance().set(context,option,url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
