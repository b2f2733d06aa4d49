/*
 * Connects the main online screen's view to its model. Each method subscribes to one model
 * observable and forwards the emitted bean to a dedicated view callback, or the error message to
 * showErrorTip, and every subscription is added to mRxManage. Directory loads, account,
 * login-address, login and button requests show progress first and stop it on success or error.
 * getMusicInfo and getHomeDirectoryContent run without a progress indicator.
 */
package com.selnolia.control.phone.module.Online.presenter;

import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.bean.OnlineWebLoginUrlBean;
import com.selnolia.control.phone.module.Online.bean.TidalLoginBean;
import com.selnolia.control.phone.module.Online.contract.OnlineContract;
import com.zalnorel.mylibrary.baserx.RxSubscriber;

public class OnlinePresenter extends OnlineContract.OnlinePresenter {


    @Override
    public void getDirectoryContent(String url) {
        mView.showProgress();
        // On success the view is updated before stopProgress, and on error the tip is shown before
        // it, so the indicator never hides ahead of the outcome.
        mRxManage.add(mModel.getDirectoryContent(url).subscribe(new RxSubscriber<OnlineRootBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }

            @Override
            protected void _onNext(OnlineRootBean musicRoot) {
                mView.onGetDirectoryContent(musicRoot);
                mView.stopProgress();
            }
        }));
    }

    /**
     * Account data arrives as an OnlineRootBean like directory content, but goes to onGetAccount.
     */
    @Override
    public void getAccount(String path) {
        mView.showProgress();
        mRxManage.add(mModel.getAccount(path).subscribe(new RxSubscriber<OnlineRootBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }

            @Override
            protected void _onNext(OnlineRootBean onlineRootBean) {
                mView.onGetAccount(onlineRootBean);
                mView.stopProgress();
            }
        }));
    }

    /**
     * Uses the model's getDirectoryContent, the same request as a first load. Only
     * onGetDirectoryMoreContent marks the result as a further page for the view.
     */
    @Override
    public void getDirectoryMoreContent(String url) {
        mView.showProgress();
        mRxManage.add(mModel.getDirectoryContent(url).subscribe(new RxSubscriber<OnlineRootBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }

            @Override
            protected void _onNext(OnlineRootBean musicRoot) {
                mView.onGetDirectoryMoreContent(musicRoot);
                mView.stopProgress();
            }
        }));
    }

    @Override
    public void getMusicInfo(String url) {
        // There are no progress calls here, so a failure reaches the view only through
        // showErrorTip.
        mRxManage.add(mModel.getMusicInfo(url).subscribe(new RxSubscriber<OnlineRootBean.ContentBean.EntriesBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(OnlineRootBean.ContentBean.EntriesBean musicRoot) {
                mView.onGetMusicInfo(musicRoot);
            }
        }));
    }

    /**
     * The parameter named type is passed to the model unchanged as its url argument.
     */
    @Override
    public void getLoginWebUrl(String type) {
        mView.showProgress();
        mRxManage.add(mModel.getLoginWebUrl(type).subscribe(new RxSubscriber<OnlineWebLoginUrlBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }

            @Override
            protected void _onNext(OnlineWebLoginUrlBean webLoginUrlBean) {
                mView.onGetLoginWebUrl(webLoginUrlBean);
                mView.stopProgress();
            }
        }));
    }

    /**
     * login and qobuzLogin share the TidalLoginBean result but report through separate callbacks,
     * onLogin and onQobuzLogin.
     */
    @Override
    public void login(String tidalLoginData) {
        mView.showProgress();
        mRxManage.add(mModel.login(tidalLoginData).subscribe(new RxSubscriber<TidalLoginBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }

            @Override
            protected void _onNext(TidalLoginBean tidalLoginBean) {
                mView.onLogin(tidalLoginBean);
                mView.stopProgress();
            }
        }));
    }

    @Override
    public void qobuzLogin(String tidalLoginData) {
        mView.showProgress();
        mRxManage.add(mModel.qobuzLogin(tidalLoginData).subscribe(new RxSubscriber<TidalLoginBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }

            @Override
            protected void _onNext(TidalLoginBean tidalLoginBean) {
                mView.onQobuzLogin(tidalLoginBean);
                mView.stopProgress();
            }
        }));
    }

    /**
     * Reports through onClickButton, whereas the album and button presenters call onButtonSuccess
     * for the same model result.
     */
    @Override
    public void clickButton(String path) {
        mView.showProgress();
        mRxManage.add(mModel.clickButton(path).subscribe(new RxSubscriber<OnlineAlbumButtonBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }

            @Override
            protected void _onNext(OnlineAlbumButtonBean onlineTool) {
                mView.onClickButton(onlineTool);
                mView.stopProgress();
            }
        }));
    }

    /**
     * Calls the model's getDirectoryContent with id rather than getHomeDirectoryContent; in
     * OnlineModel both make the same request. sortType is carried into the subscriber and returned
     * with the result, so the view knows which sort it answered.
     */
    @Override
    public void getHomeDirectoryContent(int sortType, String id) {
        mRxManage.add(mModel.getDirectoryContent(id).subscribe(new RxSubscriber<OnlineRootBean>(mView) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(OnlineRootBean onlinePathBeans) {
                mView.onGetHomeDirectoryContent(sortType,onlinePathBeans);
            }
        }));
    }

}
