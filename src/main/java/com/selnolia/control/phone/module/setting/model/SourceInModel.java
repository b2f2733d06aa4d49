/*
 * Requests for the input-source screen: loading the source list and choosing a source. Both use
 * the Context stored by setTag and pass the Api response through an identity map composed with
 * RxSchedulers.io_main.
 */
package com.selnolia.control.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;
import com.selnolia.control.phone.module.setting.contract.SourceInContract;

import rx.Observable;
import rx.functions.Func1;

public class SourceInModel implements SourceInContract.Model {
    /**
     * Null until setTag, which is declared last here but must still run before either request.
     */
    Context context;

    @Override
    public Observable<SourceListBean> getList(int model, String url) {
        // Only url reaches the Api; the model argument is accepted for the contract but not used.
        return Api.getInstance().getSourceList(this.context,url)
                .map(new Func1<SourceListBean, SourceListBean>() {
                    @Override
                    public SourceListBean call(SourceListBean tBaseResponse) {
                        return tBaseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> setSource(int position, String urlPath) {
        // Choosing a source goes through the generic Api.set with the source's position as the
        // value.
        return Api.getInstance().set(this.context,position, urlPath)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean tBaseResponse) {
                        return tBaseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public void setTag(Context context) {
        this.context = context;
    }
}
