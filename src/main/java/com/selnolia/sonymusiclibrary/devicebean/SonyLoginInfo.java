package com.selnolia.sonymusiclibrary.devicebean;

import com.google.gson.annotations.SerializedName;

/**
 * The device's login info for the music hub, with the token in data when signed in.
 */
public class SonyLoginInfo {

    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private com.selnolia.sonymusiclibrary.bean.SonyOauthTokenBean data;

    public com.selnolia.sonymusiclibrary.bean.SonyOauthTokenBean getData() {
        return data;
    }
}
