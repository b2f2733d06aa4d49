/*
 * Declares one remote feature as a model-view-presenter trio of nested types that share the same
 * operations. RPIModel returns an Observable per remote call, and RPresenter declares a void
 * method with the same arguments for each. RPIView declares a callback per call that receives the
 * resulting bean. RPresenter binds the view and model types through OnlineBasePresenter.
 */
package com.selnolia.control.phone.online.rp.mvp;

import com.zalnorel.mylibrary.base.BaseModel;
import com.zalnorel.mylibrary.base.OnlineBasePresenter;
import com.zalnorel.mylibrary.base.OnlineBaseView;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.selnolia.control.phone.online.bean.RPCommentBean;
import com.selnolia.control.phone.online.bean.RPHistoryBean;
import com.selnolia.control.phone.online.bean.RPHomeBean;
import com.selnolia.control.phone.online.bean.RPLoginBean;
import com.selnolia.control.phone.online.bean.RPRatingBean;
import com.selnolia.control.phone.online.bean.RPSongInfo;
import com.selnolia.control.phone.online.bean.RPUpDownCommentBean;
import com.selnolia.control.phone.online.bean.RPUserBean;

import rx.Observable;

public interface RPContract {
    /**
     * Callbacks take the same bean types that the RPIModel methods emit, one per operation.
     */
    interface RPIView extends OnlineBaseView {
        void onGetRPHomeList(RPHomeBean bean);
        void onGetRPHistoryList(RPHistoryBean bean);
        void playRPStation(BaseRespose bean);
        void onGetRPDefaultAuth(RPUserBean bean);
        void onGetRPSongInfo(RPSongInfo bean);
        void onGetRPSongComments(RPCommentBean bean);
        void onUpRPComment(RPUpDownCommentBean bean);
        void onRatingRP(RPRatingBean bean);
        void onLoginRP(RPLoginBean bean);
        void onRegisterRP(RPLoginBean bean);
        void onUserValidRP(BaseRespose bean);
        void onLogoutRP(RPLoginBean bean);
        void onInsertRPComment(BaseRespose bean);
    }

    /**
     * Implementations also get setTag and setDevice from BaseModel, as RPModel's overrides show,
     * and RPModel needs both set before its first request.
     */
    interface RPIModel extends BaseModel {
        Observable<RPHomeBean> getRPHomeList(String clientID);
        Observable<RPHistoryBean> getRPHistoryList(String chan, String eventId);
        Observable<RPUserBean> getRPDefaultAuth();
        Observable<BaseRespose> playRPStation(String chan);
        Observable<RPSongInfo> getRPSongInfo(String songId);
        /**
         * offset, limit and order go into the comments query unchanged, and order is not encoded.
         */
        Observable<RPCommentBean> getRPSongComments(String songId, int offset, int limit, String order);
        /**
         * like and cancel are sent as 1 or 0.
         */
        Observable<RPUpDownCommentBean> likeRPComment(String songid, String commentid, boolean like, boolean cancel);
        Observable<RPRatingBean> ratingRP(String songid, int score);
        /**
         * username is sent as the email query parameter, URL-encoded along with pwd.
         */
        Observable<RPLoginBean> loginRP(String username, String pwd);
        Observable<RPLoginBean> registerRP(String username, String pwd);
        Observable<BaseRespose> userValidRP();
        Observable<RPLoginBean> logoutRP();
        /**
         * Declared as BaseRespose although the request parses an RPLoginBean; RPModel widens the
         * stream to this type.
         */
        Observable<BaseRespose> insertRPComment(String songId, String msg, String cId);
    }

    /**
     * Subclasses implement each operation by name; the base class is typed with the view and model
     * declared above.
     */
    abstract class RPresenter extends OnlineBasePresenter<RPIView, RPIModel> {
        public abstract void getRPHomeList(String clientID);
        public abstract void getRPHistoryList(String chan, String eventId);
        public abstract void getRPDefaultAuth();
        public abstract void playRPStation(String chan);
        public abstract void getRPSongInfo(String songId);
        public abstract void getRPSongComments(String songId, int offset, int limit, String order);
        public abstract void likeRPComment(String songid, String commentid, boolean like, boolean cancel);
        public abstract void ratingRP(String songid, int score);
        public abstract void loginRP(String username, String pwd);
        public abstract void registerRP(String username, String pwd);
        public abstract void userValidRP();
        public abstract void logoutRP();
        public abstract void insertRPComment(String songId, String msg, String cId);
    }
}
