package com.selnolia.control.phone.online.emby.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Emby/Jellyfin calls that return only a result: status 200 means done.
 */
public class EmbyBaseBean {
    @SerializedName("status")
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
