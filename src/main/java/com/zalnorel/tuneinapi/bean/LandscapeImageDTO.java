package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LandscapeImageDTO implements Serializable {
    @SerializedName("ImageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
