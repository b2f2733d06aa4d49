/*
 * Builds one shared Retrofit client for the open music API and hands out feature-specific model
 * objects that all reuse it. The constructor first copies the client id, secret, both tokens and
 * the enkey from NeteaseCloudConfig into public fields. It then builds an OkHttp client with
 * BaseInterceptor and equal timeouts, and wraps that client in Retrofit with scalar and Gson
 * converters and an RxJava call adapter. getInstance caches the first instance in the static api
 * field, and the login and podcast models are also given that cached instance.
 */
package com.zalnorel.neteaseapi;

import android.content.Context;

import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.neteaseapi.interceptor.BaseInterceptor;
import com.zalnorel.neteaseapi.model.AlbumApiModel;
import com.zalnorel.neteaseapi.model.ArtistApiModel;
import com.zalnorel.neteaseapi.model.DownloadApiModel;
import com.zalnorel.neteaseapi.model.FmApiModel;
import com.zalnorel.neteaseapi.model.LoginApiModel;
import com.zalnorel.neteaseapi.model.LyricApiModel;
import com.zalnorel.neteaseapi.model.MyPlaylistApiModel;
import com.zalnorel.neteaseapi.model.PlayBiLogApiModel;
import com.zalnorel.neteaseapi.model.PodcastApiModel;
import com.zalnorel.neteaseapi.model.RecommendApiModel;
import com.zalnorel.neteaseapi.model.SearchApiModel;
import com.zalnorel.neteaseapi.model.SongApiModel;
import com.zalnorel.neteaseapi.model.UserApiModel;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NeteaseApi {
    /**
     * Seconds, used alike for the connect, read and write timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 60;//设置默认超时时长
    /**
     * Every relative path declared by the model interfaces resolves against this base, and
     * Retrofit.Builder.build() fails without a base URL.
     */
    private static String BASE_URL = "https://openapi.music.163.com";
    public static String NETEASE_AUTH_URL = "https://music.163.com/st/platform/oauth/authorize";

    public static String NETEASE_TOS_URL = "https://st.music.163.com/official-terms/service";

    public static String NETEASE_PRIVACY_URL="https://st.music.163.com/official-terms/privacy";

    private Retrofit retrofit;
    public Context mContext;
    public String CLIENT_ID = "";
    public String CLIENT_SECRET = "";
    public String REFRESHTOKEN = "";
    public String ACCESSTOKEN = "";
    public String NETEASE_ENKEY = "";

    /**
     * Re-reads the client id, secret and both tokens from config so later readers of these public
     * fields see stored changes. NETEASE_ENKEY keeps the value the constructor read. Uses
     * mContext, so it works only after the constructor has set it.
     */
    public void initToken(){
        CLIENT_ID = NeteaseCloudConfig.getNeteaseClientId(mContext);
        CLIENT_SECRET = NeteaseCloudConfig.getNeteaseClientSecret(mContext);
        REFRESHTOKEN = NeteaseCloudConfig.getNeteaseRefreshToken(mContext);
        ACCESSTOKEN = NeteaseCloudConfig.getNeteaseAccessToken(mContext);
    }

    public NeteaseApi(Context context) {
        mContext = context;
        CLIENT_ID = NeteaseCloudConfig.getNeteaseClientId(context);
        CLIENT_SECRET = NeteaseCloudConfig.getNeteaseClientSecret(context);
        REFRESHTOKEN = NeteaseCloudConfig.getNeteaseRefreshToken(context);
        ACCESSTOKEN = NeteaseCloudConfig.getNeteaseAccessToken(context);
        NETEASE_ENKEY = NeteaseCloudConfig.getNeteaseEnKey(context);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added with addInterceptor, so it runs on every call made through any model built from
        // this Retrofit.
        builder.addInterceptor(new BaseInterceptor(context));
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//设置超时时间
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//设置读取超时时间
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//设置写入超时时间

        retrofit= new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
    }

    /**
     * Set by the first getInstance call only; the Context passed to any later call is ignored and
     * the cached object is returned.
     */
    public volatile static NeteaseApi api;

    public static NeteaseApi getInstance(Context context) {
        if (api == null) {
            api = new NeteaseApi(context);
        }
        return api;
    }

    /**
     * Joins query parameters onto the authorize URL: the current CLIENT_ID, a fixed state value,
     * clientType=android and a fixed redirect. No URL encoding is applied, so CLIENT_ID appears
     * exactly as stored.
     */
    public String getNeteaseAuthLoginUrl() {
        return NETEASE_AUTH_URL + "?clientId=" + CLIENT_ID + "&state=example_state&clientType=android&redirectUrl=https://www.vendor.example/";
    }

    /**
     * Passes the static api field rather than this; the two match only when this object came from
     * getInstance.
     */
    public LoginApiModel getLoginApiModel() {
        return new LoginApiModel(api, retrofit);
    }


    /**
     * Each getter builds a new model on every call, and the models share only the Retrofit client.
     */
    public UserApiModel getUserApiModel() {
        return new UserApiModel(retrofit);
    }

    public RecommendApiModel getRecommendApiModel() {
        return new RecommendApiModel(retrofit);
    }

    public SearchApiModel getSearchApiModel() {
        return new SearchApiModel(retrofit);
    }

    public MyPlaylistApiModel getMyPlaylistApiModel(){
        return new MyPlaylistApiModel(retrofit);
    }

    public SongApiModel getSongApiModel(){
        return new SongApiModel(retrofit);
    }

    public PodcastApiModel getPodCastApiModel(){
        return new PodcastApiModel(api, retrofit);
    }

    public AlbumApiModel getAlbumApiModel(){
        return new AlbumApiModel(retrofit);
    }

    public ArtistApiModel getArtistApiModel(){
        return new ArtistApiModel(retrofit);
    }

    public DownloadApiModel getDownloadApiModel(){
        return new DownloadApiModel(retrofit);
    }

    public FmApiModel getFmApiModel(){
        return new FmApiModel(retrofit);
    }

    public LyricApiModel getLyricApiModel(){
        return new LyricApiModel(retrofit);
    }

    public PlayBiLogApiModel getPlayBiLogApiModel(){
        return new PlayBiLogApiModel(retrofit);
    }
}
