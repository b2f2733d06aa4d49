package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth token, stored as it comes; getAuthorization joins the type and the access token.
 */
public class BoxToken {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
