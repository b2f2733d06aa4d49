package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The stream URL of a track.
 */
public class SonyTrackUrl {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
