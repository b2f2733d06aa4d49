/*
 * Runs the album screen's requests. Each method subscribes to the matching OnlineAlbumContract
 * model Observable with an RxSubscriber bound to mView and registers the subscription with
 * mRxManage. Results go to a view callback and failures to showErrorTip. The inherited mView,
 * mModel and mRxManage must be set before any method runs.
 */
package com.selnolia.control.old.phone.module.Online.presenter;

import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineAlbumContract;
import com.zalnorel.mylibrary.baserx.RxSubscriber;

public class OnlineAlbumPresenter extends OnlineAlbumContract.OnlinePresenter {

    @Override
    public void getAlbum(String path) {
        // Progress is shown before the subscription and cleared in both _onNext and _onError, so
        // the indicator is hidden on either outcome.
        mView.showProgress();
        mRxManage.add(mModel.getAlbum(path)
                .subscribe(new RxSubscriber<OnlineRootBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean bean) {
                        mView.onGetAlbum(bean);
                        // stopProgress runs after the view has handled the bean, so the indicator
                        // stays up while onGetAlbum updates the screen.
                        mView.stopProgress();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopProgress();
                    }
                }));
    }

    @Override
    public void getMoreAlbum(String path) {
        mView.showProgress();
        // Fetches through mModel.getAlbum, the same request as getAlbum. Only the callback
        // differs: results go to onGetMoreAlbum instead of onGetAlbum.
        mRxManage.add(mModel.getAlbum(path)
                .subscribe(new RxSubscriber<OnlineRootBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean bean) {
                        mView.onGetMoreAlbum(bean);
                        mView.stopProgress();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopProgress();
                    }
                }));
    }

    @Override
    public void clickButton(String path) {
        mView.showProgress();
        mRxManage.add(mModel.clickButton(path)
                .subscribe(new RxSubscriber<OnlineAlbumButtonBean>(mView) {
                    @Override
                    protected void _onNext(OnlineAlbumButtonBean s) {
                        mView.onButtonSuccess(s);
                        mView.stopProgress();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopProgress();
                    }
                }));
    }

    @Override
    public void getHomeDirectoryContent(int postion,String path) {
        // Unlike the other methods, this one neither shows nor stops progress, so it can run
        // alongside them. An error only shows a tip.
        mRxManage.add(mModel.getHomeDirectoryContent(postion,path)
                .subscribe(new RxSubscriber<OnlineRootBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean s) {
                        // postion is captured by the anonymous subscriber, which Java allows
                        // because it is effectively final. It is passed back unchanged so the view
                        // knows which position the content belongs to.
                        mView.onGetHomeDirectoryContent(postion,s);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getDirectoryContent(String path) {
        mView.showProgress();
        mRxManage.add(mModel.getDirectoryContent(path)
                .subscribe(new RxSubscriber<OnlineRootBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean s) {
                        mView.onGetDirectoryContent(s);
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
