/*
 * Wraps a Retrofit service that sends music-platform requests to a device whose host and port come
 * from SPUtil.getDevice. The constructor builds one OkHttp client and one Retrofit instance and
 * binds them to KKBoxDeviceService. getInstance caches that object in a static field, and
 * setApiNull clears it so the next getInstance builds a fresh one. Each request method only
 * forwards its arguments, adding the "kkbox" platform key where the service method takes one. It
 * returns an unexecuted Call, which the caller must execute or enqueue.
 */
package com.selnolia.kkboxapi.api;

import android.content.Context;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.kkboxapi.bean.BoxDeviceBase;
import com.selnolia.kkboxapi.bean.BoxDeviceToken;
import com.selnolia.kkboxapi.bean.BoxQualityQuery;
import com.selnolia.control.phone.module.music.phoneserver.request.BaseInterceptor;
import com.selnolia.kkboxapi.service.KKBoxDeviceService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class KKBoxDeviceApi {
    private Context mContext;
    /**
     * Connect timeout in seconds; the read and write timeouts stay at OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 60;
    private Retrofit retrofit;
    private KKBoxDeviceService service;
    /**
     * Cached instance returned by getInstance; it is volatile so a reset through setApiNull is
     * seen by other threads.
     */
    private static volatile KKBoxDeviceApi api;
    private String baseUrl = "";
    private ZcpDevice device;
    public KKBoxDeviceApi(Context context){
        mContext = context;
        device = SPUtil.getDevice(mContext);
        baseUrl = "http://" + device.getHost() + ":" + device.getPort();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor pass requests and responses through without logging
        // anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new BaseInterceptor());
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        service = retrofit.create(KKBoxDeviceService.class);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Only the first caller's
     * context is used, and later contexts are ignored until setApiNull is called.
     */
    public static synchronized KKBoxDeviceApi getInstance(Context context) {
        if (api == null){
            api = new KKBoxDeviceApi(context);
        }
        return api;
    }

    public static void setApiNull(){
        if (api != null){
            api = null;
        }
    }

    /**
     * 获取token
     * @param isFresh
     */
    public Call<BoxDeviceToken> getBoxToken(boolean isFresh) {
        return service.getMusicServicePlatformLoginInfo("kkbox", isFresh);
    }

    /**
     * 是否喜欢
     * @param type
     * @param itemId
     */
    public Call<BoxDeviceBase> isKKBoxFavorite(int type, String itemId) {
        return service.isKKBoxFavorite(type, itemId);
    }

    /**
     * 获取音质配置
     */
    public Call<BoxQualityQuery> getMusicStreamQuality() {
        return service.getMusicStreamQuality("kkbox");
    }

    public Call<BoxDeviceBase> setMusicStreamQuality(String quality){
        return service.setMusicStreamQuality("kkbox", quality);
    }

    /**
     * 播放
     * @param mode
     * @param itemId
     * @param isChange
     * @param isShuffle
     * @param trackId
     */
    public Call<BoxDeviceBase> playKKBoxMusic(int mode, String itemId, boolean isChange, boolean isShuffle, String trackId) {
        return service.playKKBoxMusic(mode, itemId, isChange, isShuffle, trackId);
    }

    /**
     * 加入播放队列
     * @param trackId
     * @param parentId
     * @param playType
     */
    public Call<BoxDeviceBase> playKKBoxMusicToPlayQueue(String trackId, String parentId, int playType) {
        return service.playKKBoxMusicToPlayQueue(trackId, parentId, playType);
    }

    /**
     * 喜欢或取消喜欢
     * @param type
     * @param itemId
     * @param isFavorite
     */
    public Call<BoxDeviceBase> favoriteOrCancelKKBoxItem(int type, String itemId, boolean isFavorite) {
        return service.favoriteOrCancelKKBoxItem(type, itemId, isFavorite);
    }

    /**
     * 喜欢或取消喜欢单曲
     * @param trackId
     * @param isFavorite
     */
    public Call<BoxDeviceBase> favorMusicServiceMusic(String trackId, boolean isFavorite) {
        return service.favorMusicServiceMusic("kkbox", trackId, isFavorite);
    }

    /**
     * 登录信息，退出登录时为 "logout"
     * @param loginInfo
     */
    public Call<BoxDeviceBase> loginMusicServicePlatform(String loginInfo) {
        return service.loginMusicServicePlatform("kkbox", loginInfo);
    }

    /**
     * 退出登录
     */
    public Call<BoxDeviceBase> logout(){
        // Logout is a login call whose login info is the literal "logout".
        return loginMusicServicePlatform("logout");
    }

}
