/*
 * Network side of the list item screen: fetching one settings group, setting an indexed value,
 * clearing data and toggling a switch. Each method forwards to the Api singleton with the stored
 * Context. Each passes the response through an identity map and composes it with
 * RxSchedulers.io_main. setTag must be called before any request, since every call uses its
 * Context.
 */
package com.selnolia.control.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.contract.ListItemContract;

import rx.Observable;
import rx.functions.Func1;

public class ListItemModel implements ListItemContract.Model {
    /**
     * Null until setTag; every request uses it.
     */
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<SettingItemBean.SettingsBean> getList(int model, String url) {
        // Returns a single settings group, not the whole grouped list that
        // SystemSettingModel.getList returns.
        return Api.getInstance().getListItem(context, model, url)
                .map(new Func1<SettingItemBean.SettingsBean, SettingItemBean.SettingsBean>() {
                    @Override
                    public SettingItemBean.SettingsBean call(SettingItemBean.SettingsBean tBaseResponse) {
                        return tBaseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> set(int position, String urlPath) {
        // Sends the chosen position as the value for urlPath.
        return Api.getInstance().set(context,position, urlPath)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean tBaseResponse) {
                        return tBaseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> clear(String url) {
        // Uses the same Api.clearData call as RecoveryModel.clearData.
        return Api.getInstance().clearData(context,url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean tBaseResponse) {
                        return tBaseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> setSwitch(String url, boolean b) {
        // The Api takes the flag before the url, the reverse of this method's own parameter order.
        return Api.getInstance().setSwitch(context,b, url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean updataFirmwareBean) {
                        return updataFirmwareBean;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
