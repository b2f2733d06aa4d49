/*
 * Narrows the same model-view-presenter layout to one button action: Model.clickButton yields an
 * Observable of OnlineAlbumButtonBean, the presenter exposes clickButton, and the view receives
 * onButtonSuccess alongside the inherited onForbidden.
 */
package com.selnolia.control.phone.online.contract;

import com.zalnorel.mylibrary.base.BaseModel;
import com.zalnorel.mylibrary.base.OnlineBasePresenter;
import com.zalnorel.mylibrary.base.OnlineBaseView;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;

import rx.Observable;

public interface OnlineButtonContract {

    interface Model extends BaseModel {

        //点击按钮
        Observable<OnlineAlbumButtonBean> clickButton(String button);
    }

    interface OnlineButtonIView extends OnlineBaseView {

        void onButtonSuccess(OnlineAlbumButtonBean bean);

        @Override
        void onForbidden(long clusterId, String disablePlaylist, String disableTrackInfo);
    }

    /**
     * The OnlineButtonContract prefix on the type arguments resolves to the same nested interfaces
     * as the short names.
     */
    abstract class OnlinePresenter extends OnlineBasePresenter<OnlineButtonContract.OnlineButtonIView, OnlineButtonContract.Model> {

        //点击按钮
        public abstract void clickButton(String url);
    }
}
