/*
 * Defines the roles for the about screen. The model's getAbout and getOldAbout each return an
 * Observable of ModeAboutBean, and the view receives a bean through the matching returnAbout or
 * returnOldAbout callback.
 */
package com.selnolia.control.old.phone.module.setting.contract;

import com.selnolia.control.old.phone.module.setting.base.BaseModel;
import com.selnolia.control.old.phone.module.setting.base.BasePresenter;
import com.selnolia.control.old.phone.module.setting.base.BaseView;
import com.selnolia.control.phone.module.setting.bean.ModeAboutBean;

import rx.Observable;

public interface AboutContract {
    interface IView extends BaseView {
        void returnAbout(ModeAboutBean bean);
        void returnOldAbout(ModeAboutBean bean);
    }
    /**
     * Typed on this contract's IView and Model, so a concrete presenter is bound to exactly these
     * two roles.
     */
    abstract class Presenter extends BasePresenter<AboutContract.IView, AboutContract.Model> {
        public abstract void getAbout();
        public abstract void getOldAbout();
    }
    interface Model extends BaseModel {
        Observable<ModeAboutBean> getAbout();
        Observable<ModeAboutBean> getOldAbout();
    }
}
