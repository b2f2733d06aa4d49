/*
 * Runs the button screen's click request. clickButton shows progress, subscribes to
 * mModel.clickButton through an RxSubscriber bound to mView, registers it with mRxManage, and then
 * either hands the bean to onButtonSuccess or shows the error message.
 */
package com.selnolia.control.old.phone.module.Online.presenter;

import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineButtonContract;
import com.zalnorel.mylibrary.baserx.RxSubscriber;

public class OnlineButtonPresenter extends OnlineButtonContract.OnlinePresenter {

    @Override
    public void clickButton(String path) {
        mView.showProgress();
        mRxManage.add(mModel.clickButton(path)
                .subscribe(new RxSubscriber<OnlineAlbumButtonBean>(mView) {
                    @Override
                    protected void _onNext(OnlineAlbumButtonBean s) {
                        mView.onButtonSuccess(s);
                        // Progress is cleared on both the success and error paths, after the view
                        // callback.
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
