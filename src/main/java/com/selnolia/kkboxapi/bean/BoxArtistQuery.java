/*
 * Gson target for a paged artist list with the same layout as the album query: summary, paging and
 * this page's artists under "data". data stays null when that key is absent.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoxArtistQuery {
    @SerializedName("summary")
    private BoxSummary summary;
    @SerializedName("paging")
    private BoxPaging paging;
    @SerializedName("data")
    private List<BoxArtist> data;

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

    public List<BoxArtist> getData() {
        return data;
    }

    public void setData(List<BoxArtist> data) {
        this.data = data;
    }
}
