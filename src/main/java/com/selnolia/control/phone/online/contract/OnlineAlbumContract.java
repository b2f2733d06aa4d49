/*
 * Ties together the three parts of a model-view-presenter screen for album content. Model returns
 * RxJava Observables of OnlineRootBean or OnlineAlbumButtonBean, OnlinePresenter exposes matching
 * requests that return nothing, and OnlineAlbumIView has an on-prefixed callback for each result.
 * Through OnlineBasePresenter the presenter is typed on both the view and the model interface.
 */
package com.selnolia.control.phone.online.contract;

import com.zalnorel.mylibrary.base.BaseModel;
import com.zalnorel.mylibrary.base.OnlineBasePresenter;
import com.zalnorel.mylibrary.base.OnlineBaseView;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;

import rx.Observable;

public interface OnlineAlbumContract {

    interface Model extends BaseModel {

        Observable<OnlineRootBean> getHomeDirectoryContent(int scene, String path);

        Observable<OnlineRootBean> getDirectoryContent(String name);

        Observable<OnlineRootBean> getMoreAlbum(String url);

        Observable<OnlineRootBean> getAlbum(String url);

        //点击按钮
        Observable<OnlineAlbumButtonBean> clickButton(String button);
    }

    interface OnlineAlbumIView extends OnlineBaseView {

        void onGetHomeDirectoryContent(int scene, OnlineRootBean bean);

        void onGetDirectoryContent(OnlineRootBean bean);

        void onGetMoreAlbum(OnlineRootBean bean);

        void onGetAlbum(OnlineRootBean bean);

        void onButtonSuccess(OnlineAlbumButtonBean bean);

        @Override
        void onForbidden(long clusterId, String disablePlaylist, String disableTrackInfo);
    }

    /**
     * Requests pair by name with a Model call and a view callback, such as getAlbum with
     * onGetAlbum; getMoreAlbum and getAlbum take a name here while the Model versions take a url.
     */
    abstract class OnlinePresenter extends OnlineBasePresenter<OnlineAlbumIView, Model> {

        public abstract void getHomeDirectoryContent(int scene, String path);

        public abstract void getDirectoryContent(String name);

        public abstract void getMoreAlbum(String name);

        public abstract void getAlbum(String name);

        //点击按钮
        public abstract void clickButton(String url);
    }
}
