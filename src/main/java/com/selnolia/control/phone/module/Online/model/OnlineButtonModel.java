/*
 * Wraps ApiClient.clickButton for the button screen as an observable, passing the result through
 * unchanged and applying RxSchedulers.io_main. setTag stores the Context every request uses, so it
 * must be called before clickButton.
 */
package com.selnolia.control.phone.module.Online.model;

import android.content.Context;

import com.selnolia.control.phone.network.online.api.ApiClient;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.selnolia.control.phone.module.Online.contract.OnlineButtonContract;
import com.zalnorel.mylibrary.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class OnlineButtonModel implements OnlineButtonContract.Model {
    Context context;

    @Override
    public Observable<OnlineAlbumButtonBean> clickButton(String path) {
        // The map returns its argument as is, so the emitted type and values are exactly what
        // ApiClient.clickButton emits.
        return ApiClient.getInstance(context).clickButton(context, path).map(new Func1<OnlineAlbumButtonBean, OnlineAlbumButtonBean>() {
            @Override
            public OnlineAlbumButtonBean call(OnlineAlbumButtonBean onlineTool) {
                return onlineTool;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public void setTag(Context context) {
        this.context = context;
    }
}
