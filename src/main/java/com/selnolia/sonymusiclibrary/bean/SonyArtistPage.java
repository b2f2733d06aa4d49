package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of artists.
 */
public class SonyArtistPage implements Serializable {

    @SerializedName("content")
    private List<SonyArtistBean> content;
    @SerializedName("last")
    private boolean lastPage;

    public List<SonyArtistBean> getContent() {
        return content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
