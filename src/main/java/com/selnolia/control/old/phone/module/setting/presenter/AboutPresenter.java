/*
 * Fetches about information through the inherited model and passes it to the view. Both methods
 * follow one pattern: subscribe to the model's observable with an RxSubscriber bound to mContext,
 * register the subscription with mRxManage, then forward the bean on success or show the error
 * message on failure.
 */
package com.selnolia.control.old.phone.module.setting.presenter;

import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.ModeAboutBean;
import com.selnolia.control.old.phone.module.setting.contract.AboutContract;

public class AboutPresenter extends AboutContract.Presenter{
    @Override
    public void getAbout() {
        mRxManage.add(mModel.getAbout().subscribe(new RxSubscriber<ModeAboutBean>(mContext) {
            @Override
            protected void _onNext(ModeAboutBean bean) {
                mView.returnAbout(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getOldAbout() {
        // Same flow as getAbout, but it reads the model's getOldAbout stream and answers through
        // returnOldAbout, so the view can tell the two results apart.
        mRxManage.add(mModel.getOldAbout().subscribe(new RxSubscriber<ModeAboutBean>(mContext) {
            @Override
            protected void _onNext(ModeAboutBean bean) {
                mView.returnOldAbout(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
