/*
 * Serves the source list screen. It fetches a SourceListBean from Api.getSourceList and sets a
 * source through Api.set. Both read the Context set by setTag, which sits last in the class but
 * must still be called before either request. Results pass through unchanged, and
 * RxSchedulers.io_main() is composed on.
 */
package com.selnolia.control.old.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.old.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;
import com.selnolia.control.old.phone.module.setting.contract.SourceInContract;

import rx.Observable;
import rx.functions.Func1;

public class SourceInModel implements SourceInContract.Model {
    /**
     * Read by both requests; it stays null until setTag runs.
     */
    Context context;
    @Override
    public Observable<SourceListBean> getList(int option,String url) {
        return Api.getInstance().getSourceList(context,url)
                .map(new Func1<SourceListBean, SourceListBean>() {
                    @Override
                    public SourceListBean call(SourceListBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> setSource(int type, String url) {
        // The type parameter is passed to Api.set in the option slot, after the context and before
        // url.
        return Api.getInstance().set(context,type,url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public void setTag(Context context) {
        this.context = context;
    }
}
