/*
 * Runs the main online screen's requests: account, two logins, web-login URL, directory pages,
 * home sections, button clicks and track info. Each method subscribes to an OnlineContract model
 * Observable with an RxSubscriber bound to mView, registers it with mRxManage, forwards the result
 * to one view callback and sends failures to showErrorTip. Most methods wrap the request in
 * showProgress/stopProgress. getHomeDirectoryContent and getMusicInfo skip it, so they can load
 * without blocking the screen. The inherited mView, mModel and mRxManage must be ready first.
 */
package com.selnolia.control.old.phone.module.Online.presenter;

import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineContract;
import com.zalnorel.mylibrary.baserx.RxSubscriber;

public class OnlinePresenter extends OnlineContract.OnlinePresenter {

    @Override
    public void getAccount(String path) {
        // showProgress comes first, and every exit path below ends with stopProgress, so the
        // indicator is never left on after a result or an error.
        mView.showProgress();
        mRxManage.add(mModel.getAccount(path)
                .subscribe(new RxSubscriber<OnlineRootBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean s) {
                        mView.onGetAccount(s);
                        // The view receives the bean before progress stops, so onGetAccount can
                        // update the screen while the indicator is still visible.
                        mView.stopProgress();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        // On failure only the message string from RxSubscriber reaches the view,
                        // and progress is cleared just as on success.
                        mView.stopProgress();
                    }
                }));
    }

    @Override
    public void login(String path) {
        mView.showProgress();
        mRxManage.add(mModel.login(path)
                .subscribe(new RxSubscriber<TidalLoginBean>(mView) {
                    @Override
                    protected void _onNext(TidalLoginBean s) {
                        // Tidal-style login result. The qobuz flow below gets the same
                        // TidalLoginBean type but reports through onQobuzLogin.
                        mView.onLogin(s);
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
    public void qobuzLogin(String path) {
        mView.showProgress();
        mRxManage.add(mModel.qobuzLogin(path)
                .subscribe(new RxSubscriber<TidalLoginBean>(mView) {
                    @Override
                    protected void _onNext(TidalLoginBean s) {
                        // The Qobuz result is routed to its own callback so the view can tell
                        // which service answered.
                        mView.onQobuzLogin(s);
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
    public void getLoginWebUrl(String path) {
        mView.showProgress();
        mRxManage.add(mModel.getLoginWebUrl(path)
                .subscribe(new RxSubscriber<OnlineWebLoginUrlBean>(mView) {
                    @Override
                    protected void _onNext(OnlineWebLoginUrlBean s) {
                        mView.onGetLoginWebUrl(s);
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

    @Override
    public void getDirectoryMoreContent(String path) {
        mView.showProgress();
        // Uses mModel.getDirectoryContent, not getDirectoryMoreContent. The result is
        // distinguished from a first page only by going to onGetDirectoryMoreContent.
        mRxManage.add(mModel.getDirectoryContent(path)
                .subscribe(new RxSubscriber<OnlineRootBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean s) {
                        mView.onGetDirectoryMoreContent(s);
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
        // Only path reaches the model, through getDirectoryContent. No progress is shown, and an
        // error shows a tip only.
        mRxManage.add(mModel.getDirectoryContent(path)
                .subscribe(new RxSubscriber<OnlineRootBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean s) {
                        // postion is captured from the method argument and returned with the
                        // result, so the view can place it.
                        mView.onGetHomeDirectoryContent(postion,s);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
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
                        mView.onClickButton(s);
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
    public void getMusicInfo(String path) {
        // Loads info for one track without touching progress. The view receives a single
        // EntriesBean.
        mRxManage.add(mModel.getMusicInfo(path)
                .subscribe(new RxSubscriber<OnlineRootBean.ContentBean.EntriesBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean.ContentBean.EntriesBean s) {
                        mView.onGetMusicInfo(s);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

}
