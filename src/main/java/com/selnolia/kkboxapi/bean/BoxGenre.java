package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An entry of the category and station lists: categories carry a title, stations a name.
 */
public class BoxGenre {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("images")
    private List<BoxImage> images;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public List<BoxImage> getImages() {
        return images;
    }
}
