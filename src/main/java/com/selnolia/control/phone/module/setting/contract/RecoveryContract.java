/*
 * Declares the roles for clearing data by type. The presenter's clearData pairs with the model's
 * clearData, which returns an Observable of BaseBean. The view is only told that the clear
 * finished and gets no payload.
 */
package com.selnolia.control.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.selnolia.control.phone.module.setting.base.BaseView;

import rx.Observable;

public interface RecoveryContract {
    abstract class Presenter extends BasePresenter<IView, Model> {
        public abstract void clearData(String type);
    }
    interface Model extends BaseModel {
        Observable<BaseBean> clearData(String type);

    }
    interface IView extends BaseView {
        void returnClearData();
    }
}
