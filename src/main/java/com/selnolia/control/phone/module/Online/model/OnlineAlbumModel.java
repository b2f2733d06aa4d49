/*
 * Supplies the album screen's data as RxJava observables. Each method asks the shared ApiClient
 * for one request, passes the result through a map that returns its input, applies
 * RxSchedulers.io_main, and returns the pipeline for the presenter to subscribe to. The only state
 * is the Context stored by setTag, which every request hands to ApiClient, so setTag has to run
 * before any fetch method.
 */
package com.selnolia.control.phone.module.Online.model;

import android.content.Context;

import com.selnolia.control.phone.network.online.api.ApiClient;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.contract.OnlineAlbumContract;
import com.zalnorel.mylibrary.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class OnlineAlbumModel implements OnlineAlbumContract.Model {
    /**
     * Null until setTag runs. Each method reads it when called, so a request built before setTag
     * passes null to ApiClient.getInstance and to the API method.
     */
    Context context;

    /**
     * getMoreAlbum builds an identical pipeline with the same ApiClient.getAlbum call, so a first
     * load and a further page differ only in the path passed in.
     */
    @Override
    public Observable<OnlineRootBean> getAlbum(String path) {
        return ApiClient.getInstance(context).getAlbum(context, path).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean onlineRootBean) {
                return onlineRootBean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OnlineRootBean> getMoreAlbum(String path) {
        return ApiClient.getInstance(context).getAlbum(context, path).map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean onlineBackgroundBean) {
                return onlineBackgroundBean;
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
     * sortBy is not read here, and only id reaches ApiClient.getDirectoryContent. The sort choice
     * travels back to the view only through the presenter's subscriber.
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

    @Override
    public void setTag(Context context) {
        this.context = context;
    }
}
