/*
 * Drives a selectable settings item through the inherited model: it loads the item, and writes a
 * chosen index, a string of indexes or a switch state. Every call subscribes with an RxSubscriber
 * bound to mContext, registers the subscription with mRxManage, forwards success to its own view
 * callback and sends any error message to showErrorTip.
 */
package com.selnolia.control.old.phone.module.setting.presenter;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;
import com.selnolia.control.old.phone.module.setting.contract.SelectedItemContract;

public class SelectItemPresenter extends SelectedItemContract.Presenter {

    @Override
    public void set(final int index, String url) {
        mRxManage.add(mModel.set(index, url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                // index is captured and returned with the bean, so the view can apply the
                // confirmed choice to the right position.
                mView.returnSetSuccess(index, bean);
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
                // The switch callback carries neither the status nor the response bean.
                mView.returnSwitchChangeSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void setIndexs(final String index, String url) {
        // Unlike set, the selection arrives here as a String and is passed back unchanged in
        // returnSetIndexsSuccess.
        mRxManage.add(mModel.setIndexs(index, url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                mView.returnSetIndexsSuccess(index, bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getItem(String url) {
        mRxManage.add(mModel.getItem(url).subscribe(new RxSubscriber<SelectedItemBean>(mContext) {
            @Override
            protected void _onNext(SelectedItemBean bean) {
                mView.returnGetItem(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
