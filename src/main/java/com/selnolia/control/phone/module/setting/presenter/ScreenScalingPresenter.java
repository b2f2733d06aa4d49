/*
 * Handles the screen scaling settings by reading the current scaling state as an
 * AutomaticFrameRateBean, writing an index choice and toggling a switch. Each call subscribes to
 * the model's observable and adds the subscription to mRxManage. It then passes either the result
 * or an error message to the view.
 */
package com.selnolia.control.phone.module.setting.presenter;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.phone.module.setting.contract.ScreenScalingContract;

public class ScreenScalingPresenter extends ScreenScalingContract.Presenter {

    @Override
    public void set(final int index, String url) {
        // returnSetSuccess receives both the captured index and the reply, so the view knows which
        // choice the reply answers.
        mRxManage.add(mModel.set(index, url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                mView.returnSetSuccess(index,bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void setSwitch(String url, boolean status) {
        // The reply BaseBean is forwarded as it is to returnSetSwitch.
        mRxManage.add(mModel.setSwitch(url, status).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                mView.returnSetSwitch(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getScreenScale() {
        // This call takes no url, so the request is defined entirely by the model's
        // getScreenScale.
        mRxManage.add(mModel.getScreenScale().subscribe(new RxSubscriber<AutomaticFrameRateBean>(mContext) {
            @Override
            protected void _onNext(AutomaticFrameRateBean automaticFrameRateBean) {
                mView.returnScreenScale(automaticFrameRateBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
