package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of the follow menu: its label and the URL that carries it out.
 */
public class OptionsDTO implements Serializable {
    @SerializedName("Title")
    private String title;
    @SerializedName("Url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
