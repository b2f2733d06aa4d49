/*
 * Fetches the directory listing at the online service's base URL and hands it to the search
 * contract as an OnlineRootBean Observable. setTag must run first, because the context it stores
 * is used to get OnlineApi.
 */
package com.selnolia.control.phone.online.model;

import android.content.Context;

import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.selnolia.control.phone.online.api.OnlineConstant;
import com.selnolia.control.phone.online.contract.OnlineSearchContract;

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
        // The address is OnlineConstant.getBaseUrl() with a trailing slash appended. getSearch
        // therefore takes no argument and always requests that one address.
        return OnlineApi.getInstance(context).getDirectoryContent(context,OnlineConstant.getBaseUrl() + "/").map(new Func1<OnlineRootBean, OnlineRootBean>() {
            @Override
            public OnlineRootBean call(OnlineRootBean rootBean) {
                return rootBean;
            }
        }).compose(RxSchedulers.io_main());

    }
}
