/*
 * Asks the model to clear data at the given url and reports through returnClearData on success or
 * showErrorTip on failure, keeping the subscription in mRxManage.
 */
package com.selnolia.control.phone.module.setting.presenter;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.contract.RecoveryContract;

public class RecoveryPresenter extends RecoveryContract.Presenter {
    @Override
    public void clearData(String url) {
        // The BaseBean result is dropped, so the view only learns that clearing finished.
        mRxManage.add(mModel.clearData(url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                mView.returnClearData();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
