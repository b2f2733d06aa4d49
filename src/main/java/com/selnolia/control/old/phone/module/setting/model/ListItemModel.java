/*
 * Backs the list-item screen with three Api calls: fetching one settings group, setting an option,
 * and clearing data. Each uses the Context from setTag, passes results unchanged through map, and
 * composes RxSchedulers.io_main(). setTag must come first, or null is passed to Api.
 */
package com.selnolia.control.old.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.old.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.old.phone.module.setting.contract.ListItemContract;

import rx.Observable;
import rx.functions.Func1;

public class ListItemModel implements ListItemContract.Model {
    /**
     * Set by setTag and read by every call, so it must be assigned before any request is built.
     */
    Context context;
    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<SettingItemBean.SettingsBean> getList(int type, String url) {
        // Forwards type and url to Api.getListItem; the map hands the SettingsBean on unchanged.
        return Api.getInstance().getListItem(context,type,url)
                .map(new Func1<SettingItemBean.SettingsBean, SettingItemBean.SettingsBean>() {
                    @Override
                    public SettingItemBean.SettingsBean call(SettingItemBean.SettingsBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> set(int option, String url) {
        // Forwards option and url to Api.set, the same call SystemSettingModel and
        // ScreenScalingModel use for writes.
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
    public Observable<BaseBean> clear(String url) {
        // Uses Api.clearData, the same endpoint RecoveryModel calls, so both screens' clears
        // behave alike.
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
