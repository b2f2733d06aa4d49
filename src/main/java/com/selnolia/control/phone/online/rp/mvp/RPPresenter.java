/*
 * Connects each RP screen action to the model: every public method with a body asks mModel for an
 * Observable, subscribes an RxSubscriber built with mView, and passes the subscription to
 * mRxManage. Results return to the view through one callback per request, and failures go through
 * showErrorTip. Each method that calls showProgress also calls stopProgress on both the success
 * path and the error path, so the indicator is not left running after a reply. mView, mModel and
 * mRxManage are inherited from RPContract.RPresenter and are dereferenced on every call, so they
 * must be set before any method here runs.
 */
package com.selnolia.control.phone.online.rp.mvp;

import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.selnolia.control.phone.online.bean.RPCommentBean;
import com.selnolia.control.phone.online.bean.RPHistoryBean;
import com.selnolia.control.phone.online.bean.RPHomeBean;
import com.selnolia.control.phone.online.bean.RPLoginBean;
import com.selnolia.control.phone.online.bean.RPRatingBean;
import com.selnolia.control.phone.online.bean.RPSongInfo;
import com.selnolia.control.phone.online.bean.RPUpDownCommentBean;
import com.selnolia.control.phone.online.bean.RPUserBean;

public class RPPresenter extends RPContract.RPresenter{

    /**
     * Loads the home list for the given client id. The result reaches onGetRPHomeList before
     * stopProgress runs, so the view fills its content while the indicator is still showing.
     */
    @Override
    public void getRPHomeList(String clientID) {
        mView.showProgress();
        mRxManage.add(mModel.getRPHomeList(clientID).subscribe(new RxSubscriber<RPHomeBean>(mView){
            @Override
            protected void _onNext(RPHomeBean result) {
                mView.onGetRPHomeList(result);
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
     * Unlike the other requests, this never calls showProgress or stopProgress. It therefore never
     * clears an indicator that another request started; the view sees only onGetRPDefaultAuth or
     * an error tip.
     */
    @Override
    public void getRPDefaultAuth() {
        mRxManage.add(mModel.getRPDefaultAuth().subscribe(new RxSubscriber<RPUserBean>(mView){
            @Override
            protected void _onNext(RPUserBean result) {
                mView.onGetRPDefaultAuth(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Both the channel and the event id go to the model unchanged, and the RPHistoryBean reply is
     * delivered to onGetRPHistoryList.
     */
    @Override
    public void getRPHistoryList(String chan, String eventId) {
        mView.showProgress();
        mRxManage.add(mModel.getRPHistoryList(chan,eventId).subscribe(new RxSubscriber<RPHistoryBean>(mView){
            @Override
            protected void _onNext(RPHistoryBean result) {
                mView.onGetRPHistoryList(result);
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
     * The reply is a bare BaseRespose. It is handed to the view method also named playRPStation,
     * not to an onX-style callback.
     */
    @Override
    public void playRPStation(String chan) {
        mView.showProgress();
        mRxManage.add(mModel.playRPStation(chan).subscribe(new RxSubscriber<BaseRespose>(mView){
            @Override
            protected void _onNext(BaseRespose result) {
                mView.playRPStation(result);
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
     * Looks up one song by id and delivers the RPSongInfo to onGetRPSongInfo.
     */
    @Override
    public void getRPSongInfo(String songId) {
        mView.showProgress();
        mRxManage.add(mModel.getRPSongInfo(songId).subscribe(new RxSubscriber<RPSongInfo>(mView){
            @Override
            protected void _onNext(RPSongInfo result) {
                mView.onGetRPSongInfo(result);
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
     * loginRP, registerRP and logoutRP all reply with RPLoginBean. Each reports through its own
     * view callback, so the view can tell which request produced a bean.
     */
    @Override
    public void loginRP( String account, String password) {
        mView.showProgress();
        mRxManage.add(mModel.loginRP(account,password)
                .subscribe(new RxSubscriber<RPLoginBean>(mView){
                    @Override
                    protected void _onNext(RPLoginBean result) {
                        mView.onLoginRP(result);
                        mView.stopProgress();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopProgress();
                    }
                })
        );
    }

    /**
     * The like and cancel flags go to the model exactly as given. The RPUpDownCommentBean reply
     * always arrives at onUpRPComment, whatever combination of flags was sent.
     */
    @Override
    public void likeRPComment(String trackId, String id, boolean like , boolean cancel) {
        mView.showProgress();
        mRxManage.add(mModel.likeRPComment(trackId,id,like,cancel)
                .subscribe(new RxSubscriber<RPUpDownCommentBean>(mView){
                    @Override
                    protected void _onNext(RPUpDownCommentBean result) {
                        mView.onUpRPComment(result);
                        mView.stopProgress();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopProgress();
                    }
                })
        );
    }

    /**
     * offset, limit and order pass to the model unchanged, so paging and sorting are decided
     * there. Each page is simply delivered to onGetRPSongComments.
     */
    @Override
    public void getRPSongComments(String trackId, int offset, int limit, String order) {
        mView.showProgress();
        mRxManage.add(mModel.getRPSongComments(trackId,offset,limit,order)
                .subscribe(new RxSubscriber<RPCommentBean>(mView){
                    @Override
                    protected void _onNext(RPCommentBean result) {
                        mView.onGetRPSongComments(result);
                        mView.stopProgress();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopProgress();
                    }
                })
        );
    }

    @Override
    public void insertRPComment(String trackId, String msg, String cId) {

    }

    /**
     * The rating int is forwarded without any range check here, and the reply reaches onRatingRP.
     */
    @Override
    public void ratingRP(String trackId, int rating) {
        mView.showProgress();
        mRxManage.add(mModel.ratingRP(trackId,rating)
                .subscribe(new RxSubscriber<RPRatingBean>(mView){
                    @Override
                    protected void _onNext(RPRatingBean result) {
                        mView.onRatingRP(result);
                        mView.stopProgress();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopProgress();
                    }
                })
        );
    }

    /**
     * Registration shares the login bean type but replies through onRegisterRP, not onLoginRP.
     */
    @Override
    public void registerRP(String username, String password) {
        mView.showProgress();
        mRxManage.add(mModel.registerRP(username,password)
                .subscribe(new RxSubscriber<RPLoginBean>(mView){
                    @Override
                    protected void _onNext(RPLoginBean result) {
                        mView.onRegisterRP(result);
                        mView.stopProgress();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopProgress();
                    }
                })
        );
    }

    /**
     * Takes no arguments, so whatever identifies the user is supplied by the model. The bare
     * BaseRespose reply goes to onUserValidRP.
     */
    @Override
    public void userValidRP() {
        mView.showProgress();
        mRxManage.add(mModel.userValidRP()
                .subscribe(new RxSubscriber<BaseRespose>(mView){
                    @Override
                    protected void _onNext(BaseRespose result) {
                        mView.onUserValidRP(result);
                        mView.stopProgress();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopProgress();
                    }
                })
        );
    }

    /**
     * The logout reply comes back as an RPLoginBean and is delivered to onLogoutRP.
     */
    @Override
    public void logoutRP() {
        mView.showProgress();
        mRxManage.add(mModel.logoutRP()
                .subscribe(new RxSubscriber<RPLoginBean>(mView){
                    @Override
                    protected void _onNext(RPLoginBean result) {
                        mView.onLogoutRP(result);
                        mView.stopProgress();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopProgress();
                    }
                })
        );
    }
}
