package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user (/me) or a playlist owner; the URL's fourth segment is the territory.
 */
public class BoxUser {

    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("url")
    private String url;
    @SerializedName("images")
    private List<BoxImage> images;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public List<BoxImage> getImages() {
        return images;
    }
}
