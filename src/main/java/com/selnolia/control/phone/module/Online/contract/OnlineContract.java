/*
 * Defines a model of nine methods, each returning a reactive.ResultStream, and an abstract
 * presenter bound to OnlineView and this Model whose nine void methods take the same parameters in
 * the same order.
 */
package com.selnolia.control.phone.module.Online.contract;

import com.selnolia.control.phone.module.Online.base.BasePresenter;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.bean.OnlineWebLoginUrlBean;
import com.selnolia.control.phone.module.Online.bean.TidalLoginBean;
import com.selnolia.control.phone.module.setting.base.BaseModel;

public interface OnlineContract {

    interface Model extends BaseModel {
        reactive.ResultStream<OnlineRootBean> getDirectoryContent(String path);

        reactive.ResultStream<OnlineRootBean> getDirectoryMoreContent(String path);

        /**
         * Unlike the directory calls, this stream carries a nested
         * OnlineRootBean.ContentBean.EntriesBean rather than a whole root bean.
         */
        reactive.ResultStream<OnlineRootBean.ContentBean.EntriesBean> getMusicInfo(String path);

        reactive.ResultStream<OnlineWebLoginUrlBean> getLoginWebUrl(String id);

        reactive.ResultStream<OnlineRootBean> getAccount(String json);

        /**
         * Both login and qobuzLogin produce TidalLoginBean, so the two calls share one result
         * type.
         */
        reactive.ResultStream<TidalLoginBean> login(String json);

        reactive.ResultStream<TidalLoginBean> qobuzLogin(String json);

        reactive.ResultStream<OnlineAlbumButtonBean> clickButton(String json);

        /**
         * This has the same signature as in OnlineAlbumContract: an int index plus an id string.
         */
        reactive.ResultStream<OnlineRootBean> getHomeDirectoryContent(int index, String id);

    }

    abstract class OnlinePresenter extends BasePresenter<OnlineView, OnlineContract.Model> {

        public abstract void getDirectoryContent(String path);

        public abstract void getDirectoryMoreContent(String path);

        public abstract void getMusicInfo(String path);

        public abstract void getLoginWebUrl(String id);

        public abstract void getAccount(String json);

        public abstract void login(String json);

        public abstract void qobuzLogin(String json);

        public abstract void clickButton(String json);

        public abstract void getHomeDirectoryContent(int index, String id);

    }

}
