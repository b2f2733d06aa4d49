/*
 * Gson target for a paged album list: summary and paging describe the result set, and data holds
 * the albums of the current page. data is null rather than empty when the "data" key is missing.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoxAlbumQuery {
    @SerializedName("summary")
    private BoxSummary summary;
    @SerializedName("paging")
    private BoxPaging paging;
    @SerializedName("data")
    private List<BoxAlbum> data;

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

    public List<BoxAlbum> getData() {
        return data;
    }

    public void setData(List<BoxAlbum> data) {
        this.data = data;
    }
}
