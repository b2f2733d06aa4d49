/*
 * Declares the login endpoints: an anonymous login, a QR code key request and its status poll,
 * exchanging a grant code for an access token, and refreshing that token. Four methods return
 * Observables. The refresh returns a Call, so a caller can run it synchronously.
 */
package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.bean.AccessToken;
import com.zalnorel.neteaseapi.bean.LoginToken;
import com.zalnorel.neteaseapi.bean.QRCode;
import com.zalnorel.neteaseapi.bean.QRCodeStatus;
import com.zalnorel.neteaseapi.response.ApiResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApiService {


    /**
     * Sends the key together with clientId and returns a QRCodeStatus, so it can be called again
     * to check progress.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/oauth2/device/login/qrcode/get")
    Observable<ApiResult<QRCodeStatus>> getQRCodeStatus(@Field("key") String key, @Field("clientId") String clientId);


    /**
     * The device type goes out under "type", along with an expiredKey string.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/user/oauth2/qrcodekey/get/v2")
    Observable<ApiResult<QRCode>> getLoginQRCode(@Field("type") int deviceType, @Field("expiredKey") String expiredKey);


    /**
     * Needs only the clientId and returns a LoginToken.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/oauth2/login/anonymous")
    Observable<ApiResult<LoginToken>> anonymousLogin(@Field("clientId") String clientId);


    /**
     * Trades a grantCode for an AccessToken.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/user/oauth2/token/get/v2")
    Observable<ApiResult<AccessToken>> getAccessTokenByCode(@Field("grantCode") String grantCode);


    /**
     * Sends the client id, client secret and refresh token as form fields. Because it returns a
     * Call, the caller can execute it on its own thread.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/user/oauth2/token/refresh/v2")
    Call<ApiResult<AccessToken>> refreshToken(@Field("clientId") String clientId,
                                              @Field("clientSecret") String clientSecret
                                                    , @Field("refreshToken") String refreshToken);


}
