/*
 * Runs a button action: shows progress, subscribes to the model's clickButton, then passes the
 * bean or the error message to the view and stops progress on either outcome. The subscription is
 * registered with mRxManage.
 */
package com.selnolia.control.phone.module.Online.presenter;

import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.selnolia.control.phone.module.Online.contract.OnlineButtonContract;
import com.zalnorel.mylibrary.baserx.RxSubscriber;

public class OnlineButtonPresenter extends OnlineButtonContract.OnlinePresenter {

    @Override
    public void clickButton(String path) {
        mView.showProgress();
        // RxSubscriber is given mView and reports errors to _onError as a plain message string.
        mRxManage.add(mModel.clickButton(path).subscribe(new RxSubscriber<OnlineAlbumButtonBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }

            @Override
            protected void _onNext(OnlineAlbumButtonBean onlineTool) {
                mView.onButtonSuccess(onlineTool);
                mView.stopProgress();
            }
        }));
    }
}
