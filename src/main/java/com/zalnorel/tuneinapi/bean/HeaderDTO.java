package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Header of a browse or now playing reply.
 */
public class HeaderDTO implements Serializable {
    @SerializedName("Title")
    private String title;
    @SerializedName("Subtitle")
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
