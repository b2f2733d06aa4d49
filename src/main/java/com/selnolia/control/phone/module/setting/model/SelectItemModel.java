/*
 * Requests for the selection screen that SystemSettingFragment opens for row types 1 and 5:
 * setting a position, toggling a switch, sending an index string and loading the selectable items.
 * Each uses the Context from setTag, passes the Api response through an identity map and composes
 * it with RxSchedulers.io_main.
 */
package com.selnolia.control.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;
import com.selnolia.control.phone.module.setting.contract.SelectedItemContract;

import rx.Observable;
import rx.functions.Func1;

public class SelectItemModel implements SelectedItemContract.Model {
    /**
     * Null until setTag is called; every request passes it to Api.
     */
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<BaseBean> set(int position, String urlPath) {
        // Sends the selected position as the value for urlPath, through the same Api.set as the
        // other models.
        return Api.getInstance().set(this.context,position, urlPath)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean tBaseResponse) {
                        return tBaseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> setSwitch(String url,boolean b) {
        // The Api takes the flag before the url, the reverse of this method's order.
        return Api.getInstance().setSwitch(this.context,b,url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean tBaseResponse) {
                        return tBaseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> setIndexs(String strContent, String url) {
        // Sends strContent as given; how it is built is up to the caller.
        return Api.getInstance().setIndexs(this.context,strContent,url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean tBaseResponse) {
                        return tBaseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<SelectedItemBean> getItem(String url) {
        // Loads the options for one setting from the given url.
        return Api.getInstance().getItem(this.context,url)
                .map(new Func1<SelectedItemBean, SelectedItemBean>() {
                    @Override
                    public SelectedItemBean call(SelectedItemBean tBaseResponse) {
                        return tBaseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
