/*
 * An HTTP client for a playback device whose host and port come from stored preferences. The two
 * token methods post to the device, block on OkGo's execute(), parse the reply with Gson, and copy
 * the access and refresh tokens into the shared SonyApi instance and local storage. The other
 * methods post commands asynchronously and deliver the result to the caller's AbsCallback. Every
 * method catches exceptions and only prints them. Blocking calls made on Android's main thread
 * fail with NetworkOnMainThreadException, which is also swallowed this way.
 */
package com.selnolia.sonymusiclibrary.api;

import android.content.Context;
import android.text.TextUtils;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusiclibrary.bean.SonyOauthTokenBean;
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase;
import com.selnolia.sonymusiclibrary.devicebean.SonyLoginInfo;

public class SonyDeviceApi {
    /**
     * Created lazily by the first getInstance call. The public constructor can still make separate
     * instances.
     */
    private static SonyDeviceApi deviceApi;
    private String baseUrl = "";
    private final Context mContext;
    private ZcpDevice device;

    /**
     * Calls initHttp immediately, so a stored device must exist. A null device makes
     * device.getHost() throw here.
     */
    public SonyDeviceApi(Context context) {
        this.mContext = context;
        initHttp();
    }

    /**
     * The Context from the first call is kept for the singleton's lifetime. Later calls ignore
     * their argument.
     */
    public static SonyDeviceApi getInstance(Context context) {
        if (deviceApi == null) {
            deviceApi = new SonyDeviceApi(context);
        }
        return deviceApi;
    }

    public void initHttp() {
        device = SPUtil.getDevice(mContext);
        baseUrl = "http://" + device.getHost() + ":" + device.getPort();
    }

    /**
     * Sends the tag and refresh flag, then blocks for the body. Any non-null data object is
     * accepted, even one with an empty access token, and its tokens are pushed to SonyApi and
     * persisted.
     */
    public void getLoginInfo(boolean refresh) {
        try {
            String s = OkGo.<String>post(baseUrl + ApiConstant.GET_DEVICE_LOGIN_INFO)
                    .params("tag", "sonymusic")
                    .params("refresh", refresh)
                    .execute().body().string();
            SonyLoginInfo sonyLoginInfo = new Gson().fromJson(s, SonyLoginInfo.class);
            if (sonyLoginInfo != null && sonyLoginInfo.getData() != null) {
                SonyApi.getInstance(mContext).setAccessToken(sonyLoginInfo.getData().getAccess_token());
                SonyApi.getInstance(mContext).setRefreshToken(sonyLoginInfo.getData().getRefresh_token());
                com.selnolia.sonymusiclibrary.utils.SPUtil.saveSonyToken(mContext, sonyLoginInfo.getData());
            } else {
                // The first attempt (refresh false) retries once with refresh true, so the
                // recursion is at most two calls deep. If the retry also fails, the tokens are
                // cleared to "" and an empty bean is stored.
                if (!refresh) {
                    getLoginInfo(true);
                } else {
                    SonyApi.getInstance(mContext).setAccessToken("");
                    SonyApi.getInstance(mContext).setRefreshToken("");
                    com.selnolia.sonymusiclibrary.utils.SPUtil.saveSonyToken(mContext, new SonyOauthTokenBean());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always requests with refresh true. It returns the new token bean only when the access token
     * is non-empty. It returns null after clearing the tokens when the reply lacks one, and
     * returns null without clearing anything when an exception is thrown.
     */
    public SonyOauthTokenBean refreshToken() {
        try {
            String s = OkGo.<String>post(baseUrl + ApiConstant.GET_DEVICE_LOGIN_INFO)
                    .params("tag", "sonymusic")
                    .params("refresh", true)
                    .execute().body().string();
            SonyLoginInfo sonyLoginInfo = new Gson().fromJson(s, SonyLoginInfo.class);
            if (sonyLoginInfo != null && sonyLoginInfo.getData() != null && !TextUtils.isEmpty(sonyLoginInfo.getData().getAccess_token())) {
                SonyApi.getInstance(mContext).setAccessToken(sonyLoginInfo.getData().getAccess_token());
                SonyApi.getInstance(mContext).setRefreshToken(sonyLoginInfo.getData().getRefresh_token());
                com.selnolia.sonymusiclibrary.utils.SPUtil.saveSonyToken(mContext, sonyLoginInfo.getData());
                return sonyLoginInfo.getData();
            } else {
                SonyApi.getInstance(mContext).setAccessToken("");
                SonyApi.getInstance(mContext).setRefreshToken("");
                com.selnolia.sonymusiclibrary.utils.SPUtil.saveSonyToken(mContext, new SonyOauthTokenBean());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the login JSON as a form field. Network and parse failures reach the callback; the
     * catch only covers errors raised while building the request.
     */
    public void syncTokenInfo(String json, AbsCallback<SonyDeviceBase> callback) {
        try {
            OkGo.<SonyDeviceBase>post(baseUrl + ApiConstant.SYNC_DEVICE_LOGIN_INFO)
                    .params("tag", "sonymusic")
                    .params("loginJson", json)
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards type and itemId unchanged; the callback receives the device's answer.
     */
    public void sonyItemIsFavorite(int type, int itemId, AbsCallback<SonyDeviceBase> callback) {
        try {
            OkGo.<SonyDeviceBase>post(baseUrl + ApiConstant.GET_DEVICE_ITEM_IS_FAVORITE)
                    .params("type", type)
                    .params("itemId", itemId)
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the requested favorite state as isFavorite together with the item's type and id.
     */
    public void sonyFavoriteItemOrCancel(int type, int itemId, boolean isFavorite, AbsCallback<SonyDeviceBase> callback) {
        try {
            OkGo.<SonyDeviceBase>post(baseUrl + ApiConstant.GET_DEVICE_FAVORITE_ITEM)
                    .params("type", type)
                    .params("itemId", itemId)
                    .params("isFavorite", isFavorite)
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards all five play options unchanged as form fields of the same names.
     */
    public void playSonyMusic(int mode, int itemId, boolean isChange, boolean isShuffle, int trackId, AbsCallback<SonyDeviceBase> callback) {
        try {
            OkGo.<SonyDeviceBase>post(baseUrl + ApiConstant.GET_DEVICE_PLAY_SONY_MUSIC)
                    .params("mode", mode)
                    .params("itemId", itemId)
                    .params("isChange", isChange)
                    .params("isShuffle", isShuffle)
                    .params("trackId", trackId)
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The itemId argument is sent under the key "trackId", alongside playType.
     */
    public void playSonyMusicQueue(int itemId, int playType, AbsCallback<SonyDeviceBase> callback) {
        try {
            OkGo.<SonyDeviceBase>post(baseUrl + ApiConstant.GET_DEVICE_PLAY_SONY_MUSIC_QUEUE)
                    .params("trackId", itemId)
                    .params("playType", playType)
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The trackId string is sent under the key "songId", with the favor flag and the service tag.
     */
    public void sonyFavoriteItemOrCancelSync(String trackId, boolean favor, AbsCallback<SonyDeviceBase> callback) {
        try {
            OkGo.<SonyDeviceBase>post(baseUrl + ApiConstant.GET_DEVICE_SYNC_FAVORITE_SONY_MUSIC)
                    .params("tag", "sonymusic")
                    .params("songId", trackId)
                    .params("favor", favor)
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
