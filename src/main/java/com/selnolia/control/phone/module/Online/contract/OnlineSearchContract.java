/*
 * Pairs a model with one no-argument getSearch returning a ResultStream of OnlineRootBean with an
 * abstract presenter declaring a matching void getSearch.
 */
package com.selnolia.control.phone.module.Online.contract;

import com.selnolia.control.phone.module.Online.base.BasePresenter;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.setting.base.BaseModel;

public interface OnlineSearchContract {

    interface Model extends BaseModel {
        reactive.ResultStream<OnlineRootBean> getSearch();
    }

    /**
     * The bare Model type argument resolves to the nested OnlineSearchContract.Model.
     */
    abstract class OnlinePresenter extends BasePresenter<OnlineSearchView, Model> {

        public abstract void getSearch();
    }
}
