/*
 * Requests search data from the model with no arguments and passes the resulting OnlineRootBean to
 * onGetSearch, or the error message to showErrorTip. No progress indicator is shown, and the
 * subscription is passed to mRxManage.
 */
package com.selnolia.control.phone.online.presenter;

import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.online.contract.OnlineSearchContract;

public class OnlineSearchPresenter extends OnlineSearchContract.OnlinePresenter {
    @Override
    public void getSearch() {
        mRxManage.add(mModel.getSearch().subscribe(new RxSubscriber<OnlineRootBean>(mView) {
            @Override
            protected void _onNext(OnlineRootBean onlineRootBean) {
                mView.onGetSearch(onlineRootBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
