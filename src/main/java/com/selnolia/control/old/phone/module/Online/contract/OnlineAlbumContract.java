/*
 * Defines the model, view and presenter roles for an album screen. The model returns rx
 * Observables for album pages, further album pages, button actions and directory contents. The
 * presenter exposes void request methods with the same names and arguments, and each result
 * reaches the view through a matching callback. The presenter base class ties the view and model
 * types together.
 */
package com.selnolia.control.old.phone.module.Online.contract;

import com.selnolia.control.old.phone.module.Online.base.OnlineBasePresenter;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseView;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.setting.base.BaseModel;

import rx.Observable;

public interface OnlineAlbumContract {
    interface Model extends BaseModel {
        Observable<OnlineRootBean> getAlbum(String tagUrl);

        Observable<OnlineRootBean> getMoreAlbum(String moreUrl);

        Observable<OnlineAlbumButtonBean> clickButton(String moreUrl);

        Observable<OnlineRootBean> getDirectoryContent(String tagUrl);

        /**
         * The index is passed through unchanged and handed back in onGetHomeDirectoryContent, so
         * the view can tell which home section a response belongs to.
         */
        Observable<OnlineRootBean> getHomeDirectoryContent(int index, String url);
    }

    interface OnlineAlbumIView extends OnlineBaseView {
        void onGetAlbum(OnlineRootBean data);

        void onGetMoreAlbum(OnlineRootBean data);

        /**
         * This is the result callback for clickButton; its name does not follow the onX pattern of
         * the other callbacks.
         */
        void onButtonSuccess(OnlineAlbumButtonBean data);

        void onGetDirectoryContent(OnlineRootBean data);

        void onGetHomeDirectoryContent(int index, OnlineRootBean data);

        /**
         * Redeclared from the base view with the code, url and server that were refused.
         */
        @Override
        void onForbidden(long code, String url, String server);
    }


    abstract class OnlinePresenter extends OnlineBasePresenter<OnlineAlbumIView, Model> {
        public abstract void getAlbum(String tagUrl);

        public abstract void getMoreAlbum(String moreUrl);

        public abstract void clickButton(String moreUrl);

        public abstract void getDirectoryContent(String tagUrl);

        public abstract void getHomeDirectoryContent(int index, String url);
    }
}
