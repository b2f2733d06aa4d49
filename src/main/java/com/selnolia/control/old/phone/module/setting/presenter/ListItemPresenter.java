/*
 * Loads one settings list, writes a selected value and clears data, all through the inherited
 * model, and reports outcomes to the view. Each call subscribes with an RxSubscriber on mContext
 * and registers the subscription with mRxManage; a failure in any of them reaches the view as
 * showErrorTip.
 */
package com.selnolia.control.old.phone.module.setting.presenter;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.old.phone.module.setting.contract.ListItemContract;

public class ListItemPresenter extends ListItemContract.Presenter {

    @Override
    public void getList(final int index, String url) {
        // index is final so the subscriber can hand it back with the bean, letting the view match
        // each response to the list position it asked for.
        mRxManage.add(mModel.getList(index, url).subscribe(new RxSubscriber<SettingItemBean.SettingsBean>(mContext) {
            @Override
            protected void _onNext(SettingItemBean.SettingsBean settingItemBean) {
                mView.returnListItem(index, settingItemBean);
            }

            @Override
            protected void _onError(String s) {
                mView.showErrorTip(s);
            }
        }));
    }

    @Override
    public void set(final int index, String url) {
        mRxManage.add(mModel.set(index, url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onError(String s) {
                mView.showErrorTip(s);
            }

            // A successful set produces no view callback; only a failure is reported.
            @Override
            protected void _onNext(BaseBean settingItemBean) {

            }
        }));
    }

    @Override
    public void clear(String url) {
        mRxManage.add(mModel.clear(url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                mView.clearSuccess();
            }

            @Override
            protected void _onError(String s) {
                mView.showErrorTip(s);
            }
        }));
    }
}
