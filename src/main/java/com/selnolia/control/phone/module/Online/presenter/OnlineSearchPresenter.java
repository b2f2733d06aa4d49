/*
 * Loads the search screen's initial content without a progress indicator. It passes the result to
 * onGetSearch or the error message to showErrorTip, and registers the subscription with mRxManage.
 */
package com.selnolia.control.phone.module.Online.presenter;

import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.contract.OnlineSearchContract;
import com.zalnorel.mylibrary.baserx.RxSubscriber;

public class OnlineSearchPresenter extends OnlineSearchContract.OnlinePresenter {
    @Override
    public void getSearch() {
        // getSearch takes no argument, so the request address comes entirely from the model.
        mRxManage.add(mModel.getSearch().subscribe(new RxSubscriber<OnlineRootBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(OnlineRootBean onlineRootBean) {
                mView.onGetSearch(onlineRootBean);
            }
        }));
    }
}
