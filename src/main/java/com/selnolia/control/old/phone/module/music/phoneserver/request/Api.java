/*
 * Builds a Retrofit client aimed at the app's current device and sends play-music requests through
 * it. The constructor refuses to build unless the phone's and the device's addresses match up to
 * their last dot, then sets up OkHttp with the shared interceptor and a connect timeout, and
 * creates the ApiService proxy. Each request method passes the service's Observable to
 * toSubscribe, which runs the call on the IO scheduler and delivers results on the main thread.
 */
package com.selnolia.control.old.phone.module.music.phoneserver.request;

import com.selnolia.control.phone.module.music.phoneserver.request.BaseInterceptor;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.module.music.phoneserver.bean.PlayMusicModel;
import com.selnolia.control.phone.module.music.phoneserver.utils.NetUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Api {

    private Retrofit retrofit;
    private ApiService service;
    /**
     * Seconds, applied only to the connect timeout; read and write timeouts keep OkHttp's
     * defaults.
     */
    private static final int DEFAULT_TIMEOUT = 10;

    public Api(Context context) throws Exception {
        App ap = (App) context.getApplicationContext();
        ZcpDevice cpDevice = ap.getDevice();                     //ip 地址检查
        String phoneIp = NetUtils.getIpAddress();
        String deviceIp = cpDevice.getHost();

        if (TextUtils.isEmpty(phoneIp) || TextUtils.isEmpty(deviceIp)) {
            throw new Exception("Not in the same network");
        }

        String phoneNetwork = phoneIp.substring(0, phoneIp.lastIndexOf("."));
        String deviceNetwork = deviceIp.substring(0, deviceIp.lastIndexOf("."));

        if (!phoneNetwork.equals(deviceNetwork)) {
            throw new Exception("Not in the same network");
        } else {
            String baseUrl = String.format("http://%s:%s", cpDevice.getHost(), cpDevice.getPort());
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new BaseInterceptor());

            //设置超时
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

            // The scalars converter is registered first, so it handles String and primitive
            // bodies, while other types such as PlayMusicModel fall through to Gson.
            retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .build();
            service = retrofit.create(ApiService.class);
        }
    }

    /**
     * Subscribing starts the request; the subscriber's callbacks always arrive on the Android main
     * thread.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * The device is told which address is asking and which file path to play; the result arrives
     * through the given subscriber.
     */
    public void playControlDeviceLocalMusic(Subscriber<PlayMusicModel> subscriber, String ipAddress, String musicPath) {
        Log.i("zxs","playControlDeviceLocalMusic: requestIp = " + ipAddress + "   playPath = " + musicPath);
        Observable<PlayMusicModel> observable = service.playControlDeviceLocalMusic(ipAddress,musicPath);
        toSubscribe(observable, subscriber);
    }
}
