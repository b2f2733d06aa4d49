package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reporting context of an item.
 */
public class ContextDTO implements Serializable {
    @SerializedName("Token")
    private String token;

    public String getToken() {
        return token;
    }
}
