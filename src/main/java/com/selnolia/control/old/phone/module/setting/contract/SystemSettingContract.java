/*
 * Defines the roles for the system settings screen. The model fetches the whole SettingItemBean
 * for a type and url, sets a switch or an option against a url, and fetches a LockResolutionBean.
 * The view receives these through returnList, returnSetBookmarks and returnLockResolution.
 */
package com.selnolia.control.old.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.old.phone.module.setting.base.BaseModel;
import com.selnolia.control.old.phone.module.setting.base.BasePresenter;
import com.selnolia.control.old.phone.module.setting.base.BaseView;
import com.selnolia.control.old.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;

import rx.Observable;

public interface SystemSettingContract {
    interface IView extends BaseView {
        void returnSetBookmarks(BaseBean bean);
        /**
         * Carries the whole SettingItemBean, the shape InitSettingListData.initData flattens into
         * display rows.
         */
        void returnList(int type, SettingItemBean bean);
        void returnLockResolution(LockResolutionBean bean);
    }
    abstract class Presenter extends BasePresenter<SystemSettingContract.IView, SystemSettingContract.Model> {
        public abstract void getList(int type, String url);
        public abstract void setSwitch(String url,boolean status);
        /**
         * Takes no url; SystemSettingModel fetches it from Api with only its stored context.
         */
        public abstract void getLockResolution();
        public abstract void set(int option, String url);
    }
    interface Model extends BaseModel {
        Observable<SettingItemBean> getList(int type, String url);
        Observable<BaseBean> setSwitch(String url,boolean status);
        Observable<LockResolutionBean> getLockResolution();
        Observable<BaseBean> set(int option, String url);
    }
}
