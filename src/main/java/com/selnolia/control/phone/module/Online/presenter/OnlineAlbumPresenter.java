/*
 * Drives the album screen. Each method subscribes to the matching model observable, hands the
 * result or the error message to the view, and registers the subscription with mRxManage.
 * clickButton, getAlbum and getMoreAlbum bracket the request with showProgress and stopProgress,
 * calling stopProgress on both the success and the error path. getHomeDirectoryContent loads
 * without a progress indicator.
 */
package com.selnolia.control.phone.module.Online.presenter;

import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.contract.OnlineAlbumContract;
import com.zalnorel.mylibrary.baserx.RxSubscriber;

public class OnlineAlbumPresenter extends OnlineAlbumContract.OnlinePresenter {

    @Override
    public void clickButton(String path) {
        mView.showProgress();
        // The view callback runs before stopProgress, so the view updates its content while the
        // indicator is still shown.
        mRxManage.add(mModel.clickButton(path).subscribe(new RxSubscriber<OnlineAlbumButtonBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }

            @Override
            protected void _onNext(OnlineAlbumButtonBean onlineTool) {
                mView.onButtonSuccess(onlineTool);
                mView.stopProgress();
            }
        }));
    }

    @Override
    public void getAlbum(String url) {
        mView.showProgress();
        mRxManage.add(mModel.getAlbum(url).subscribe(new RxSubscriber<OnlineRootBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }

            @Override
            protected void _onNext(OnlineRootBean onlineRootBean) {
                mView.onGetAlbum(onlineRootBean);
                mView.stopProgress();
            }
        }));
    }

    /**
     * Requests through the model's getAlbum, the same call getAlbum uses. Only the onGetMoreAlbum
     * callback differs, so the view tells a further page from a first load by which callback
     * fires.
     */
    @Override
    public void getMoreAlbum(String url) {
        mView.showProgress();
        mRxManage.add(mModel.getAlbum(url).subscribe(new RxSubscriber<OnlineRootBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }

            @Override
            protected void _onNext(OnlineRootBean onlineRootBean) {
                mView.onGetMoreAlbum(onlineRootBean);
                mView.stopProgress();
            }
        }));
    }

    /**
     * sortType is captured by the subscriber and echoed to onGetHomeDirectoryContent because the
     * model does not use it. This tells the view which sort each result belongs to.
     */
    @Override
    public void getHomeDirectoryContent(int sortType, String id) {
        mRxManage.add(mModel.getHomeDirectoryContent(sortType,id).subscribe(new RxSubscriber<OnlineRootBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(OnlineRootBean onlinePath) {
                mView.onGetHomeDirectoryContent(sortType,onlinePath);
            }
        }));
    }
}
