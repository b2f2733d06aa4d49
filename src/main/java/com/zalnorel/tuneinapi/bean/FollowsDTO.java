package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A pivot of an item (its contents, follows or followers): the URL that lists it and its name.
 */
public class FollowsDTO implements Serializable {
    @SerializedName("DisplayName")
    private String displayName;
    @SerializedName("Url")
    private String url;

    public String getDisplayName() {
        return displayName;
    }

    public String getUrl() {
        return url;
    }
}
