/*
 * Declares the roles for a screen showing one selected item. getItem loads a SelectedItemBean by
 * name, setIndexs writes values under an address, setSwitch toggles a named switch and set writes
 * values for a position. The model mirrors every presenter method with an Observable. The view
 * callbacks for setIndexs and set take the address or position next to the BaseBean reply, while
 * the switch callback takes no argument.
 */
package com.selnolia.control.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.selnolia.control.phone.module.setting.base.BaseView;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;

import rx.Observable;

public interface SelectedItemContract {
    abstract class Presenter extends BasePresenter<IView,Model>{
        public abstract void getItem(String name);
        public abstract void setIndexs(String address,String values);
        public abstract void setSwitch(String name,boolean isChecked);
        public abstract void set(int position, String values);
    }
    interface Model extends BaseModel{
        Observable<SelectedItemBean> getItem(String name);
        Observable<BaseBean> setIndexs(String address,String values);
        Observable<BaseBean> setSwitch(String name,boolean isChecked);
        Observable<BaseBean> set(int position, String values);
    }
    interface IView extends BaseView{
        void returnSwitchChangeSuccess();
        void returnGetItem(SelectedItemBean bean);
        void returnSetIndexsSuccess(String address,BaseBean baseBean);
        void returnSetSuccess(int position, BaseBean baseBean);
    }
}
