/*
 * Declares the smallest of the online contracts, with one button action. The model turns a string
 * into an Observable of the button result, the presenter's clickButton starts that request, and
 * onButtonSuccess delivers the result to the view, while onForbidden reports a refused request.
 */
package com.selnolia.control.old.phone.module.Online.contract;

import com.selnolia.control.old.phone.module.Online.base.OnlineBasePresenter;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseView;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.selnolia.control.old.phone.module.setting.base.BaseModel;

import rx.Observable;

public interface OnlineButtonContract {
    interface Model extends BaseModel {
        /**
         * The model names its argument id while the presenter names it moreUrl; the same single
         * string is expected on both sides.
         */
        Observable<OnlineAlbumButtonBean> clickButton(String id);
    }

    interface OnlineButtonIView extends OnlineBaseView {

        void onButtonSuccess(OnlineAlbumButtonBean data);

        @Override
        void onForbidden(long code, String url, String server);
    }

    abstract class OnlinePresenter extends OnlineBasePresenter<OnlineButtonIView, Model> {

        public abstract void clickButton(String moreUrl);
    }
}
