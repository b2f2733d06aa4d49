package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of tracks.
 */
public class SonyTrackPage implements Serializable {

    @SerializedName("content")
    private List<SonyTrackBean> content;
    @SerializedName("last")
    private boolean last;
    @SerializedName("totalElements")
    private int totalElements;

    public List<SonyTrackBean> getContent() {
        return content;
    }

    public void setContent(List<SonyTrackBean> content) {
        this.content = content;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public int getTotalElements() {
        return totalElements;
    }
}
