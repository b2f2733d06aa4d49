/*
 * Gson target for a paged playlist result. "summary" and "paging" describe the whole set, while
 * "data" holds this page's playlists and is left null when that key is missing from the JSON.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoxPlaylistQuery {
    @SerializedName("summary")
    private BoxSummary summary;
    @SerializedName("paging")
    private BoxPaging paging;
    @SerializedName("data")
    private List<BoxPlaylist> data;

    public BoxPaging getPaging() {
        return paging;
    }

    public void setPaging(BoxPaging paging) {
        this.paging = paging;
    }

    public BoxSummary getSummary() {
        return summary;
    }

    public void setSummary(BoxSummary summary) {
        this.summary = summary;
    }

    public List<BoxPlaylist> getData() {
        return data;
    }

    public void setData(List<BoxPlaylist> data) {
        this.data = data;
    }
}
