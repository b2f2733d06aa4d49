package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Detail of an album: the album with its tracks.
 */
public class SonyAlbumDetail implements Serializable {

    @SerializedName("resource")
    private SonyAlbumBean.Album resource;

    public SonyAlbumBean.Album getResource() {
        return resource;
    }
}
