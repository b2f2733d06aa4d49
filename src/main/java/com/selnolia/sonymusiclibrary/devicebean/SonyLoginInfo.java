package com.selnolia.sonymusiclibrary.devicebean;

import com.google.gson.annotations.SerializedName;
import com.selnolia.sonymusiclibrary.bean.SonyOauthTokenBean;

/**
 * The device's login info for the music hub, with the token in data when signed in.
 */
public class SonyLoginInfo {

    @SerializedName("data")
    private SonyOauthTokenBean data;

    public SonyOauthTokenBean getData() {
        return data;
    }
}
