package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An artist as the data API gives it. Serializable, since albums carrying it travel in bundles.
 */
public class BoxArtist implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("images")
    private List<BoxImage> images;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<BoxImage> getImages() {
        return images;
    }
}
