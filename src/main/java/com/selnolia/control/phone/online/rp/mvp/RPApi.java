/*
 * Builds GET requests for the RP endpoints of a connected device and returns each as an RxJava
 * Observable of a parsed bean. Every public method fills one RPConstant template with
 * String.format and passes it with the shared device to Utils.toUrl. It then builds an OkGo GET
 * through getRequest and asks getCall for an Observable that converts the JSON body with
 * RBJsonConvert. One instance is shared, and its device field, set through getInstance, is the
 * only mutable state the request methods read.
 */
package com.selnolia.control.phone.online.rp.mvp;

import android.content.Context;
import android.util.Log;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.selnolia.control.phone.online.api.RBJsonConvert;
import com.selnolia.control.phone.online.bean.RPCommentBean;
import com.selnolia.control.phone.online.bean.RPHistoryBean;
import com.selnolia.control.phone.online.bean.RPHomeBean;
import com.selnolia.control.phone.online.bean.RPLoginBean;
import com.selnolia.control.phone.online.bean.RPRatingBean;
import com.selnolia.control.phone.online.bean.RPSongInfo;
import com.selnolia.control.phone.online.bean.RPUpDownCommentBean;
import com.selnolia.control.phone.online.bean.RPUserBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Observable;

public class RPApi {
    /**
     * Shared instance; volatile so that the instance getInstance writes is visible to reads on
     * other threads.
     */
    public static volatile RPApi api;
    /**
     * Every URL is built against this device, so replacing it through getInstance changes the
     * target for all callers at once.
     */
    private ZcpDevice device;
    private RPApi(Context context, ZcpDevice device) {
        this.device = device;
    }

    /**
     * Returns the one shared instance. Requests are built against the device passed on the most
     * recent call, and later context arguments are not stored.
     */
    public static RPApi getInstance(Context context, ZcpDevice device) {
        // The first call creates the instance with whatever device is passed, even null. After
        // that, a null device leaves the current one in place.
        if (api == null) {
            api = new RPApi(context, device);
        } else if (device != null) {
            api.device = device;
        }
        return api;
    }

    /**
     * The context argument is unused. Every request is tagged with this shared instance, so an
     * OkGo cancel by that tag reaches all requests built here.
     */
    private GetRequest getRequest(Context context, String url) {
        return OkGo.get(url).tag(this);
    }

    public Observable<RPHomeBean> getRPHomeList(Context context, String clientID) {
        // The empty braces create an anonymous subclass of RBJsonConvert, which records the bean
        // type in its generic superclass where reflection can read it at runtime. Each method
        // below repeats this form with its own bean.
        return getRequest(context, Utils.toUrl(device, String.format(RPConstant.RP_GET_RP_HOME_LIST, clientID))).getCall(new RBJsonConvert<RPHomeBean>() {}, RxAdapter.create());
    }

    public Observable<RPHistoryBean> getRPHistory(Context context, String chan, String eventId) {
        // Arguments fill the template in order, chan as channel and eventId as eventid; neither is
        // URL-encoded.
        return getRequest(context, Utils.toUrl(device, String.format(RPConstant.RP_GET_RP_HISTORY, chan, eventId))).getCall(new RBJsonConvert<RPHistoryBean>() {}, RxAdapter.create());
    }

    public Observable<RPUserBean> getRPDefaultAuth(Context context) {
        return getRequest(context, Utils.toUrl(device, RPConstant.RP_GET_RP_DEFAULT_AUTH))
                .getCall(new RBJsonConvert<RPUserBean>() {}, RxAdapter.create());
    }

    public Observable<BaseRespose> playRPStation(Context context, String chan) {
        return getRequest(context, Utils.toUrl(device, String.format(RPConstant.RP_PLAY_RP_STATION, chan))).getCall(new RBJsonConvert<BaseRespose>() {}, RxAdapter.create());
    }

    public Observable<RPSongInfo> getRPSongInfo(Context context, String songId) {
        Log.i("zxs", "getRPSongInfo: " + Utils.toUrl(device, String.format(RPConstant.RP_GET_RP_SONG_INFO, songId)));
        return getRequest(context, Utils.toUrl(device, String.format(RPConstant.RP_GET_RP_SONG_INFO, songId))).getCall(new RBJsonConvert<RPSongInfo>() {}, RxAdapter.create());
    }

    public Observable<RPCommentBean> getRPSongComments(Context context, String songId, int offset, int limit, String order) {
        // The ints format as decimal text, so offset 20 and limit 10 give offset=20&limit=10;
        // order is inserted as given.
        return getRequest(context, Utils.toUrl(device, String.format(RPConstant.RP_GET_RP_SONG_COMMENTS, songId, offset, limit, order))).getCall(new RBJsonConvert<RPCommentBean>() {}, RxAdapter.create());
    }

    public Observable<RPUpDownCommentBean> likeRPComment(Context context, String songid, String commentid, boolean like, boolean cancel) {
        // Booleans are sent as digits: like true and cancel false give like=1&cancel=0.
        return getRequest(context, Utils.toUrl(device, String.format(RPConstant.RP_LIKE_RP_COMMENT, songid, commentid, like ? 1 : 0, cancel ? 1 : 0))).getCall(new RBJsonConvert<RPUpDownCommentBean>() {}, RxAdapter.create());
    }

    public Observable<RPRatingBean> ratingRP(Context context, String songid, int score) {
        return getRequest(context, Utils.toUrl(device, String.format(RPConstant.RP_RATING_RP, songid,score))).getCall(new RBJsonConvert<RPRatingBean>() {}, RxAdapter.create());
    }

    public Observable<RPLoginBean> loginRP(Context context, String username, String pwd) {
        try {
            username = URLEncoder.encode(username,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            pwd = URLEncoder.encode(pwd,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getRequest(context, Utils.toUrl(device, String.format(RPConstant.RP_LOGIN_RP, username, pwd))).getCall(new RBJsonConvert<RPLoginBean>() {}, RxAdapter.create());
    }

    public Observable<RPLoginBean> registerRP(Context context, String username, String pwd) {
        try {
            // Encoded as in loginRP before filling the register template.
            username = URLEncoder.encode(username,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            pwd = URLEncoder.encode(pwd,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getRequest(context, Utils.toUrl(device, String.format(RPConstant.RP_REGISTER_RP, username, pwd))).getCall(new RBJsonConvert<RPLoginBean>() {}, RxAdapter.create());
    }

    public Observable<BaseRespose> userValidRP(Context context) {
        return getRequest(context, Utils.toUrl(device, RPConstant.RP_USER_VALID_RP)).getCall(new RBJsonConvert<BaseRespose>() {}, RxAdapter.create());
    }

    public Observable<RPLoginBean> logoutRP(Context context) {
        return getRequest(context, Utils.toUrl(device, RPConstant.RP_LOGOUT_RP)).getCall(new RBJsonConvert<RPLoginBean>() {}, RxAdapter.create());
    }

    public Observable<RPLoginBean> insertRPComment(Context context, String songId, String msg, String cId) {
        try {
            // Only the message is encoded, so a space becomes +; songId and cId go in unchanged.
            // The response is parsed as RPLoginBean.
            msg = URLEncoder.encode(msg,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getRequest(context, Utils.toUrl(device, String.format(RPConstant.RP_INSERT_RP_COMMENT, songId, msg, cId))).getCall(new RBJsonConvert<RPLoginBean>() {}, RxAdapter.create());
    }
}
