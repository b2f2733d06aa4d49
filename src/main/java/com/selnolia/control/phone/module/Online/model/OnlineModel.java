/*
 * Provides the main online screen's network calls as RxJava observables: directory listings,
 * account data, track details, the login web address, the two login requests and button actions.
 * Each method forwards its argument and the stored Context to the matching ApiClient call, passes
 * the result through an identity map and applies RxSchedulers.io_main. The observable is then
 * returned for the presenter to subscribe to. setTag supplies that Context and must precede any
 * request.
 */
package com.selnolia.control.phone.module.Online.model;

import android.content.Context;

import com.selnolia.control.phone.network.online.api.ApiClient;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.bean.OnlineWebLoginUrlBean;
import com.selnolia.control.phone.module.Online.bean.TidalLoginBean;
import com.selnolia.control.phone.module.Online.contract.OnlineContract;
import com.zalnorel.mylibrary.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class OnlineModel implements OnlineContract.Model {
    /**
     * Null until setTag runs. A request made before it passes null to ApiClient.getInstance and to
     * the API method.
     */
    Context context;

    @Override
    public Observable<OnlineRootBean> getDirectoryContent(String url) {
        // Every map in this class returns its input unchanged, so each observable emits exactly
        // what ApiClient emits, with RxSchedulers.io_main applied.
        return ApiClient.getInstance(context).getDirectoryContent(context, url).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean musicRoot) {
                return musicRoot;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean> getAccount(String path) {
        return ApiClient.getInstance(context).getAccount(context, path).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean onlineRootBean) {
                return onlineRootBean;
            }
        }).compose(RxSchedulers.io_main());
    }

    /**
     * Identical to getDirectoryContent: the same ApiClient call with the same url. A next page
     * therefore comes only from the url the caller passes.
     */
    @Override
    public Observable<OnlineRootBean> getDirectoryMoreContent(String url) {
        return ApiClient.getInstance(context).getDirectoryContent(context, url).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean contentBean) {
                return contentBean;
            }
        }).compose(RxSchedulers.io_main());
    }

    /**
     * Emits the nested EntriesBean type rather than a whole OnlineRootBean, matching the result
     * type of ApiClient.getMusicInfo.
     */
    @Override
    public Observable<OnlineRootBean.ContentBean.EntriesBean> getMusicInfo(String url) {
        return ApiClient.getInstance(context).getMusicInfo(context, url).map(new Func1<OnlineRootBean.ContentBean.EntriesBean, OnlineRootBean.ContentBean.EntriesBean>() {
            @Override
            public OnlineRootBean.ContentBean.EntriesBean call(OnlineRootBean.ContentBean.EntriesBean entriesBean) {
                return entriesBean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineWebLoginUrlBean> getLoginWebUrl(String url) {
        return ApiClient.getInstance(context).getLoginWebUrl(context, url).map(new Func1<OnlineWebLoginUrlBean, OnlineWebLoginUrlBean>() {
            @Override
            public OnlineWebLoginUrlBean call(OnlineWebLoginUrlBean onlineWebLoginUrlBean) {
                return onlineWebLoginUrlBean;
            }
        }).compose(RxSchedulers.io_main());
    }

    /**
     * login and qobuzLogin both emit TidalLoginBean. They differ only in which ApiClient method
     * receives the login data string.
     */
    @Override
    public Observable<TidalLoginBean> login(String tidalLoginData) {
        return ApiClient.getInstance(context).login(context, tidalLoginData).map(new Func1<TidalLoginBean, TidalLoginBean>() {
            @Override
            public TidalLoginBean call(TidalLoginBean tidalLoginBean) {
                return tidalLoginBean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TidalLoginBean> qobuzLogin(String tidalLoginData) {
        return ApiClient.getInstance(context).qobuzLogin(context, tidalLoginData).map(new Func1<TidalLoginBean, TidalLoginBean>() {
            @Override
            public TidalLoginBean call(TidalLoginBean tidalLoginBean) {
                return tidalLoginBean;
            }
        }).compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<OnlineAlbumButtonBean> clickButton(String path) {
        return ApiClient.getInstance(context).clickButton(context, path).map(new Func1<OnlineAlbumButtonBean, OnlineAlbumButtonBean>() {
            @Override
            public OnlineAlbumButtonBean call(OnlineAlbumButtonBean onlineTool) {
                return onlineTool;
            }
        }).compose(RxSchedulers.io_main());
    }

    /**
     * sortBy is not read. The request is the same getDirectoryContent call keyed by id, and
     * OnlinePresenter calls getDirectoryContent directly for this case.
     */
    @Override
    public Observable<OnlineRootBean> getHomeDirectoryContent(int sortBy, String id) {
        return ApiClient.getInstance(context).getDirectoryContent(context, id).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean onlineRootBean) {
                return onlineRootBean;
            }
        }).compose(RxSchedulers.io_main());
    }

    /**
     * Replaces the Context for later requests. Pipelines already built keep the Context they read
     * when their method was called.
     */
    @Override
    public void setTag(Context context) {
        this.context = context;
    }
}
