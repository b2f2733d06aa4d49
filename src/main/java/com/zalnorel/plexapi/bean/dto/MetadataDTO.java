package com.zalnorel.plexapi.bean.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An item (track, album, artist or folder) of a Plex reply. Times are in ms. back marks the "go
 * up" row of the folder view.
 */
public class MetadataDTO implements Serializable {
    private String key;
    private String ratingKey;
    private String title;
    private String type;
    private String thumb;
    private String parentTitle;
    private String grandparentTitle;
    private String originalTitle;
    private long year;
    private long duration;
    private long viewOffset;
    @SerializedName("PopularLeaves")
    private PopularLeavesDTO popularLeaves;
    private boolean back;

    public String getKey() {
        return key;
    }

    public String getRatingKey() {
        return ratingKey;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getThumb() {
        return thumb;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public String getGrandparentTitle() {
        return grandparentTitle;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public long getYear() {
        return year;
    }

    public long getDuration() {
        return duration;
    }

    public long getViewOffset() {
        return viewOffset;
    }

    public PopularLeavesDTO getPopularLeaves() {
        return popularLeaves;
    }

    public boolean isBack() {
        return back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }
}
