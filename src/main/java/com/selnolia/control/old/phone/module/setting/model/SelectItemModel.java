/*
 * Serves the selected-item screen. It fetches a SelectedItemBean by url, and writes an option, an
 * indexs string or a switch status against a url. Every method calls the Api singleton with the
 * Context from setTag, returns each bean unchanged through map, and composes
 * RxSchedulers.io_main(). setTag must run before any call.
 */
package com.selnolia.control.old.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.old.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;
import com.selnolia.control.old.phone.module.setting.contract.SelectedItemContract;

import rx.Observable;
import rx.functions.Func1;

public class SelectItemModel implements SelectedItemContract.Model {
    /**
     * Shared by all four requests and null until setTag assigns it.
     */
    Context context;
    @Override
    public void setTag(Context context) {
        this.context = context;
    }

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
    public Observable<BaseBean> setSwitch(String url, boolean status) {
        // Api.setSwitch takes status before url, the reverse of this method's own parameters, so
        // the order here is deliberate.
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
    public Observable<BaseBean> setIndexs(String indexs,String url) {
        // The indexs string goes to Api.setIndexs as given; it is not checked or reformatted here.
        return Api.getInstance().setIndexs(context,indexs,url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<SelectedItemBean> getItem(String url) {
        // Only the url is passed; the emitted SelectedItemBean is exactly what Api returns.
        return Api.getInstance().getItem(context,url)
                .map(new Func1<SelectedItemBean, SelectedItemBean>() {
                    @Override
                    public SelectedItemBean call(SelectedItemBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
