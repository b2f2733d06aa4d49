package com.selnolia.control.phone.module.music.phoneserver.request;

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

    /**
     * In seconds, and applied only to connecting; read and write timeouts stay at OkHttp's
     * defaults.
     */
    private static final int DEFAULT_TIMEOUT = 10;


    private Retrofit retrofit;

    private ApiService service;

    public Api(Context context) throws Exception{
        App app = (App) context.getApplicationContext();
        ZcpDevice device = app.getDevice();
        String currentIp = NetUtils.getIpAddress();
        String host = device.getHost();
        if(TextUtils.isEmpty(currentIp)||TextUtils.isEmpty(host)){
            throw new Exception("Not in the same network");
        }
        //处理ip处理
        String ipFront=currentIp.substring(0,currentIp.lastIndexOf("."));
        String hostFront=host.substring(0,host.lastIndexOf("."));
        if(!ipFront.equals(hostFront)){
            throw new Exception("Not in the same network");
        }
        String baseUrl = String.format("http://%s:%s", device.getHost(), device.getPort());
        //定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        //在构造方法中，将BaseInterceptor添加给OkHttp
        httpClientBuilder.addInterceptor(new BaseInterceptor());
        //设置超时
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        //Retrofit实例化
        retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

        service = retrofit.create(ApiService.class);
    }

    /**
     * Running the call on io keeps network work off the main thread, and observing on the main
     * thread lets subscribers such as AbsAPICallback show toasts.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Both values are sent unchanged as the requestIp and playPath query parameters.
     */
    public void playControlDeviceLocalMusic(Subscriber<PlayMusicModel> subscriber, String requestIp, String playPath){
        Log.i("zxs", "playControlDeviceLocalMusic: requestIp = " + requestIp + "   playPath = " + playPath);
        Observable<PlayMusicModel> observable = service.playControlDeviceLocalMusic( requestIp,playPath);
        toSubscribe(observable, subscriber);
    }
}
