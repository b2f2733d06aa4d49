package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the device's KKBox commands: status 200 on success; the favourite query also says
 * whether the item is a favourite.
 */
public class BoxDeviceBase {

    @SerializedName("status")
    private int status;
    @SerializedName("isFavorite")
    private boolean favorite;

    public int getStatus() {
        return status;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
