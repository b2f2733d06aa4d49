/*
 * Gson target for the device's reply to getBoxToken: a token object under "data", plus "message",
 * "isFresh" and "status".
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

public class BoxDeviceToken {
    @SerializedName("data")
    private BoxToken data;
    @SerializedName("message")
    private String message;
    @SerializedName("isFresh")
    private Boolean isFresh;
    /**
     * Boxed Integer that is null when "status" is absent, so compare it with equals or check for
     * null before unboxing; the same applies to isFresh.
     */
    @SerializedName("status")
    private Integer status;

    public BoxToken getData() {
        return data;
    }

    public void setData(BoxToken data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean isIsFresh() {
        return isFresh;
    }

    public void setIsFresh(Boolean isFresh) {
        this.isFresh = isFresh;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
