/*
 * Gson target for a bare "data" array of tracks, without the summary and paging that BoxTrackQuery
 * carries.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoxTrackList {
    @SerializedName("data")
    private List<BoxTrack> data;

    public List<BoxTrack> getData() {
        return data;
    }

    public void setData(List<BoxTrack> data) {
        this.data = data;
    }
}
