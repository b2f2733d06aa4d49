/*
 * Declares the roles for the system settings screen. The presenter loads a SettingItemBean list
 * for a position and name, reads the lock resolution as a LockResolutionBean, toggles a named
 * switch and sets a value for a position. The model answers each request with an RxJava
 * Observable. The view has callbacks for the list, which comes with its position, for the lock
 * resolution, and returnSetBookmarks, which takes a BaseBean.
 */
package com.selnolia.control.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.selnolia.control.phone.module.setting.base.BaseView;
import com.selnolia.control.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;

import rx.Observable;

public interface SystemSettingContract {
    abstract class Presenter extends BasePresenter<IView, Model> {
        public abstract void getList(int position, String name);

         public abstract void setSwitch(String name, boolean isChecked);

        public abstract void getLockResolution();

        public abstract void set(int position, String addressValue);
    }

    interface Model extends BaseModel {
        Observable<LockResolutionBean> getLockResolution();

        Observable<SettingItemBean> getList(int position, String name);

         Observable<BaseBean> setSwitch(String name, boolean isChecked);

        Observable<BaseBean> set(int position, String addressValue);
    }

    interface IView extends BaseView {
        void returnLockResolution(LockResolutionBean lockResolutionBean);

        void returnSetBookmarks(BaseBean baseBean);

        void returnList(int position,SettingItemBean bean);

        }
}
