package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A new-release category with its albums.
 */
public class BoxGenreInfo {

    @SerializedName("title")
    private String title;
    @SerializedName("albums")
    private BoxAlbumQuery albums;

    public String getTitle() {
        return title;
    }

    public BoxAlbumQuery getAlbums() {
        return albums;
    }
}
