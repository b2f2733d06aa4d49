/*
 * Gson-mapped page of track results. The collection JSON array fills the track list, and next_href
 * is kept as a string for the next query; either stays null when the JSON omits it.
 */
package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SoundTrackQuery {
    /**
     * These SerializedName keys must match the response JSON exactly, while the Java field names
     * themselves can change freely.
     */
    @SerializedName("collection")
    private List<SoundTrackInfo> collection;
    @SerializedName("next_href")
    private String nextHref;//查询当前最新数据的条件

    public String getNextHref() {
        return nextHref;
    }

    public void setNextHref(String nextHref) {
        this.nextHref = nextHref;
    }

    public List<SoundTrackInfo> getCollection() {
        return collection;
    }

    public void setCollection(List<SoundTrackInfo> collection) {
        this.collection = collection;
    }
}
