/*
 * Pairs a browse permission flag with its URL; ChildrenDTO.getBrowseUrl returns the URL only when
 * canBrowse is true, and an absent CanBrowse key leaves it false.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrowseDTO implements Serializable {
    @SerializedName("CanBrowse")
    private boolean canBrowse;
    @SerializedName("Url")
    private String url;

    public boolean isCanBrowse() {
        return canBrowse;
    }

    public void setCanBrowse(boolean canBrowse) {
        this.canBrowse = canBrowse;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
