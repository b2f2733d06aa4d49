/*
 * Connects the online-service screen to its model: account lookup, two login requests, a login web
 * url, directory browsing, button clicks and music info each become one asynchronous model call
 * whose outcome is sent to a matching view callback. Each request subscribes through an
 * RxSubscriber bound to mView and passes the subscription to mRxManage. Requests that show
 * progress stop it on both success and error, while getHomeDirectoryContent and getMusicInfo run
 * with no indicator. Three methods share mModel.getDirectoryContent and differ only in which view
 * callback receives the data.
 */
package com.selnolia.control.phone.online.presenter;

import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.selnolia.control.phone.online.contract.OnlineContract;

public class OnlinePresenter extends OnlineContract.OnlinePresenter {

    @Override
    public void getAccount(String label) {
        mView.showProgress();
        mRxManage.add(mModel.getAccount(label).subscribe(new RxSubscriber<OnlineRootBean>(mView) {
            @Override
            protected void _onNext(OnlineRootBean onlineRootBean) {
                // As in every method here that shows progress, the view gets the data first and
                // the indicator is hidden afterwards.
                mView.onGetAccount(onlineRootBean);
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
     * login and qobuzLogin both produce a TidalLoginBean, but they call different model methods
     * and report to different callbacks, onLogin and onQobuzLogin.
     */
    @Override
    public void login(String label) {
        mView.showProgress();
        mRxManage.add(mModel.login(label).subscribe(new RxSubscriber<TidalLoginBean>(mView) {
            @Override
            protected void _onNext(TidalLoginBean onlineRootBean) {
                mView.onLogin(onlineRootBean);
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
    public void qobuzLogin(String url) {
        mView.showProgress();
        mRxManage.add(mModel.qobuzLogin(url).subscribe(new RxSubscriber<TidalLoginBean>(mView) {
            @Override
            protected void _onNext(TidalLoginBean onlineRootBean) {
                mView.onQobuzLogin(onlineRootBean);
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
     * The result arrives as an OnlineWebLoginUrlBean and is handed to onGetLoginWebUrl unchanged.
     */
    @Override
    public void getLoginWebUrl(String url) {
        mView.showProgress();
        mRxManage.add(mModel.getLoginWebUrl(url).subscribe(new RxSubscriber<OnlineWebLoginUrlBean>(mView) {
            @Override
            protected void _onNext(OnlineWebLoginUrlBean onlineRootBean) {
                mView.onGetLoginWebUrl(onlineRootBean);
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

    /**
     * Issues exactly the same model request as getDirectoryContent. Only the callback differs,
     * onGetDirectoryMoreContent, so the view can treat this result separately.
     */
    @Override
    public void getDirectoryMoreContent(String url) {
        mView.showProgress();
        mRxManage.add(mModel.getDirectoryContent(url)
                .subscribe(new RxSubscriber<OnlineRootBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean onlineRootBean) {
                        mView.onGetDirectoryMoreContent(onlineRootBean);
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
     * Unlike the album presenter's version, position is not sent to the model; this uses the plain
     * getDirectoryContent(url) call and only echoes position back to onGetHomeDirectoryContent. No
     * progress is shown, so several of these requests can be issued without toggling the
     * indicator.
     */
    @Override
    public void getHomeDirectoryContent(int position, String url) {
        mRxManage.add(mModel.getDirectoryContent(url)
                .subscribe(new RxSubscriber<OnlineRootBean>(mView) {
                    @Override
                    protected void _onNext(OnlineRootBean onlineRootBean) {
                        mView.onGetHomeDirectoryContent(position, onlineRootBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors are still reported, though no indicator needs stopping.
                        mView.showErrorTip(message);
                    }
                }));
    }

    /**
     * Reports to onClickButton, whereas the album and button presenters send their same-named
     * model call's result to onButtonSuccess.
     */
    @Override
    public void clickButton(String url) {
        mView.showProgress();
        mRxManage.add(mModel.clickButton(url).subscribe(new RxSubscriber<OnlineAlbumButtonBean>(mView) {
            @Override
            protected void _onNext(OnlineAlbumButtonBean onlineRootBean) {
                mView.onClickButton(onlineRootBean);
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
     * The model emits a single OnlineRootBean.ContentBean.EntriesBean rather than a whole
     * OnlineRootBean. No progress is shown, so a failure is visible only through the error tip.
     */
    @Override
    public void getMusicInfo(String url) {
        mRxManage.add(mModel.getMusicInfo(url).subscribe(new RxSubscriber<OnlineRootBean.ContentBean.EntriesBean>(mView) {
            @Override
            protected void _onNext(OnlineRootBean.ContentBean.EntriesBean entriesBean) {
                mView.onGetMusicInfo(entriesBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
