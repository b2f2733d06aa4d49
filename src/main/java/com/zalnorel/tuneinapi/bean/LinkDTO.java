package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The link of a now playing reply.
 */
public class LinkDTO implements Serializable {
    @SerializedName("Url")
    private String url;

    public String getUrl() {
        return url;
    }
}
