/*
 * Exposes the requests of OnlineContract as RxJava Observables built on OnlineApi: account, login,
 * web login URL, directory listings, button actions and single entries. Every method gets
 * OnlineApi with the context stored by setTag and passes that same context to the request, so
 * setTag has to run before any of them. Each chain maps the response through an identity function,
 * which leaves the bean type as OnlineApi emits it. It then applies RxSchedulers.io_main() to the
 * whole chain. Nothing here subscribes; a request runs only when the caller subscribes to the
 * returned Observable.
 */
package com.selnolia.control.phone.online.model;

import android.content.Context;

import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.selnolia.control.phone.online.contract.OnlineContract;

import rx.Observable;
import rx.functions.Func1;

public class OnlineModel implements OnlineContract.Model {
    /**
     * Null until setTag runs; shared by all request methods below.
     */
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<OnlineRootBean> getAccount(String id) {
        return OnlineApi.getInstance(context).getAccount(context, id).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TidalLoginBean> login(String url) {
        // login and qobuzLogin both emit a TidalLoginBean but go through separate OnlineApi
        // methods, so the caller picks the service by which method it calls.
        return OnlineApi.getInstance(context).login(context, url).map(new Func1<TidalLoginBean, TidalLoginBean>() {
            @Override
            public TidalLoginBean call(TidalLoginBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TidalLoginBean> qobuzLogin(String url) {
        return OnlineApi.getInstance(context).qobuzLogin(context, url).map(new Func1<TidalLoginBean, TidalLoginBean>() {
            @Override
            public TidalLoginBean call(TidalLoginBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineWebLoginUrlBean> getLoginWebUrl(String url) {
        // The model method is getLoginWebUrl while the OnlineApi method it calls is
        // getWebLoginUrl.
        return OnlineApi.getInstance(context).getWebLoginUrl(context,url).map(new Func1<OnlineWebLoginUrlBean, OnlineWebLoginUrlBean>() {
            @Override
            public OnlineWebLoginUrlBean call(OnlineWebLoginUrlBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean> getDirectoryContent(String id) {
        return OnlineApi.getInstance(context).getDirectoryContent(context,id).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean> getDirectoryMoreContent(String url) {
        // Reuses OnlineApi.getDirectoryContent with a url instead of an id. The first listing and
        // any further listings therefore share one request path and one bean type.
        return OnlineApi.getInstance(context).getDirectoryContent(context,url).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean> getHomeDirectoryContent(int position , String id) {
        // Sends the same directory request as getDirectoryContent for the given id.
        return OnlineApi.getInstance(context).getDirectoryContent(context,id).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineAlbumButtonBean> clickButton(String url) {
        return OnlineApi.getInstance(context).clickButton(context,url).map(new Func1<OnlineAlbumButtonBean, OnlineAlbumButtonBean>(){
            @Override
            public OnlineAlbumButtonBean call(OnlineAlbumButtonBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean.ContentBean.EntriesBean> getMusicInfo(String url) {
        // Emits a single OnlineRootBean.ContentBean.EntriesBean, the entry type nested inside
        // OnlineRootBean, rather than a whole root bean.
        return OnlineApi.getInstance(context).getMusicInfo(context,url).map(new Func1<OnlineRootBean.ContentBean.EntriesBean, OnlineRootBean.ContentBean.EntriesBean>() {
            @Override
            public OnlineRootBean.ContentBean.EntriesBean call(OnlineRootBean.ContentBean.EntriesBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }
}
