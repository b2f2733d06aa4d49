/*
 * Defines the widest online contract, for the main browsing screen. The model covers directory
 * pages and their continuations, home sections, a web login URL, two login variants, the account
 * page, details for a single track entry, and button actions, each returned as an rx Observable.
 * The presenter's void methods have matching names. Each result comes back through a view callback
 * of the same name, and onForbidden reports a refused request.
 */
package com.selnolia.control.old.phone.module.Online.contract;

import com.selnolia.control.old.phone.module.Online.base.OnlineBasePresenter;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseView;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.selnolia.control.old.phone.module.setting.base.BaseModel;

import rx.Observable;

public interface OnlineContract {
    interface Model extends BaseModel {
        Observable<OnlineRootBean> getDirectoryContent(String tagUrl);

        Observable<OnlineWebLoginUrlBean> getLoginWebUrl(String tagUrl);

        Observable<OnlineRootBean> getDirectoryMoreContent(String tagUrl);

        /**
         * Works like the album contract: the index comes back with the data in
         * onGetHomeDirectoryContent so results can be matched to their section.
         */
        Observable<OnlineRootBean> getHomeDirectoryContent(int index, String url);

        /**
         * Both login and qobuzLogin produce a TidalLoginBean and report back through their own
         * callbacks, onLogin and onQobuzLogin.
         */
        Observable<TidalLoginBean> login(String url);

        Observable<TidalLoginBean> qobuzLogin(String url);

        Observable<OnlineRootBean> getAccount(String url);

        /**
         * Returns a single entry bean, not a whole page, so onGetMusicInfo receives only that
         * entry.
         */
        Observable<OnlineRootBean.ContentBean.EntriesBean> getMusicInfo(String url);

        Observable<OnlineAlbumButtonBean> clickButton(String url);
    }

    interface OnlineIView extends OnlineBaseView {
        void onGetDirectoryContent(OnlineRootBean data);

        void onGetLoginWebUrl(OnlineWebLoginUrlBean data);

        void onGetDirectoryMoreContent(OnlineRootBean data);

        void onGetHomeDirectoryContent(int index, OnlineRootBean data);

        void onLogin(TidalLoginBean data);

        void onQobuzLogin(TidalLoginBean data);

        void onGetAccount(OnlineRootBean data);

        void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean data);

        void onClickButton(OnlineAlbumButtonBean data);

        @Override
        void onForbidden(long code, String url, String server);
    }

    abstract class OnlinePresenter extends OnlineBasePresenter<OnlineIView, Model> {
        public abstract void getDirectoryContent(String tagUrl);

        public abstract void getLoginWebUrl(String tagUrl);

        public abstract void getDirectoryMoreContent(String tagUrl);

        public abstract void getHomeDirectoryContent(int index, String url);

        public abstract void login(String url);

        public abstract void qobuzLogin(String url);

        public abstract void getAccount(String url);

        public abstract void getMusicInfo(String url);

        public abstract void clickButton(String moreUrl);
    }
}
