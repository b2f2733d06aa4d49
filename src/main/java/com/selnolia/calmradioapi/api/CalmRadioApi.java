/*
 * Wraps a Retrofit service that talks to a device on the local network, whose host and port come
 * from the device saved through SPUtil. getInstance creates one shared instance on first use, and
 * that instance keeps the Context it was first built with. setApiNull drops the instance, so the
 * next getInstance reads the saved device again. The instance methods return Call objects that
 * have not been started, and callers enqueue or execute them. The static helpers build image links
 * on a fixed remote host and stream links that carry the stored user name and token. getQueryToken
 * reads the shared instance's context, so getInstance must have run first.
 */
package com.selnolia.calmradioapi.api;

import android.content.Context;
import android.net.Uri;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.calmradioapi.bean.CalmRadioBaseBean;
import com.selnolia.calmradioapi.bean.CalmRadioChannel;
import com.selnolia.calmradioapi.bean.CalmRadioChannelCategory;
import com.selnolia.calmradioapi.bean.CalmRadioChannelRow;
import com.selnolia.calmradioapi.bean.CalmRadioQuality;
import com.selnolia.calmradioapi.bean.CalmRadioToken;
import com.selnolia.calmradioapi.config.CalmRadioConfig;
import com.selnolia.control.phone.module.music.phoneserver.request.BaseInterceptor;
import com.selnolia.calmradioapi.service.CalmRadioService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * description： calmRadio api接口处理
 */
public class CalmRadioApi {
    //超时
    private static final int DEFAULT_TIMEOUT = 60;
    private String baseUrl = "";
    private ZcpDevice device;
    private Retrofit retrofit;
    private CalmRadioService service;
    private Context mContext;
    private static String CALM_RADIO_IMAGE_HOST = "https://arts.calmradio.com";

    private volatile static CalmRadioApi api;

    public CalmRadioApi(Context mContext) {
        this.mContext = mContext;
        device = SPUtil.getDevice(mContext);
        baseUrl = "http://"+device.getHost()+":"+device.getPort()+"/ZidooMusicControl/v2/";
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor= new HttpLoggingInterceptor();
        // The logging interceptor is installed but set to NONE, so nothing is logged.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClientBuilder.addInterceptor(interceptor);
        // Application interceptors run in the order they are added, so this one sees each request
        // after the logging interceptor.
        httpClientBuilder.addInterceptor(new BaseInterceptor());
        // Only the connect timeout is raised to 60 s; read and write timeouts keep OkHttp's
        // defaults.
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())//此处有坑，这个要添加第一位，不然返回转换不了类
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        service = retrofit.create(CalmRadioService.class);
    }

    /**
     * Once an instance exists, the context argument is ignored, and the first caller's context
     * stays in mContext.
     */
    public static CalmRadioApi getInstance(Context context) {
        if (api == null) {
            api = new CalmRadioApi(context);
        }
        return api;
    }

    /**
     * Clears the cached instance, so the next getInstance builds a new client from the currently
     * saved device.
     */
    public static void setApiNull(){
        if (api != null) {
            api = null;
        }
    }

    public static String getImageUrl(String url) {
        // Plain string concatenation, so url should start with "/"; for example "/a.jpg" becomes
        // the host followed by "/a.jpg".
        return CALM_RADIO_IMAGE_HOST + url;
    }

    public static String getCalmRadioPlayStreamUrl(String url) {
        // Appends a query that starts with "?", so url must not already contain a query string.
        return url + getQueryToken();
    }

    public static String getQueryToken() {
        // Uri.encode escapes the user name and token so that characters such as "&" or spaces
        // cannot split the query. Both values are read through api.mContext.
        return  "?user="+ Uri.encode(CalmRadioConfig.getCalmRadioUserName(api.mContext)) + "&pass=" + Uri.encode(CalmRadioConfig.getCalmRadioAccessToken(api.mContext));
    }

    public static String getBaseImageUrl(){
        return CALM_RADIO_IMAGE_HOST;
    }

    /**
     * Each wrapper passes its arguments straight to the service; the ones tied to a music service
     * pass the same fixed identifier string.
     */
    public Call<CalmRadioToken> getLoginInfo() {
        return service.getLoginInfo("calmradio");
    }

    public Call<CalmRadioBaseBean> loginMusicServicePlatform(String body) {
        return service.loginMusicServicePlatform("calmradio", body);
    }

    public Call<CalmRadioChannel> getCalmRadioChannelInfo(String channelName) {
        return service.getCalmRadioChannelInfo(channelName);
    }

    public Call<List<CalmRadioChannel>> searchCalmRadioChannelInfo(String searchText) {
        return service.searchCalmRadioChannelInfo(searchText);
    }

    public Call<CalmRadioBaseBean> playCalmRadio(String channelName) {
        return service.playCalmRadio(channelName);
    }

    public Call<List<CalmRadioChannelRow>> getCalmRadioMetadataRows() {
        return service.getCalmRadioMetadataRows();
    }

    public Call<List<CalmRadioChannelCategory>> getCalmRadioMetadataCategories(String rowId) {
        return service.getCalmRadioMetadataCategories(rowId);
    }

    public Call<List<CalmRadioChannel>> getCalmRadioMetadataChannels(String categoryId) {
        return service.getCalmRadioMetadataChannels(categoryId);
    }

    /**
     * offset and count page through the list; the home fragment asks for offset 0 with count 6 or
     * 10.
     */
    public Call<List<CalmRadioChannel>> getCalmRadioFavoriteChannels(int offset, int count) {
        return service.getCalmRadioFavoriteChannels(offset, count);
    }

    public Call<List<CalmRadioChannel>> getCalmRadioLastChannels(int offset, int count) {
        return service.getCalmRadioLastChannels(offset, count);
    }

    public Call<CalmRadioBaseBean> isCalmRadioFavoriteChannel(String channelName) {
        return service.isCalmRadioFavoriteChannel(channelName);
    }

    public Call<CalmRadioBaseBean> favoriteCalmRadioChannel(String channelName, boolean favorite) {
        return service.favoriteCalmRadioChannel(channelName, favorite);
    }

    public Call<CalmRadioQuality> getMusicStreamQuality() {
        return service.getMusicStreamQuality("calmradio");
    }

    public Call<CalmRadioBaseBean> setAirAbleStreamQuality(String id) {
        return service.setAirAbleStreamQuality("calmradio", id);
    }

    public Call<CalmRadioBaseBean> favorMusicServiceMusic(String id, boolean favorite) {
        return service.favorMusicServiceMusic("calmradio", id, favorite);
    }

}
