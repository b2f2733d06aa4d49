/*
 * Supplies the main online screen's presenter with Observables for account data, two login flows,
 * the web-login URL, directory listings, button clicks and single-track info. Every method follows
 * the same pipeline: get OnlineApi for the stored Context, request the path, pass each bean
 * through an identity map, then apply RxSchedulers.io_main(). The three directory methods all use
 * OnlineApi.getDirectoryContent and differ only in which contract method the caller uses. setTag
 * must be called before any request.
 */
package com.selnolia.control.old.phone.module.Online.model;

import android.content.Context;

import com.selnolia.control.old.phone.module.Online.api.OnlineApi;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineContract;
import com.zalnorel.mylibrary.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class OnlineModel implements OnlineContract.Model {
    /**
     * Set only by setTag. It is read on every request, both to get the OnlineApi instance and as
     * the call's first argument.
     */
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<OnlineRootBean> getAccount(String path) {
        return OnlineApi.getInstance(context).getAccount(context, path).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TidalLoginBean> login(String path) {
        // Emits a TidalLoginBean built by OnlineApi.login for the given path, unchanged by the
        // map.
        return OnlineApi.getInstance(context).login(context, path).map(new Func1<TidalLoginBean, TidalLoginBean>() {
            @Override
            public TidalLoginBean call(TidalLoginBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TidalLoginBean> qobuzLogin(String path) {
        // Uses OnlineApi.qobuzLogin, but its result has the same TidalLoginBean type as login, so
        // both flows share one result class.
        return OnlineApi.getInstance(context).qobuzLogin(context, path).map(new Func1<TidalLoginBean, TidalLoginBean>() {
            @Override
            public TidalLoginBean call(TidalLoginBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineWebLoginUrlBean> getLoginWebUrl(String path) {
        // The contract name getLoginWebUrl maps onto OnlineApi.getWebLoginUrl. The bean passes
        // through unchanged.
        return OnlineApi.getInstance(context).getWebLoginUrl(context, path).map(new Func1<OnlineWebLoginUrlBean, OnlineWebLoginUrlBean>() {
            @Override
            public OnlineWebLoginUrlBean call(OnlineWebLoginUrlBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean> getDirectoryContent(String path) {
        return OnlineApi.getInstance(context).getDirectoryContent(context, path).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean> getDirectoryMoreContent(String path) {
        // Makes the same getDirectoryContent request as getDirectoryContent. The result is told
        // apart only by which presenter callback receives it.
        return OnlineApi.getInstance(context).getDirectoryContent(context, path).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean> getHomeDirectoryContent(int postion,String path) {
        // Only path reaches OnlineApi. postion is part of the contract signature but plays no part
        // in the request.
        return OnlineApi.getInstance(context).getDirectoryContent(context, path).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineAlbumButtonBean> clickButton(String path) {
        return OnlineApi.getInstance(context).clickButton(context, path).map(new Func1<OnlineAlbumButtonBean, OnlineAlbumButtonBean>() {
            @Override
            public OnlineAlbumButtonBean call(OnlineAlbumButtonBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean.ContentBean.EntriesBean> getMusicInfo(String path) {
        // Emits a single EntriesBean, the nested entry type of OnlineRootBean, rather than a whole
        // OnlineRootBean.
        return OnlineApi.getInstance(context).getMusicInfo(context, path).map(new Func1<OnlineRootBean.ContentBean.EntriesBean, OnlineRootBean.ContentBean.EntriesBean>() {
            @Override
            public OnlineRootBean.ContentBean.EntriesBean call(OnlineRootBean.ContentBean.EntriesBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }
}
