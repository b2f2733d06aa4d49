package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * OAuth token of the music hub, as the token call and the device's login info give it; it is
 * stored and handed to the device as it comes.
 */
public class SonyOauthTokenBean implements Serializable {

    @SerializedName("access_token")
    private String access_token;
    @SerializedName("token_type")
    private String token_type;
    @SerializedName("refresh_token")
    private String refresh_token;
    @SerializedName("expires_in")
    private long expires_in;
    @SerializedName("scope")
    private String scope;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
