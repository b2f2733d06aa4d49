package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the device's SoundCloud commands: status 200 on success.
 */
public class SoundBaseBean {

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
