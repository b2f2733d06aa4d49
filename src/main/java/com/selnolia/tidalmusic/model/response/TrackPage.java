package com.selnolia.tidalmusic.model.response;

import com.google.gson.annotations.SerializedName;
import com.selnolia.tidalmusic.model.Track;

import java.util.List;

/**
 * A page of tracks.
 */
public class TrackPage {
    private int limit;
    private int offset;
    @SerializedName("totalNumberOfItems")
    private int total;
    private List<Track> items;

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public List<Track> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
