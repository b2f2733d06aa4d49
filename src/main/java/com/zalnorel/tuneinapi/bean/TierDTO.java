package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The subscription tier an item needs.
 */
public class TierDTO implements Serializable {
    @SerializedName("Name")
    private String name;

    public String getName() {
        return name;
    }
}
