/*
 * Wraps the button-click request for the button screen. clickButton asks OnlineApi, using the
 * Context stored by setTag, to request the given path, emits the OnlineAlbumButtonBean unchanged
 * and applies RxSchedulers.io_main().
 */
package com.selnolia.control.old.phone.module.Online.model;

import android.content.Context;

import com.selnolia.control.old.phone.module.Online.api.OnlineApi;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineButtonContract;
import com.zalnorel.mylibrary.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class OnlineButtonModel implements OnlineButtonContract.Model {
    /**
     * Null until setTag runs, so setTag must come before clickButton.
     */
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<OnlineAlbumButtonBean> clickButton(String path) {
        return OnlineApi.getInstance(context).clickButton(context, path).map(new Func1<OnlineAlbumButtonBean, OnlineAlbumButtonBean>() {
            @Override
            public OnlineAlbumButtonBean call(OnlineAlbumButtonBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }
}
