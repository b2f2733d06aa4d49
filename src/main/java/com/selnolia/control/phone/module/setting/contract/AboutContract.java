/*
 * Declares the presenter, model and view roles for the about screen. Both getAbout and getOldAbout
 * on the presenter pair with a model method that returns an RxJava Observable of ModeAboutBean.
 * The view receives each result through the matching return callback.
 */
package com.selnolia.control.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.selnolia.control.phone.module.setting.base.BaseView;
import com.selnolia.control.phone.module.setting.bean.ModeAboutBean;

import rx.Observable;

public interface AboutContract {
    abstract class Presenter extends BasePresenter<IView, Model> {
        public abstract void getAbout();
        public abstract void getOldAbout();
    }

    interface Model extends BaseModel{
        Observable<ModeAboutBean> getAbout();
        Observable<ModeAboutBean> getOldAbout();
    }

    interface IView extends BaseView{
        void returnAbout(ModeAboutBean bean);
        void returnOldAbout(ModeAboutBean bean);
    }
}
