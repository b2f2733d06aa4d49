package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The primary (station) line of a now playing reply.
 */
public class PrimaryDTO implements Serializable {
    @SerializedName("GuideId")
    private String guideId;
    @SerializedName("Image")
    private String image;
    @SerializedName("Title")
    private String title;
    @SerializedName("Subtitle")
    private String subtitle;

    public String getGuideId() {
        return guideId;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
