/*
 * Wraps OnlineApi requests for album pages, album buttons and directory listings as RxJava
 * Observables. setTag must run first, because every method gets the OnlineApi instance with the
 * stored context and also passes that context into the request. Each method sends the response
 * through an identity map and then composes the result with RxSchedulers.io_main(). Callers
 * therefore receive the bean type exactly as OnlineApi emits it.
 */
package com.selnolia.control.phone.online.model;

import android.content.Context;

import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.selnolia.control.phone.online.contract.OnlineAlbumContract;

import rx.Observable;
import rx.functions.Func1;

public class OnlineAlbumModel implements OnlineAlbumContract.Model {
    /**
     * Set only by setTag and read by every request below; it stays null until setTag has run.
     */
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<OnlineRootBean> getAlbum(String id) {
        // compose hands the whole upstream chain, request and map included, to the io_main
        // transformer. Nothing here subscribes, so the caller's subscription is what starts the
        // chain.
        return OnlineApi.getInstance(context).getAlbum(context,id).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean> getMoreAlbum(String id) {
        // Sends the same OnlineApi.getAlbum request as getAlbum above; only the id the caller
        // passes differs.
        return OnlineApi.getInstance(context).getAlbum(context,id).map(new Func1<OnlineRootBean, OnlineRootBean>() {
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
    public Observable<OnlineRootBean> getHomeDirectoryContent(int position, String id) {
        // Sends the same directory request as getDirectoryContent below for the given id.
        return OnlineApi.getInstance(context).getDirectoryContent(context,id).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean> getDirectoryContent(String id) {
        // The map returns each bean unchanged, so the Observable keeps the OnlineRootBean type
        // that getDirectoryContent emits.
        return OnlineApi.getInstance(context).getDirectoryContent(context,id).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }
}
