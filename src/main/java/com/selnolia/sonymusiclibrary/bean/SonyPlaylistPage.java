package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of playlists.
 */
public class SonyPlaylistPage implements Serializable {

    @SerializedName("content")
    private List<SonyPlaylistBean> content;
    @SerializedName("last")
    private boolean last;

    public List<SonyPlaylistBean> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
