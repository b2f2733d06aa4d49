/*
 * Loads the listing behind the search screen. getSearch subscribes to mModel.getSearch with an
 * RxSubscriber bound to mView, registers it with mRxManage, and passes the bean to onGetSearch or
 * the error message to showErrorTip.
 */
package com.selnolia.control.old.phone.module.Online.presenter;

import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineSearchContract;
import com.zalnorel.mylibrary.baserx.RxSubscriber;

public class OnlineSearchPresenter extends OnlineSearchContract.OnlinePresenter {

    @Override
    public void getSearch() {
        // No progress indicator is shown, so the load runs in the background and an error surfaces
        // only as a tip.
        mRxManage.add(mModel.getSearch()
                .subscribe(new RxSubscriber<OnlineRootBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean s) {
                        mView.onGetSearch(s);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
