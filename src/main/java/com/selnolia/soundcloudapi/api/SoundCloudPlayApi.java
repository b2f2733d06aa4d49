package com.selnolia.soundcloudapi.api;

import android.content.Context;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.google.gson.Gson;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.selnolia.soundcloudapi.bean.SoundBaseBean;
import com.selnolia.soundcloudapi.bean.SoundLoginInfo;
import com.selnolia.soundcloudapi.bean.SoundMusicServerLoginInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 通过设备上的ZidooMusicControl接口控制SoundCloud播放与登录
 */
public class SoundCloudPlayApi {
    private String baseUrl = "";
    private SoundCloudPlayService soundCloudPlayService;
    private static volatile SoundCloudPlayApi api;
    private Context context;
    private ZcpDevice device;

    public SoundCloudPlayApi(Context context) {
        this.context = context;
        this.device = SPUtil.getDevice(context);
        baseUrl = "http://" + device.getHost() + ":" + device.getPort();
        // init reads baseUrl, so it has to run after the assignment above.
        init();
    }

    /**
     * A cached instance keeps its original device, so a changed host or port takes effect only
     * after newInstance or setNull.
     */
    public static SoundCloudPlayApi getInstance(Context context) {
        if (api == null) {
            api = new SoundCloudPlayApi(context);
        }
        return api;
    }

    public static SoundCloudPlayApi newInstance(Context context) {
        api = new SoundCloudPlayApi(context);
        return api;
    }

    public static void setNull() {
        if (api != null) {
            api = null;
        }
    }

    public void init() {
        soundCloudPlayService = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkhttpInstance())
            .build()
            .create(SoundCloudPlayService.class);
    }

    public OkHttpClient getOkhttpInstance() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("soundcloudapi");
        OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(7000, TimeUnit.MILLISECONDS)
            .connectTimeout(7000, TimeUnit.MILLISECONDS).addInterceptor(loggingInterceptor)
            .build();
        return client;
    }

    /**
     * 播放SoundCloud音乐
     *
     */
    public Call<SoundBaseBean> playSoundCloudMusic(int mode,String itemId,boolean isChange,boolean isShuffle,String trackId) {
        return soundCloudPlayService.playSoundCloudMusic(mode,itemId,isChange,isShuffle,trackId);
    }

    /**
     * 登录SoundCloud
     */
    public Call<SoundBaseBean> loginMusicServicePlatform(SoundLoginInfo soundLoginInfo) {
        // The login info travels as Gson-serialized JSON text in the loginJson query parameter,
        // under the soundcloud tag.
        return soundCloudPlayService.loginMusicServicePlatform("soundcloud", new Gson().toJson(soundLoginInfo));
    }

    /**
     * 登出SoundCloud
     */
    public Call<SoundBaseBean> loginOut() {
        // Logout reuses the login endpoint and sends the literal text logout where the JSON would
        // go.
        return soundCloudPlayService.loginMusicServicePlatform("soundcloud", "logout");
    }

    /**
     * 获取SoundCloud登录信息
     * @param isReFresh 用来判断是否重新刷新token
     */
    public Call<SoundMusicServerLoginInfo> getMusicServicePlatformLoginInfo(boolean isReFresh) {
        return soundCloudPlayService.getMusicServicePlatformLoginInfo("soundcloud", isReFresh);
    }
}
