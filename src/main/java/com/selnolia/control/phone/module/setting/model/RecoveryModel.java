/*
 * Sends a clear-data request for the given url through Api.clearData, using the Context that
 * setTag stored. The response passes through an identity map, composed with RxSchedulers.io_main.
 */
package com.selnolia.control.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.selnolia.control.phone.module.setting.contract.RecoveryContract;

import rx.Observable;
import rx.functions.Func1;

public class RecoveryModel implements RecoveryContract.Model {
    /**
     * Null until setTag, which must run before clearData.
     */
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<BaseBean> clearData(String url) {
        // Same Api call as ListItemModel.clear; the url chooses what is cleared.
        return Api.getInstance().clearData(context,url)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean tBaseResponse) {
                        return tBaseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
