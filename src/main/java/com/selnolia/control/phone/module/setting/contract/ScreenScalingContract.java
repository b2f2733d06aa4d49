/*
 * Declares the roles for the screen scaling screen. The presenter loads the current scale as an
 * AutomaticFrameRateBean, sets a value for a list position, and toggles a switch identified by an
 * address value. Each presenter method pairs with a model method returning an RxJava Observable.
 * Results reach the view through returnScreenScale, through returnSetSwitch, and through
 * returnSetSuccess, which takes the position alongside the reply.
 */
package com.selnolia.control.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.selnolia.control.phone.module.setting.base.BaseView;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;

import rx.Observable;

public interface ScreenScalingContract {
    abstract class Presenter extends BasePresenter<IView, Model> {
        public abstract void getScreenScale();
        public abstract void set(int position,String addressValue);
        public abstract void setSwitch(String addressValue,boolean checked);
    }
    interface Model extends BaseModel {
        Observable<AutomaticFrameRateBean> getScreenScale();
        Observable<BaseBean> set(int position,String addressValue);
        Observable<BaseBean> setSwitch(String addressValue,boolean checked);
    }
    interface IView extends BaseView {
        void returnSetSwitch(BaseBean bean);
        void returnScreenScale(AutomaticFrameRateBean automaticFrameRateBean);
        void returnSetSuccess(int position, BaseBean baseBean);
    }

}
