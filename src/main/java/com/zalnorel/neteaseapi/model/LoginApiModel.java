/*
 * Drives client login against a Retrofit-generated login service: anonymous login, QR-code
 * retrieval and status queries, exchange of an auth code for an access token, and token refresh.
 * Client credentials are read from the NeteaseApi instance passed in. A successful refresh stores
 * the new tokens through NeteaseCloudConfig, reinitialises the shared NeteaseApi and, when a
 * device is known, forwards the tokens to it.
 */
package com.zalnorel.neteaseapi.model;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.AccessToken;
import com.zalnorel.neteaseapi.bean.LoginToken;
import com.zalnorel.neteaseapi.bean.QRCode;
import com.zalnorel.neteaseapi.bean.QRCodeStatus;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.LoginApiService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginApiModel {
    private LoginApiService service;

    private NeteaseApi api;
    public LoginApiModel(NeteaseApi api, Retrofit retrofit) {
        this.api = api;
        service = retrofit.create(LoginApiService.class);
    }

    private LoginApiService getLoginApiModel(Retrofit retrofit){
        return retrofit.create(LoginApiService.class);
    }

    /**
     * Network work runs on the IO scheduler and subscriber callbacks run on the Android main
     * thread.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    public void anonymousLogin(Subscriber<ApiResult<LoginToken>> subscriber){
        Observable<ApiResult<LoginToken>> observable = service.anonymousLogin(api.CLIENT_ID);
        toSubscribe(observable, subscriber);
    }

    /**
     * size and cacheKey go to the service unchanged; getQRCodeStatus also takes a cacheKey,
     * together with the client id.
     */
    public void getLoginQRCode(Subscriber<ApiResult<QRCode>> subscriber, int size, String cacheKey){
        Observable<ApiResult<QRCode>> observable = service.getLoginQRCode(size, cacheKey);
        toSubscribe(observable, subscriber);
    }

    public void getQRCodeStatus(Subscriber<ApiResult<QRCodeStatus>> subscriber, String cacheKey){
        Observable<ApiResult<QRCodeStatus>> observable = service.getQRCodeStatus(cacheKey, api.CLIENT_ID);
        toSubscribe(observable, subscriber);
    }

    public void getAccessToken(Subscriber<ApiResult<AccessToken>> subscriber, String authCode){
        Observable<ApiResult<AccessToken>> observable = service.getAccessTokenByCode(authCode);
        toSubscribe(observable, subscriber);
    }
    
    /**
     * Blocking refresh that uses the client id, secret and refresh token held by api. It returns
     * true only when the body is successful and carries token data. A successful reply with no
     * data leaves the stored tokens untouched and returns false, as do a null body and an
     * IOException.
     */
    public boolean refreshToken(Context context){
        try {
            retrofit2.Response<ApiResult<AccessToken>> response = service.refreshToken(api.CLIENT_ID,api.CLIENT_SECRET,api.REFRESHTOKEN).execute();
            ApiResult<AccessToken> result = response.body();
            if (result != null) {
                if (result.isSuccess()){
                    AccessToken data = result.getData();
                    if (data != null){
                        NeteaseCloudConfig.setNeteaseAccessToken(context,data.getAccessToken());
                        NeteaseCloudConfig.setNeteaseRefreshToken(context,data.getRefreshToken());
                        // Called only after both new tokens are written, so the reinitialisation
                        // happens with them already stored.
                        NeteaseApi.getInstance(context).initToken();
                        Log.i("ntk","网易云音乐token刷新成功");
                        // This cast requires the application context to be the App subclass; a
                        // null device skips the upload, but the method still returns true.
                        ZcpDevice device = ((App) context.getApplicationContext()).getDevice();
                        if (device != null) {
                            // Uri.encode percent-escapes each token, so a character such as '+'
                            // becomes %2B instead of breaking the query string. The request is
                            // asynchronous and its callback is empty, so the method's result never
                            // depends on it.
                            OkGo.get(Utils.toUrl(device, String.format("/SelnoliaMusicControl/v2/saveNeteaseCloudLoginInfo?accessToken=%s&refreshToken=%s", Uri.encode(data.getAccessToken()), Uri.encode(data.getRefreshToken())))).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                }
                            });
                        }
                        return true;
                    }
                }else {
                    // Refresh rejected: fall back to the default token and drop the refresh token
                    NeteaseCloudConfig.setNeteaseAccessToken(context,"YOUR_DEFAULT_ACCESS_TOKEN");
                    NeteaseCloudConfig.setNeteaseRefreshToken(context,"");
                    NeteaseApi.getInstance(context).initToken();
                }
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return false;
    }
}
