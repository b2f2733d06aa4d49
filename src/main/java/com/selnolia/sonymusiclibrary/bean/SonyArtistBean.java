package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An artist of the search results.
 */
public class SonyArtistBean implements Serializable {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
