package com.selnolia.calmradioapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Plain reply of the device's calm radio commands: a status code (200 on success) and, for the
 * favourite query, whether the channel is a favourite.
 */
public class CalmRadioBaseBean implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("isFavorite")
    private boolean favorite;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
