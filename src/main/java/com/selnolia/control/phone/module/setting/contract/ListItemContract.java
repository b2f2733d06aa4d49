/*
 * Declares the presenter, model and view roles for a settings list screen. Each presenter request
 * mirrors a model method of the same name that returns an RxJava Observable. A list fetch yields a
 * SettingItemBean.SettingsBean, which reaches returnListItem together with a position. Switch
 * changes report back through returnSetSwitch with the BaseBean reply. A clear reports only that
 * it finished, through clearSuccess.
 */
package com.selnolia.control.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.selnolia.control.phone.module.setting.base.BaseView;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;

import rx.Observable;

public interface ListItemContract {
    abstract class Presenter extends BasePresenter<IView,Model>{
        public abstract void getList(int position,String name);
        public abstract void setSwitch(String name,boolean isChecked);
        public abstract void clear(String address);
        public abstract void set(int position, String values);
    }
    interface Model extends BaseModel{
        Observable<SettingItemBean.SettingsBean> getList(int position, String name);
        Observable<BaseBean> setSwitch(String name, boolean isChecked);
        Observable<BaseBean> clear(String address);
        Observable<BaseBean> set(int position, String values);
    }
    interface IView extends BaseView{
        void returnListItem(int position,SettingItemBean.SettingsBean bean);
        void returnSetSwitch(BaseBean bean);
        void clearSuccess();
    }
}
