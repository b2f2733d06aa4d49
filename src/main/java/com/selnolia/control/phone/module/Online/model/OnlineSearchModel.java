/*
 * Fetches the search screen's starting content by sending the API base URL with a trailing slash
 * through ApiClient.getDirectoryContent. The result passes through unchanged with
 * RxSchedulers.io_main applied, and setTag must supply the Context first.
 */
package com.selnolia.control.phone.module.Online.model;

import android.content.Context;

import com.selnolia.control.phone.network.online.api.ApiClient;
import com.selnolia.control.phone.network.online.api.ApiUrls;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.contract.OnlineSearchContract;
import com.zalnorel.mylibrary.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class OnlineSearchModel implements OnlineSearchContract.Model {
    Context context;
    @Override
    public Observable<OnlineRootBean> getSearch() {
        // The URL is rebuilt from ApiUrls.getBaseUrl on each call, so a changed base URL is used
        // by the next search.
        return ApiClient.getInstance(context).getDirectoryContent(context, ApiUrls.getBaseUrl() + "/").map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean onlineRootBean) {
                return onlineRootBean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public void setTag(Context context) {
        this.context = context;
    }
}
