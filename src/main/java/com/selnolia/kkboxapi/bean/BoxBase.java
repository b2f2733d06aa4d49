package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the data API's write calls (favourites, playlist edits, device calls): code 0 and a
 * message ("Success", "Ok") on success.
 */
public class BoxBase {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
