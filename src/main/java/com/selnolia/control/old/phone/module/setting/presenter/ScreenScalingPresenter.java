/*
 * Reads the current screen scale and writes a new selection through the inherited model, then
 * forwards the results to the view. Each call subscribes with an RxSubscriber bound to mContext,
 * registers it with mRxManage and sends failures to showErrorTip.
 */
package com.selnolia.control.old.phone.module.setting.presenter;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.old.phone.module.setting.contract.ScreenScalingContract;

public class ScreenScalingPresenter extends ScreenScalingContract.Presenter{
    @Override
    public void set(final int index, String url) {
        mRxManage.add(mModel.set(index, url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                // The captured index is echoed back with the response, so the view knows which
                // option the write confirmed.
                mView.returnSetSuccess(index,bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getScreenScale() {
        // The scale comes back typed as an AutomaticFrameRateBean and is passed on unchanged.
        mRxManage.add(mModel.getScreenScale().subscribe(new RxSubscriber<AutomaticFrameRateBean>(mContext) {
            @Override
            protected void _onNext(AutomaticFrameRateBean bean) {
                mView.returnScreenScale(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
