/*
 * Turns a button URL into an OnlineAlbumButtonBean Observable through OnlineApi.clickButton, the
 * same chain OnlineAlbumModel and OnlineModel build in their clickButton. setTag must be called
 * first, because the request takes the stored context.
 */
package com.selnolia.control.phone.online.model;

import android.content.Context;

import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.selnolia.control.phone.online.contract.OnlineButtonContract;

import rx.Observable;
import rx.functions.Func1;

public class OnlineButtonModel implements OnlineButtonContract.Model{
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<OnlineAlbumButtonBean> clickButton(String url) {
        // The identity map keeps the emitted type as OnlineAlbumButtonBean before io_main wraps
        // the chain.
        return OnlineApi.getInstance(context).clickButton(context,url).map(new Func1<OnlineAlbumButtonBean, OnlineAlbumButtonBean>(){
            @Override
            public OnlineAlbumButtonBean call(OnlineAlbumButtonBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }
}
