/*
 * Backs a system settings screen with four requests: loading a SettingItemBean for a given index,
 * toggling a switch, reading the locked resolution and writing an index. Each one subscribes to
 * the matching model observable, adds the subscription to mRxManage and shows the error message on
 * failure. Only the set call has no success callback.
 */
package com.selnolia.control.phone.module.setting.presenter;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.contract.SystemSettingContract;

public class SystemSettingPresenter extends SystemSettingContract.Presenter {
    @Override
    public void getList(final int index,String url) {
        // Unlike ListItemPresenter, the model here yields the whole SettingItemBean rather than a
        // SettingsBean, and returnList receives it with the captured index.
        mRxManage.add(mModel.getList(index, url).subscribe(new RxSubscriber<SettingItemBean>(mContext) {
            @Override
            protected void _onNext(SettingItemBean settingItemBean) {
                mView.returnList(index,settingItemBean);
            }

            @Override
            protected void _onError(String s) {
                mView.showErrorTip(s);
            }
        }));
    }

    @Override
    public void setSwitch(String url, boolean status) {
        // Success is reported through returnSetBookmarks with the reply BaseBean.
        mRxManage.add(mModel.setSwitch(url, status).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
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
        // This call has no parameters, and the LockResolutionBean goes straight to
        // returnLockResolution.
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
    public void set(final int index, String url) {
        // The empty _onNext means a successful set is silent, and callers see only failures
        // through showErrorTip.
        mRxManage.add(mModel.set(index, url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(BaseBean bean) {

            }
        }));
    }
}
