/*
 * Supplies the album screen's presenter with Observables for album pages, button clicks and
 * directory listings. Each method gets the OnlineApi instance for the stored Context, starts the
 * request for the given path, passes the result through an identity map and applies
 * RxSchedulers.io_main() before returning. setTag has to run before any request, because every
 * method reads the context field it sets.
 */
package com.selnolia.control.old.phone.module.Online.model;

import android.content.Context;

import com.selnolia.control.old.phone.module.Online.api.OnlineApi;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineAlbumContract;
import com.zalnorel.mylibrary.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class OnlineAlbumModel implements OnlineAlbumContract.Model {
    /**
     * Null until setTag is called. Every request below passes it to OnlineApi.getInstance and to
     * the API call itself.
     */
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<OnlineRootBean> getAlbum(String path) {
        // The Func1 returns its input, so subscribers get exactly the OnlineRootBean that
        // OnlineApi emitted.
        return OnlineApi.getInstance(context).getAlbum(context, path).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean> getMoreAlbum(String path) {
        // Makes the same OnlineApi.getAlbum call as getAlbum. The two differ only in which
        // contract method the caller chose.
        return OnlineApi.getInstance(context).getAlbum(context, path).map(new Func1<OnlineRootBean, OnlineRootBean>() {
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
    public Observable<OnlineRootBean> getHomeDirectoryContent(int postion,String path) {
        // The request depends only on path. The presenter keeps postion itself and hands it back
        // to the view with the result.
        return OnlineApi.getInstance(context).getDirectoryContent(context, path).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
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

}
