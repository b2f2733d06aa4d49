/*
 * Loads an input-source list and selects a source through the inherited model. Both calls
 * subscribe with an RxSubscriber on mContext, register the subscription with mRxManage and report
 * failures through showErrorTip.
 */
package com.selnolia.control.old.phone.module.setting.presenter;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;
import com.selnolia.control.old.phone.module.setting.contract.SourceInContract;

public class SourceInPresenter extends SourceInContract.Presenter {

    @Override
    public void getList(int index, String url) {
        mRxManage.add(mModel.getList(index, url).subscribe(new RxSubscriber<SourceListBean>(mContext) {
            @Override
            protected void _onNext(SourceListBean settingItemBean) {
                // index is effectively final, so the subscriber can hand it back with the list and
                // the view can match the result to its request.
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
        mRxManage.add(mModel.setSource(index, url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onError(String s) {
                mView.showErrorTip(s);
            }

            // Selecting a source sends nothing to the view on success.
            @Override
            protected void _onNext(BaseBean settingItemBean) {
            }
        }));
    }
}
