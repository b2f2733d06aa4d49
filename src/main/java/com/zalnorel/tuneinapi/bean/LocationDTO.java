package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Location of a station.
 */
public class LocationDTO implements Serializable {
    @SerializedName("DisplayName")
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
