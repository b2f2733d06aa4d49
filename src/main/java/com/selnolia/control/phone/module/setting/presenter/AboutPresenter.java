/*
 * Fetches the about information through the inherited model and hands it to the view. The current
 * and the old versions follow the same path: the model's observable, then an RxSubscriber, then
 * returnAbout or returnOldAbout on success, or showErrorTip with the error message on failure.
 * Each subscription is added to mRxManage.
 */
package com.selnolia.control.phone.module.setting.presenter;

import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.ModeAboutBean;
import com.selnolia.control.phone.module.setting.contract.AboutContract;

public class AboutPresenter extends AboutContract.Presenter {


    /**
     * 获取关于
     */
    @Override
    public void getAbout() {
        // The subscription is registered with mRxManage along with the presenter's other requests.
        mRxManage.add(mModel.getAbout().subscribe(new RxSubscriber<ModeAboutBean>(mContext) {

            @Override
            protected void _onNext(ModeAboutBean modeAboutBean) {
                mView.returnAbout(modeAboutBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * 获取旧版关于
     */
    @Override
    public void getOldAbout() {
        // This is the same flow as getAbout, but success goes to returnOldAbout, so the two
        // replies reach separate view methods.
        mRxManage.add(mModel.getOldAbout().subscribe(new RxSubscriber<ModeAboutBean>(mContext) {

            @Override
            protected void _onNext(ModeAboutBean modeAboutBean) {
                mView.returnOldAbout(modeAboutBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
