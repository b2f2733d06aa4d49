/*
 * Defines the roles for a screen where one item is picked from a fetched list. The model fetches a
 * SelectedItemBean by url, and can set an option, an indexs string, or a switch status against a
 * url, each emitting BaseBean. The view has one callback per result, and the switch callback takes
 * no argument.
 */
package com.selnolia.control.old.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.old.phone.module.setting.base.BaseModel;
import com.selnolia.control.old.phone.module.setting.base.BasePresenter;
import com.selnolia.control.old.phone.module.setting.base.BaseView;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;

import rx.Observable;

public interface SelectedItemContract {
    interface IView extends BaseView {
        void returnSetSuccess(int option,BaseBean bean);
        void returnGetItem(SelectedItemBean bean);
        void returnSetIndexsSuccess(String title,BaseBean baseBean);
        void returnSwitchChangeSuccess();
    }
    abstract class Presenter extends BasePresenter<SelectedItemContract.IView, SelectedItemContract.Model> {
        public abstract void set(int option, String url);
        public abstract void setIndexs(String indexs, String url);
        public abstract void getItem(String url);
        /**
         * Takes url before status; SelectItemModel passes them on to Api.setSwitch as status then
         * url.
         */
        public abstract void setSwitch(String url,boolean status);
    }
    interface Model extends BaseModel {
        Observable<BaseBean> set(int option, String url);
        Observable<BaseBean> setIndexs(String indexs,String url);
        Observable<SelectedItemBean> getItem(String url);
        Observable<BaseBean> setSwitch(String url,boolean status);
    }
}
