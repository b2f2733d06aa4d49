/*
 * Defines a search screen with no request input: Model.getSearch takes no arguments and yields an
 * Observable of OnlineRootBean, the presenter's getSearch mirrors it, and the view receives the
 * result in onGetSearch.
 */
package com.selnolia.control.phone.online.contract;

import com.zalnorel.mylibrary.base.BaseModel;
import com.zalnorel.mylibrary.base.OnlineBasePresenter;
import com.zalnorel.mylibrary.base.OnlineBaseView;
import com.zalnorel.mylibrary.bean.OnlineRootBean;

import rx.Observable;

public interface OnlineSearchContract {

    interface Model extends BaseModel {

        Observable<OnlineRootBean> getSearch();
    }

    interface OnlineSearchIView extends OnlineBaseView {

        void onGetSearch(OnlineRootBean bean);

        @Override
        void onForbidden(long clusterId, String disablePlaylist, String disableTrackInfo);
    }

    abstract class OnlinePresenter extends OnlineBasePresenter<OnlineSearchIView, Model> {

        public abstract void getSearch();
    }
}
