/*
 * Talks to a single media server whose address, token, language flag and HTTPS flag come from
 * PlexConfig, exposing library sections, paged browsing, filters, recently added music and
 * metadata detail requests. The constructor reads that configuration once to fix Retrofit's base
 * URL and builds an OkHttp client using the platform's default trust manager. Every request method
 * calls initSeverInfo again so the token, language and scheme reflect current settings.
 * Asynchronous methods route through toSubscribe (IO thread in, main thread out), while
 * getPlexServerMediaList runs synchronously and returns the body or null. Because the base URL is
 * fixed per instance, resetPlexServerApi followed by getInstance is needed to point relative-path
 * requests at a new server.
 */
package com.zalnorel.plexapi;

import android.content.Context;

import com.zalnorel.plexapi.bean.PlexCategoryInfo;
import com.zalnorel.plexapi.bean.PlexMediaDetailInfo;
import com.zalnorel.plexapi.bean.PlexMediaInfo;
import com.zalnorel.plexapi.bean.PlexRecentlyAddMusic;
import com.zalnorel.plexapi.bean.PlexSectionInfo;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.plexapi.interceptor.BaseInterceptor;
import com.zalnorel.plexapi.service.PlexMediaService;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.garrotec.tool.net.SSLSocketClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlexServerApi {
    private Context mContext;
    private PlexMediaService service;

    private static final int DEFAULT_TIMEOUT = 60;
    /**
     * Created lazily by getInstance and cleared by resetPlexServerApi; it keeps the Context from
     * the call that created it.
     */
    public static volatile PlexServerApi api;

    /**
     * These four fields are overwritten by initSeverInfo at construction and before each request,
     * so they always hold the latest PlexConfig values read.
     */
    private String serverUrl;
    private String authToken;
    private boolean isHttps;
    private boolean isZh;

    public static PlexServerApi getInstance(Context context) {
        if (api == null){
            api = new PlexServerApi(context);
        }
        return api;
    }

    /**
     * The next getInstance then builds a new client whose base URL is read again from PlexConfig;
     * anyone still holding the old instance keeps using the old base URL.
     */
    public void resetPlexServerApi(){
        api = null;
    }

    public PlexServerApi(Context context){
        mContext = context;
        initSeverInfo();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logInterceptor);
        builder.addInterceptor(new BaseInterceptor());
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // The socket factory and the trust manager passed to OkHttp come from the same
        // X509TrustManager, so OkHttp's certificate checks match what the sockets actually trust.
        X509TrustManager trustManager = defaultTrustManager();
        builder.sslSocketFactory(defaultSslSocketFactory(trustManager), trustManager);
        builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(serverUrl)
                .build();
        service = retrofit.create(PlexMediaService.class);
    }

    /**
     * Initialising the factory with a null KeyStore selects the system default trust store; the
     * first X509TrustManager found is returned, and if none exists or a security exception occurs
     * an IllegalStateException aborts the constructor.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    private static SSLSocketFactory defaultSslSocketFactory(X509TrustManager trustManager) {
        try {
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the platform choose its default.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs at construction and again at the start of every request method; the stored address must
     * be non-null, since replaceAll is called on it.
     */
    private void initSeverInfo() {
        serverUrl = PlexConfig.getServerAddress(mContext);
        authToken = PlexConfig.getPlexAuthToken(mContext);
        isZh = PlexConfig.isZh(mContext);
        isHttps = PlexConfig.isHttpsRequired(mContext);
        if (isHttps){
            serverUrl = serverUrl.replaceAll("http:", "https:");
        }else {
            serverUrl = serverUrl.replaceAll("https:", "http:");
        }
    }


    private  <T>  void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }


    public void getPlexServerSections(Subscriber<PlexSectionInfo> s) {
        // Refreshes token and language only; the Retrofit base URL chosen at construction does not
        // change.
        initSeverInfo();
        Map<String,Object> params = new HashMap<>();
        params.put("X-Plex-Token",authToken);
        // Each request sends "zh" when PlexConfig reports the Chinese locale and "en" otherwise.
        params.put("X-Plex-Language",isZh ? "zh" : "en");
        toSubscribe(service.getPlexLibrarySections(params), s);
    }

    public void getPlexServerMusicDatas(
            Subscriber<PlexMediaInfo> s,
            String key,
            String sort,
            int startIndex,
            int pageSize,
            boolean isLoadAll,
            Map<String, Object> filterParams
    ) {
        initSeverInfo();
        Map<String,Object> params = new HashMap<>();
        // Filter entries are copied first, so the fixed keys put afterwards win on a clash: a
        // filter named "sort" is replaced by the sort argument.
        if (filterParams != null && !filterParams.isEmpty()){
            Iterator<String> iterator = filterParams.keySet().iterator();
            while (iterator.hasNext()){
                String filterKey = iterator.next();
                params.put(filterKey,filterParams.get(filterKey));
            }
        }
        params.put("sort",sort);
        // Paging is sent only when not loading everything; with startIndex 40 and pageSize 20 the
        // server is asked for items 40 to 59. With isLoadAll true, both values are ignored.
        if (!isLoadAll){
            params.put("X-Plex-Container-Start", startIndex);
            params.put("X-Plex-Container-Size", pageSize);
        }
        params.put("X-Plex-Token",authToken);
        params.put("X-Plex-Language",isZh ? "zh" : "en");
        params.put("includeMeta",1);
        toSubscribe(service.getPlexSectionMusicDatas(key,params), s);
    }

    public void getPlexMovieFilterSecondaryDatas(Subscriber<PlexCategoryInfo> s,String key) {
        initSeverInfo();
        Map<String,Object> params = new HashMap<>();
        params.put("X-Plex-Token",authToken);
        params.put("X-Plex-Language",isZh ? "zh" : "en");
        toSubscribe(service.getPlexFilterSecondary(key,params), s);
    }


    public void loadServerRecentlyAddedMusic(Subscriber<PlexRecentlyAddMusic> s, boolean isLoadAll, int startIndex, int pageSize){
        initSeverInfo();
        Map<String,Object> params = new HashMap<>();
        params.put("X-Plex-Token",authToken);
        if (!isLoadAll){
            params.put("X-Plex-Container-Start", startIndex);
            params.put("X-Plex-Container-Size", pageSize);
        }
        params.put("X-Plex-Language",isZh ? "zh" : "en");
        toSubscribe(service.getPlexRecentlyAddedMusics(params), s);
    }

    public void getPlexMediaDetailInfo(Subscriber<PlexMediaDetailInfo> s,String metaKey,boolean includePopularLeaves){
        initSeverInfo();
        Map<String,Object> params = new HashMap<>();
        params.put("X-Plex-Token",authToken);
        params.put("X-Plex-Language",isZh ? "zh" : "en");
        params.put("checkFiles",1);
        params.put("includeMeta",1);
        if (includePopularLeaves){
            params.put("includePopularLeaves",1);
        }
        // Built from the freshly read address, so unlike relative-path requests it follows the
        // current setting; the two strings are joined with no separator, so the slash must come
        // from one of them.
        String mUrl = serverUrl + metaKey;
        toSubscribe(service.getPlexMediaDetailInfo(mUrl,params), s);
    }

    public void getPlexMusicArtistPopTracks(Subscriber<PlexMediaDetailInfo> s, String artistId) {
        initSeverInfo();
        Map<String,Object> params = new HashMap<>();
        params.put("X-Plex-Token",authToken);
        params.put("X-Plex-Language",isZh ? "zh" : "en");
        // Same concatenation as the detail request: the artist key is appended directly to the
        // current server address.
        String mUrl = serverUrl + artistId;
        toSubscribe(service.getMusicPopularTracks(mUrl,params), s);
    }

    /**
     * Blocks the calling thread on execute(), so it must be called off the Android main thread. It
     * returns null when an IOException occurs or the body is null, and mUrl must be non-null.
     * Token and language are added only if mUrl does not already contain them, which avoids
     * sending those parameters twice.
     */
    public PlexMediaDetailInfo getPlexServerMediaList(String mUrl){
        try {
            initSeverInfo();
            Map<String,Object> params = new HashMap<>();
            if (!mUrl.contains("X-Plex-Token")){
                params.put("X-Plex-Token",authToken);
            }
            if (!mUrl.contains("X-Plex-Language")){
                params.put("X-Plex-Language",isZh ? "zh" : "en");
            }
            PlexMediaDetailInfo info = service.getPlexSectionMediaList(mUrl,params).execute().body();
            // Retrofit's body() is null for non-2xx responses, so an HTTP error also ends in the
            // null return below.
            if (info!= null){
                return info;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
