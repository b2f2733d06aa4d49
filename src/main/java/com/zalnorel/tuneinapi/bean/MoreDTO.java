package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "more" pivot: the URL of the full list.
 */
public class MoreDTO implements Serializable {
    @SerializedName("Url")
    private String url;

    public String getUrl() {
        return url;
    }
}
