/*
 * Defines the contract for the main online-content screen, covering directory browsing, paging,
 * single-item info, login and button clicks. Model returns an RxJava Observable for each request,
 * OnlinePresenter declares a same-named request that returns nothing, and OnlineIView declares an
 * on-prefixed callback for each result type. Login goes through three steps with separate
 * callbacks: fetching a login URL, fetching the account, and two login variants.
 */
package com.selnolia.control.phone.online.contract;

import com.zalnorel.mylibrary.base.BaseModel;
import com.zalnorel.mylibrary.base.OnlineBasePresenter;
import com.zalnorel.mylibrary.base.OnlineBaseView;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;

import rx.Observable;

public interface OnlineContract {

    interface Model extends BaseModel {

        Observable<OnlineRootBean> getHomeDirectoryContent(int scene, String path);

        Observable<OnlineRootBean> getDirectoryContent(String name);

        Observable<OnlineRootBean> getDirectoryMoreContent(String url);

        /**
         * Yields a single OnlineRootBean.ContentBean.EntriesBean rather than a whole
         * OnlineRootBean, and onGetMusicInfo accepts that same nested type.
         */
        Observable<OnlineRootBean.ContentBean.EntriesBean> getMusicInfo(String itemId);

        //获取登录Url
        Observable<OnlineWebLoginUrlBean> getLoginWebUrl(String name);

        //获取登录账号
        Observable<OnlineRootBean> getAccount(String clientId);

        /**
         * login and qobuzLogin both yield TidalLoginBean, yet the view reports them through
         * separate callbacks, onLogin and onQobuzLogin, so results from the two paths stay apart.
         */
        Observable<TidalLoginBean> login(String url);

        Observable<TidalLoginBean> qobuzLogin(String name);

        //点击按钮
        Observable<OnlineAlbumButtonBean> clickButton(String button);
    }

    interface OnlineIView extends OnlineBaseView {

        void onGetHomeDirectoryContent(int scene, OnlineRootBean bean);

        void onGetDirectoryContent(OnlineRootBean bean);

        void onGetDirectoryMoreContent(OnlineRootBean bean);

        void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean bean);

        //获取登录Url
        void onGetLoginWebUrl(OnlineWebLoginUrlBean string);

        //获取登录账号
        void onGetAccount(OnlineRootBean bean);

        void onLogin(TidalLoginBean bean);

        void onQobuzLogin(TidalLoginBean data);

        /**
         * Button results arrive in onClickButton here, whereas the album and button contracts call
         * the same callback onButtonSuccess.
         */
        void onClickButton(OnlineAlbumButtonBean data);

        @Override
        void onForbidden(long clusterId, String disablePlaylist, String disableTrackInfo);
    }

    abstract class OnlinePresenter extends OnlineBasePresenter<OnlineIView, Model> {


        public abstract void getHomeDirectoryContent(int scene, String path);

        public abstract void getDirectoryContent(String name);

        public abstract void getDirectoryMoreContent(String url);

        public abstract void getMusicInfo(String itemId);

        //获取登录Url
        public abstract void getLoginWebUrl(String name);

        //获取登录账号
        public abstract void getAccount(String name);

        public abstract void login(String name);

        public abstract void qobuzLogin(String name);

        //点击按钮
        public abstract void clickButton(String url);

    }
}
