/*
 * Pairs a single-method model returning a ResultStream of OnlineAlbumButtonBean with an abstract
 * presenter, bound to OnlineButtonView and this Model, that declares the matching void
 * clickButton.
 */
package com.selnolia.control.phone.module.Online.contract;

import com.selnolia.control.phone.module.Online.base.BasePresenter;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.selnolia.control.phone.module.setting.base.BaseModel;

public interface OnlineButtonContract {

    interface Model extends BaseModel {
        reactive.ResultStream<OnlineAlbumButtonBean> clickButton(String json);
    }

    abstract class OnlinePresenter extends BasePresenter<OnlineButtonView, OnlineButtonContract.Model> {

        public abstract void clickButton(String json);
    }
}
