/*
 * Declares the roles for choosing an input source. getList fetches a SourceListBean for a position
 * and name, and the view receives it through returnList along with a position. setSource writes a
 * value for a position through the model, and the view has no callback of its own for it.
 */
package com.selnolia.control.phone.module.setting.contract;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.selnolia.control.phone.module.setting.base.BaseView;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;

import rx.Observable;

public interface SourceInContract {
    abstract class Presenter extends BasePresenter<IView,Model>{
        public abstract void getList(int position,String name);
        public abstract void setSource(int position,String values);
    }
    interface Model extends BaseModel{
        Observable<SourceListBean> getList(int position, String name);
        Observable<BaseBean> setSource(int position, String values);
    }
    interface IView extends BaseView{
        void returnList(int position, SourceListBean bean);
    }
}
