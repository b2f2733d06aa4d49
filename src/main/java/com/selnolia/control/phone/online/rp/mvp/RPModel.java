/*
 * Implements the model side of RPContract by forwarding each operation to the shared RPApi with
 * the context and device stored by setTag and setDevice. It then applies the RxSchedulers.io_main
 * transformer to the resulting stream. The map steps return each item unchanged. Every method
 * passes its device to RPApi.getInstance, so a model holding a non-null device also resets the
 * device used by every other RPApi caller.
 */
package com.selnolia.control.phone.online.rp.mvp;

import android.content.Context;

import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.online.bean.RPCommentBean;
import com.selnolia.control.phone.online.bean.RPHistoryBean;
import com.selnolia.control.phone.online.bean.RPHomeBean;
import com.selnolia.control.phone.online.bean.RPLoginBean;
import com.selnolia.control.phone.online.bean.RPRatingBean;
import com.selnolia.control.phone.online.bean.RPSongInfo;
import com.selnolia.control.phone.online.bean.RPUpDownCommentBean;
import com.selnolia.control.phone.online.bean.RPUserBean;

import rx.Observable;
import rx.functions.Func1;

/**
 * Adapts RPApi to the contract. setTag and setDevice must run before the first request, because
 * RPApi builds each request against the device it receives on its latest getInstance call.
 */
public class RPModel implements RPContract.RPIModel {

    /**
     * Null until setTag. It is forwarded to RPApi, which does not use it to build requests.
     */
    Context context;
    /**
     * Null until setDevice. While null, RPApi keeps its current device, and if no instance exists
     * yet, one is created with a null device.
     */
    ZcpDevice device;

    @Override
    public void setTag(Context tag) {
        this.context = tag;
    }

    @Override
    public void setDevice(ZcpDevice device) {
        this.device = device;
    }

    @Override
    public Observable<RPHomeBean> getRPHomeList(String clientID) {
        // Fetching the instance here re-applies this model's device before the request is built;
        // the anonymous Func1 is an identity map.
        return RPApi.getInstance(context, device).getRPHomeList(context, clientID).map(new Func1<RPHomeBean, RPHomeBean>() {
            @Override
            public RPHomeBean call(RPHomeBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RPUserBean> getRPDefaultAuth() {
        return RPApi.getInstance(context, device).getRPDefaultAuth(context).map(new Func1<RPUserBean, RPUserBean>() {
            @Override
            public RPUserBean call(RPUserBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RPHistoryBean> getRPHistoryList(String chan, String eventId) {
        return RPApi.getInstance(context, device).getRPHistory(context, chan, eventId).map(new Func1<RPHistoryBean, RPHistoryBean>() {
            @Override
            public RPHistoryBean call(RPHistoryBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> playRPStation(String chan) {
        // Same identity map, written as a lambda.
        return RPApi.getInstance(context, device).playRPStation(context, chan).map(respose -> respose).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RPSongInfo> getRPSongInfo(String songId) {
        return RPApi.getInstance(context, device).getRPSongInfo(context, songId).map(info -> info).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RPLoginBean> loginRP(String username, String pwd) {
        // Credentials pass through raw; RPApi URL-encodes them before building the query.
        return RPApi.getInstance(context, device).loginRP(context, username, pwd).map(bean -> bean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RPUpDownCommentBean> likeRPComment(String songid, String commentid, boolean like, boolean cancel) {
        // songid and commentid go into the query unencoded.
        return RPApi.getInstance(context, device).likeRPComment(context, songid, commentid, like, cancel).map(bean -> bean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RPCommentBean> getRPSongComments(String songId, int offset, int limit, String order) {
        // Paging values pass through unchanged to the query string.
        return RPApi.getInstance(context, device).getRPSongComments(context, songId, offset, limit, order).map(bean -> bean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RPRatingBean> ratingRP(String songId, int score) {
        return RPApi.getInstance(context, device).ratingRP(context, songId, score).map(bean -> bean).compose(RxSchedulers.io_main());
    }

    /**
     * The email argument is forwarded as RPApi's username parameter and sent as the email query
     * value.
     */
    @Override
    public Observable<RPLoginBean> registerRP(String email, String pwd) {
        return RPApi.getInstance(context, device).registerRP(context, email, pwd).map(bean -> bean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> userValidRP() {
        return RPApi.getInstance(context, device).userValidRP(context).map(respose -> respose).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RPLoginBean> logoutRP() {
        return RPApi.getInstance(context, device).logoutRP(context).map(bean -> bean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> insertRPComment(String songId, String msg, String cId) {
        // RPApi emits RPLoginBean, and the identity map lets the stream be returned as the
        // BaseRespose type the contract declares.
        return RPApi.getInstance(context, device).insertRPComment(context, songId, msg, cId).map(bean -> bean).compose(RxSchedulers.io_main());
    }

}
