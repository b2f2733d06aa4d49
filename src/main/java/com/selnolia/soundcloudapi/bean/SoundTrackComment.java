package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a track, made timestamp ms into it.
 */
public class SoundTrackComment {

    @SerializedName("body")
    private String body;
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("user")
    private SoundUserInfo user;

    public String getBody() {
        return body;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public SoundUserInfo getUser() {
        return user;
    }
}
