/*
 * Fetches the listing used to build the search screen. getSearch takes no path: it requests the
 * base URL's root directory through OnlineApi, using the Context stored by setTag, and applies
 * RxSchedulers.io_main().
 */
package com.selnolia.control.old.phone.module.Online.model;

import android.content.Context;

import com.selnolia.control.old.phone.module.Online.api.OnlineApi;
import com.selnolia.control.old.phone.module.Online.api.OnlineConstant;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineSearchContract;
import com.zalnorel.mylibrary.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class OnlineSearchModel implements OnlineSearchContract.Model {
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<OnlineRootBean> getSearch() {
        // The path is OnlineConstant.getBaseUrl() with "/" appended, so a base of "h" gives "h/".
        // Any change to the base URL moves the search request with it.
        return OnlineApi.getInstance(context).getDirectoryContent(context, OnlineConstant.getBaseUrl()+"/").map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }
}
