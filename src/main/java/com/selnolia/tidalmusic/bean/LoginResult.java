package com.selnolia.tidalmusic.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of a login: the user's id (accountId), its country and the tokens.
 */
public class LoginResult {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("userId")
    private String accountId;
    private String countryCode;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
