/*
 * Defines the roles for screen scaling. The model fetches the choices as an AutomaticFrameRateBean
 * and applies an option to a url, returning BaseBean. The view gets the fetched bean through
 * returnScreenScale and the set result, with its option, through returnSetSuccess.
 */
package com.selnolia.control.old.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.old.phone.module.setting.base.BaseModel;
import com.selnolia.control.old.phone.module.setting.base.BasePresenter;
import com.selnolia.control.old.phone.module.setting.base.BaseView;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;

import rx.Observable;

public interface ScreenScalingContract {
    interface IView extends BaseView {
        void returnSetSuccess(int option,BaseBean bean);
        void returnScreenScale(AutomaticFrameRateBean automaticFrameRateBean);
    }
    abstract class Presenter extends BasePresenter<ScreenScalingContract.IView, ScreenScalingContract.Model> {
        public abstract void set(int option, String url);
        /**
         * Takes no url, unlike set; ScreenScalingModel fetches the list from Api with only its
         * stored context.
         */
        public abstract void getScreenScale();
    }
    interface Model extends BaseModel {
        Observable<BaseBean> set(int option, String url);
        Observable<AutomaticFrameRateBean> getScreenScale();
    }
}
