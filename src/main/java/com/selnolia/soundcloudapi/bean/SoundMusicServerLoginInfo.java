package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The device's login info for SoundCloud: status 200 with the token in data when signed in.
 */
public class SoundMusicServerLoginInfo {

    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private SoundLoginInfo data;

    public int getStatus() {
        return status;
    }

    public SoundLoginInfo getData() {
        return data;
    }
}
