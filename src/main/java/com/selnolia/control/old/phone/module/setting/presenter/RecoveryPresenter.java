/*
 * Clears data at the given URL through the inherited model, with the subscription registered in
 * mRxManage, and reports the outcome to the view: returnClearData on success, showErrorTip with
 * the message on failure.
 */
package com.selnolia.control.old.phone.module.setting.presenter;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.old.phone.module.setting.contract.RecoveryContract;

public class RecoveryPresenter extends RecoveryContract.Presenter {
    @Override
    public void clearData(String url) {
        mRxManage.add(mModel.clearData(url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                mView.returnClearData();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
