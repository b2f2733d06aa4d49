/*
 * Drives an album screen by turning each view request into one asynchronous model call whose
 * outcome goes back to the view. Each method subscribes to the model's stream through an
 * RxSubscriber bound to mView, passes the returned subscription to mRxManage, and forwards either
 * the result or an error message to a matching view callback. Methods that call showProgress also
 * call stopProgress on both success and error, while getHomeDirectoryContent runs with no
 * indicator. mView, mModel and mRxManage are inherited from the contract's presenter base and are
 * used without null checks, so they must be set before any request is made.
 */
package com.selnolia.control.phone.online.presenter;

import android.util.Log;

import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.online.contract.OnlineAlbumContract;

public class OnlineAlbumPresenter extends OnlineAlbumContract.OnlinePresenter {

    @Override
    public void getAlbum(String url) {
        // Only getAlbum logs its url; the other requests in this presenter run silently.
        Log.d("OnlineAlbumPresenter","getAlbum: " + url);
        mView.showProgress();
        // The handle returned by subscribe goes to mRxManage rather than being dropped, the same
        // for every request in this file.
        mRxManage.add(mModel.getAlbum(url).subscribe(new RxSubscriber<OnlineRootBean>(mView) {
            @Override
            protected void _onNext(OnlineRootBean onlineRootBean) {
                // The data is delivered before stopProgress, so the view receives it while the
                // indicator is still showing.
                mView.onGetAlbum(onlineRootBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                // The error branch also stops progress, so the indicator started above is hidden
                // whether the request succeeds or fails.
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }

    /**
     * Makes the same model call as getAlbum but reports to onGetMoreAlbum, so the view can handle
     * this result separately from getAlbum's.
     */
    @Override
    public void getMoreAlbum(String url) {
        mView.showProgress();
        mRxManage.add(mModel.getAlbum(url).subscribe(new RxSubscriber<OnlineRootBean>(mView) {
            @Override
            protected void _onNext(OnlineRootBean onlineRootBean) {
                mView.onGetMoreAlbum(onlineRootBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }

    /**
     * The result is routed to onButtonSuccess, matching OnlineButtonPresenter.clickButton.
     */
    @Override
    public void clickButton(String url) {
        mView.showProgress();
        mRxManage.add(mModel.clickButton(url).subscribe(new RxSubscriber<OnlineAlbumButtonBean>(mView) {
            @Override
            protected void _onNext(OnlineAlbumButtonBean onlineRootBean) {
                mView.onButtonSuccess(onlineRootBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }

    /**
     * No progress indicator is shown or stopped here. Both position and url go to the model, and
     * position is also echoed back to the callback so the view can match each result to the item
     * that requested it.
     */
    @Override
    public void getHomeDirectoryContent(int position, String url) {
        mRxManage.add(mModel.getHomeDirectoryContent(position, url)
                .subscribe(new RxSubscriber<OnlineRootBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean onlineRootBean) {
                        mView.onGetHomeDirectoryContent(position, onlineRootBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures still surface as an error tip even though no progress was
                        // shown.
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getDirectoryContent(String url) {
        mView.showProgress();
        mRxManage.add(mModel.getDirectoryContent(url)
                .subscribe(new RxSubscriber<OnlineRootBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean onlineRootBean) {
                        mView.onGetDirectoryContent(onlineRootBean);
                        mView.stopProgress();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopProgress();
                    }
                }));
    }
}
