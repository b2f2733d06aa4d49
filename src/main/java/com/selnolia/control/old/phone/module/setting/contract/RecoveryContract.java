/*
 * Defines the roles for clearing data. The presenter and model each take only a url, the model
 * answers with an Observable of BaseBean, and the view's returnClearData takes no argument.
 */
package com.selnolia.control.old.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.old.phone.module.setting.base.BaseModel;
import com.selnolia.control.old.phone.module.setting.base.BasePresenter;
import com.selnolia.control.old.phone.module.setting.base.BaseView;

import rx.Observable;

public interface RecoveryContract {
    interface IView extends BaseView {

        void returnClearData();
    }
    abstract class Presenter extends BasePresenter<RecoveryContract.IView, RecoveryContract.Model> {
        public abstract void clearData(String url);
    }
    interface Model extends BaseModel {
        Observable<BaseBean> clearData(String url);
    }
}
