/*
 * Loads an input source list and selects a source by index, subscribing to the model for each and
 * keeping both subscriptions in mRxManage. Load results go to returnList and any failure goes to
 * showErrorTip.
 */
package com.selnolia.control.phone.module.setting.presenter;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;
import com.selnolia.control.phone.module.setting.contract.SourceInContract;

public class SourceInPresenter extends SourceInContract.Presenter {
    @Override
    public void getList(int index, String url) {
        // index is not declared final but is never reassigned, so as an effectively final variable
        // the anonymous subscriber can still capture it and pass it to returnList.
        mRxManage.add(mModel.getList(index, url).subscribe(new RxSubscriber<SourceListBean>(mContext) {
            @Override
            protected void _onNext(SourceListBean settingItemBean) {
                mView.returnList(index, settingItemBean);
            }

            @Override
            protected void _onError(String s) {
                mView.showErrorTip(s);
            }
        }));
    }

    @Override
    public void setSource(int index, String url) {
        // setSource reports nothing on success, and only an error message reaches the view.
        mRxManage.add(mModel.setSource(index, url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onError(String s) {
                mView.showErrorTip(s);
            }

            @Override
            protected void _onNext(BaseBean settingItemBean) {
            }
        }));
    }
}
