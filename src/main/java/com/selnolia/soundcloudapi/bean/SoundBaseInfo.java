package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the like, follow and delete calls; a body at all means success.
 */
public class SoundBaseInfo {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
