/*
 * Drives a settings list screen through four requests: loading one list entry, writing a selected
 * index, clearing a setting and toggling a switch. Each one subscribes to the matching model
 * observable and reports back to the view. Every subscription is added to mRxManage, and every
 * failure goes to showErrorTip with the error message.
 */
package com.selnolia.control.phone.module.setting.presenter;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.contract.ListItemContract;

public class ListItemPresenter extends ListItemContract.Presenter {

    @Override
    public void getList(final int index,String url) {
        // index is final so the anonymous subscriber can capture it, and returnListItem receives
        // that same index paired with the SettingsBean the model returned.
        mRxManage.add(mModel.getList(index,url).subscribe(new RxSubscriber<SettingItemBean.SettingsBean>(mContext) {
            @Override
            protected void _onNext(SettingItemBean.SettingsBean settings) {
                mView.returnListItem(index,settings);
            }

            @Override
            protected void _onError(String s) {
                mView.showErrorTip(s);
            }
        }));
    }

    @Override
    public void set(final int index, String url) {
        // Only failure reaches the view here, because _onNext ignores the returned BaseBean and a
        // successful set produces no callback.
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

    @Override
    public void clear(String url) {
        // clearSuccess carries no data, so the BaseBean from the model is not passed on.
        mRxManage.add(mModel.clear(url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                mView.clearSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void setSwitch(String url, boolean status) {
        // Unlike set, a successful switch change hands the whole BaseBean to returnSetSwitch.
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


}
