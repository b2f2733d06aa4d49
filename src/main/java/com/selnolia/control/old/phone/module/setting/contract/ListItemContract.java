/*
 * Defines the roles for a list-item settings screen. The model returns Observables for fetching
 * one SettingsBean group, applying an option to a url, and clearing a url. The view receives a
 * fetched group with its type through returnListItem, and a clear through clearSuccess.
 */
package com.selnolia.control.old.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.old.phone.module.setting.base.BaseModel;
import com.selnolia.control.old.phone.module.setting.base.BasePresenter;
import com.selnolia.control.old.phone.module.setting.base.BaseView;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;

import rx.Observable;

public interface ListItemContract {
    interface IView extends BaseView {
        void returnListItem(int type, SettingItemBean.SettingsBean bean);
        void clearSuccess();
    }
    abstract class Presenter extends BasePresenter<ListItemContract.IView, ListItemContract.Model> {
        public abstract void getList(int type, String url);
        public abstract void set(int option, String url);
        public abstract void clear(String url);
    }
    /**
     * Both writes emit a plain BaseBean, while the read emits SettingItemBean.SettingsBean, one
     * group rather than the whole SettingItemBean.
     */
    interface Model extends BaseModel {
        Observable<SettingItemBean.SettingsBean> getList(int type, String url);
        Observable<BaseBean> set(int option, String url);
        Observable<BaseBean> clear(String url);
    }
}
