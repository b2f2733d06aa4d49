/*
 * Loads system settings lists, reads the lock-resolution state, and writes switch and index
 * values, all through the inherited model. Each method subscribes to the model's observable with
 * an RxSubscriber bound to mContext and registers the subscription with mRxManage. Results
 * therefore arrive through view callbacks rather than return values, and every failure goes to
 * showErrorTip.
 */
package com.selnolia.control.old.phone.module.setting.presenter;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.old.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.old.phone.module.setting.contract.SystemSettingContract;

public class SystemSettingPresenter extends SystemSettingContract.Presenter {

    @Override
    public void getList(final int index, String url) {
        mRxManage.add(mModel.getList(index, url).subscribe(new RxSubscriber<SettingItemBean>(mContext) {
            @Override
            protected void _onNext(SettingItemBean settingItemBean) {
                // The requested index travels back with the whole SettingItemBean, so several
                // getList calls can be in flight at once and the view can still place each result.
                mView.returnList(index, settingItemBean);
            }

            @Override
            protected void _onError(String s) {
                mView.showErrorTip(s);
            }
        }));
    }

    @Override
    public void setSwitch(String url, boolean status) {
        mRxManage.add(mModel.setSwitch(url, status).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                // A successful switch write is reported as returnSetBookmarks, carrying the
                // response bean.
                mView.returnSetBookmarks(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getLockResolution() {
        mRxManage.add(mModel.getLockResolution().subscribe(new RxSubscriber<LockResolutionBean>(mContext) {
            @Override
            protected void _onNext(LockResolutionBean bean) {
                mView.returnLockResolution(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void set(int index, String url) {
        mRxManage.add(mModel.set(index, url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onError(String s) {
                mView.showErrorTip(s);
            }

            // set gives no success callback; only errors reach the view.
            @Override
            protected void _onNext(BaseBean settingItemBean) {

            }
        }));
    }
}
