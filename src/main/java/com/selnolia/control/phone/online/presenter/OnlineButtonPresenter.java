/*
 * Sends a button-click url to the model and reports the resulting OnlineAlbumButtonBean to
 * onButtonSuccess, or the error message to showErrorTip, showing progress while the request runs.
 * It relies on the inherited mView, mModel and mRxManage, and the subscription is passed to
 * mRxManage.
 */
package com.selnolia.control.phone.online.presenter;

import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.selnolia.control.phone.online.contract.OnlineButtonContract;

public class OnlineButtonPresenter extends OnlineButtonContract.OnlinePresenter {

    @Override
    public void clickButton(String url) {
        mView.showProgress();
        mRxManage.add(mModel.clickButton(url).subscribe(new RxSubscriber<OnlineAlbumButtonBean>(mView) {
            @Override
            protected void _onNext(OnlineAlbumButtonBean onlineRootBean) {
                mView.onButtonSuccess(onlineRootBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }
}
