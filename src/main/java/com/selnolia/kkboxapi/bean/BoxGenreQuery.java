/*
 * Gson target for a paged genre list: summary and paging describe the whole result, and "data"
 * fills the genre list for this page. The list is null when the key is missing.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoxGenreQuery {
    @SerializedName("summary")
    private BoxSummary summary;
    @SerializedName("paging")
    private BoxPaging paging;
    @SerializedName("data")
    private List<BoxGenre> data;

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

    public List<BoxGenre> getData() {
        return data;
    }

    public void setData(List<BoxGenre> data) {
        this.data = data;
    }
}
