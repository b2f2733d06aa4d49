package com.selnolia.sonymusiclibrary.devicebean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the device's music hub commands: status 200 on success; the favourite query also says
 * whether the item is a favourite.
 */
public class SonyDeviceBase {

    @SerializedName("status")
    private int status;
    @SerializedName("success")
    private boolean success;
    @SerializedName("isFavorite")
    private boolean favorite;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
