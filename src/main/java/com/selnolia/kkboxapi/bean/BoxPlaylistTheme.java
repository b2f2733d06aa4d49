/*
 * Gson target with the same summary, paging and playlist data layout as BoxPlaylistQuery, plus a
 * "greeting" string. The two classes are read the same way except for the greeting.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoxPlaylistTheme {
    @SerializedName("summary")
    private BoxSummary summary;
    @SerializedName("paging")
    private BoxPaging paging;
    /**
     * Null when the response carries no "greeting" key.
     */
    @SerializedName("greeting")
    private String greeting;
    @SerializedName("data")
    private List<BoxPlaylist> data;

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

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
