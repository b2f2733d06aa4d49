/*
 * Defines the roles for a source list screen. The model fetches a SourceListBean for a type and
 * url, and sets a source option against a url, returning BaseBean. The view's only callback,
 * returnList, receives the fetched list with its type.
 */
package com.selnolia.control.old.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.old.phone.module.setting.base.BaseModel;
import com.selnolia.control.old.phone.module.setting.base.BasePresenter;
import com.selnolia.control.old.phone.module.setting.base.BaseView;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;

import rx.Observable;

public interface SourceInContract {
    interface IView extends BaseView {
        void returnList(int type, SourceListBean bean);
    }
    abstract class Presenter extends BasePresenter<SourceInContract.IView, SourceInContract.Model> {
        public abstract void getList(int type, String url);
        public abstract void setSource(int option, String url);
    }
    interface Model extends BaseModel {
        Observable<SourceListBean> getList(int type, String url);
        Observable<BaseBean> setSource(int option, String url);
    }
}
