/*
 * Serves a selection screen: getItem loads the current SelectedItemBean, set writes a single int
 * index, setIndexs writes a String of indexes, and setSwitch toggles a flag. Each request
 * subscribes to the model and keeps the subscription in mRxManage. Success goes to a dedicated
 * view method and failure goes to showErrorTip.
 */
package com.selnolia.control.phone.module.setting.presenter;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;
import com.selnolia.control.phone.module.setting.contract.SelectedItemContract;

public class SelectItemPresenter extends SelectedItemContract.Presenter {
    @Override
    public void set(final int index, String url) {
        mRxManage.add(mModel.set(index, url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                // The captured final index is echoed back together with the reply BaseBean.
                mView.returnSetSuccess(index,bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void setSwitch(String url, boolean b) {
        // A successful toggle calls returnSwitchChangeSuccess with no arguments, so neither the
        // reply nor the value b reaches the view.
        mRxManage.add(mModel.setSwitch(url, b).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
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
        // index here is a String rather than an int, and it is echoed unchanged to
        // returnSetIndexsSuccess together with the reply.
        mRxManage.add(mModel.setIndexs(index, url).subscribe(new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                mView.returnSetIndexsSuccess(index,bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getItem(String url) {
        // The loaded bean goes to returnGetItem without any change.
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
