/*
 * Declares the two OAuth2 token requests, both posted as form-encoded fields to the same token
 * path and parsed into BoxToken.
 */
package com.selnolia.kkboxapi.service;

import com.selnolia.kkboxapi.bean.BoxToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface KKBoxAuthService {
    @FormUrlEncoded
    @POST("/oauth2/token")
    Call<BoxToken> getLoginToken(@Field("grant_type") String grantType,
                                 @Field("client_id") String clientId,
                                 @Field("client_secret") String clientSecret,
                                 @Field("code") String code);

    /**
     * Sends only the grant type and refresh token, with no client id or secret fields, unlike the
     * code exchange above.
     */
    @FormUrlEncoded
    @POST("/oauth2/token")
    Call<BoxToken> getRefreshToken(@Field("grant_type") String grantType, @Field("refresh_token") String refreshToken);
}
