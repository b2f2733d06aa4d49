/*
 * Declares the search contract. It has a single no-argument request, getSearch, whose
 * OnlineRootBean result the view receives in onGetSearch, plus the inherited onForbidden for
 * refused requests.
 */
package com.selnolia.control.old.phone.module.Online.contract;

import com.selnolia.control.old.phone.module.Online.base.OnlineBasePresenter;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseView;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.setting.base.BaseModel;

import rx.Observable;

public interface OnlineSearchContract {
    interface Model extends BaseModel {
        Observable<OnlineRootBean> getSearch();
    }

    interface OnlineSearchIView extends OnlineBaseView {

        void onGetSearch(OnlineRootBean data);

        @Override
        void onForbidden(long code, String url, String server);
    }

    abstract class OnlinePresenter extends OnlineBasePresenter<OnlineSearchIView, Model> {

        /**
         * Takes no arguments, so whatever chooses the search page must live in the model or
         * presenter implementation.
         */
        public abstract void getSearch();
    }
}
