package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A featured-playlist category with its playlists.
 */
public class BoxThemeInfo {

    @SerializedName("playlists")
    private BoxPlaylistQuery playlists;

    public BoxPlaylistQuery getPlaylists() {
        return playlists;
    }
}
