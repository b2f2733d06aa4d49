package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One size of a cover or avatar; lists hold the sizes from small to large.
 */
public class BoxImage implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
