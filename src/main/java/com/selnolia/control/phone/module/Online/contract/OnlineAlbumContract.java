/*
 * Pairs a model interface, whose four methods each return a reactive.ResultStream, with an
 * abstract presenter bound to OnlineAlbumView and this Model that declares one void method per
 * model method with identical parameters.
 */
package com.selnolia.control.phone.module.Online.contract;

import com.selnolia.control.phone.module.Online.base.BasePresenter;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.setting.base.BaseModel;

public interface OnlineAlbumContract {

    interface Model extends BaseModel {
        reactive.ResultStream<OnlineRootBean> getAlbum(String id);
        reactive.ResultStream<OnlineRootBean> getMoreAlbum(String id);
        /**
         * This method yields OnlineAlbumButtonBean rather than OnlineRootBean; the same signature
         * appears in OnlineButtonContract and OnlineContract.
         */
        reactive.ResultStream<OnlineAlbumButtonBean> clickButton(String json);
        reactive.ResultStream<OnlineRootBean> getHomeDirectoryContent(int index, String id);

    }

    abstract class OnlinePresenter extends BasePresenter<OnlineAlbumView, OnlineAlbumContract.Model> {
        public abstract void getAlbum(String id);
        public abstract void getMoreAlbum(String id);
        public abstract void clickButton(String json);
        public abstract void getHomeDirectoryContent(int index, String id);

    }
}
