/*
 * Wraps account-level endpoints behind a Retrofit PlexMediaService built once against a fixed base
 * URL, delivering each result to an RxJava Subscriber. Every public method builds a query map
 * carrying the device identifier read at construction and hands the service's Observable to
 * toSubscribe, so work runs on the IO scheduler and callbacks arrive on the Android main thread.
 * The PIN and auth-state methods send only that identifier. The resource, account and user-switch
 * methods also send whatever user token PlexConfig holds at call time.
 */
package com.zalnorel.plexapi;

import android.content.Context;
import android.text.TextUtils;

import com.zalnorel.plexapi.bean.PlexAccountInfo;
import com.zalnorel.plexapi.bean.PlexPinCodeInfo;
import com.zalnorel.plexapi.bean.PlexPinCodeInfoV2;
import com.zalnorel.plexapi.bean.PlexResource;
import com.zalnorel.plexapi.bean.PlexUserInfo;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.plexapi.interceptor.BaseInterceptor;
import com.zalnorel.plexapi.service.PlexMediaService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlexApi {

    private static final String BASE_URL = "https://plex.tv/";
    private static final int DEFAULT_TIMEOUT = 60;
    /**
     * Shared instance created lazily by getInstance; it keeps the Context passed on the first
     * call.
     */
    public static volatile PlexApi api;
    private Context mContext;
    private PlexMediaService service;

    /**
     * Read once in the constructor and sent as X-Plex-Client-Identifier by every request method
     * below, so all requests from one instance present the same identifier.
     */
    private String identifier;

    public PlexApi(Context context){
        mContext = context;
        identifier = PlexConfig.getDeviceSerialNumber(context);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logInterceptor);
        builder.addInterceptor(new BaseInterceptor());
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Retrofit tries converters in the order added, so String and primitive response types are
        // handled by the scalars converter and all other types are parsed as JSON by Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        service = retrofit.create(PlexMediaService.class);
    }

    /**
     * Only the first call constructs the client; later calls return it unchanged and ignore their
     * context argument.
     */
    public static PlexApi getInstance(Context context) {
        if (api == null){
            api = new PlexApi(context);
        }
        return api;
    }


    /**
     * Subscribes on the IO scheduler and observes on the main thread, so the Subscriber's onNext,
     * onError and onCompleted may update UI directly.
     */
    private  <T>  void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }


    /**
     * Sends strong=true with the product name and identifier; the result is delivered as
     * PlexPinCodeInfo.
     */
    public void generatePinCode(Subscriber<PlexPinCodeInfo> s){
        Map<String,Object> params = new HashMap<>();
        params.put("strong",true);
        params.put("X-Plex-Product", "Example Player");
        params.put("X-Plex-Client-Identifier", identifier);
        toSubscribe(service.genratePinCode(params),s);
    }

    /**
     * Same parameters as generatePinCode, but calls the V2 service method and delivers
     * PlexPinCodeInfoV2.
     */
    public void generatePinCodeV2(Subscriber<PlexPinCodeInfoV2> s){
        Map<String,Object> params = new HashMap<>();
        params.put("strong",true);
        params.put("X-Plex-Product", "Example Player");
        params.put("X-Plex-Client-Identifier", identifier);
        toSubscribe(service.genratePinCodeV2(params),s);
    }

    /**
     * No token is sent, so this lookup by id works before any user token has been stored.
     */
    public void queryPlexAuthState(Subscriber<PlexPinCodeInfo> s,long id){
        Map<String,Object> params = new HashMap<>();
        params.put("X-Plex-Client-Identifier", identifier);
        toSubscribe(service.queryPlexAuthState(id,params),s);
    }

    public void getAuthTokenInfoV2(Subscriber<PlexPinCodeInfoV2> s,long id){
        Map<String,Object> params = new HashMap<>();
        params.put("X-Plex-Client-Identifier", identifier);
        toSubscribe(service.getPlexAuthTokenV2(id,params),s);
    }

    public void getPlexServerResouresInfo(Subscriber<List<PlexResource>> s){
        // The token is fetched from PlexConfig on each call rather than cached, so a token saved
        // after this instance was built is still used.
        String mTkoen = PlexConfig.getUserToken(mContext);
        Map<String,Object> params = new HashMap<>();
        params.put("X-Plex-Token", mTkoen);
        params.put("X-Plex-Client-Identifier", identifier);
        toSubscribe(service.getPlexServerResources(params),s);
    }

    public void getPlexServerAccountInfo(Subscriber<PlexAccountInfo> s){
        String plexAuthToken = PlexConfig.getUserToken(mContext);
        Map<String,Object> params = new HashMap<>();
        params.put("X-Plex-Token", plexAuthToken);
        params.put("X-Plex-Client-Identifier", identifier);
        toSubscribe(service.getPlexAccountInfoList(params),s);
    }

    public void switchPlexAccountUser(Subscriber<PlexUserInfo> s,String uuid,String pin){
        String plexAuthToken = PlexConfig.getUserToken(mContext);
        Map<String,Object> params = new HashMap<>();
        params.put("X-Plex-Token", plexAuthToken);
        params.put("X-Plex-Client-Identifier", identifier);
        // TextUtils.isEmpty is true for both null and "", so the pin parameter is sent only when
        // the caller supplies actual characters.
        if (!TextUtils.isEmpty(pin)){
            params.put("pin",pin);
        }
        toSubscribe(service.switchPlexAccount(uuid,params),s);
    }

}
