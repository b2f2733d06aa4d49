/*
 * Gson target for a paged track list with summary, paging and the page's tracks under "data", plus
 * a playId string.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoxTrackQuery {
    @SerializedName("summary")
    private BoxSummary summary;
    @SerializedName("paging")
    private BoxPaging paging;
    @SerializedName("data")
    private List<BoxTrack> data;
    private String playId;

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

    public List<BoxTrack> getData() {
        return data;
    }

    public void setData(List<BoxTrack> data) {
        this.data = data;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }
}
