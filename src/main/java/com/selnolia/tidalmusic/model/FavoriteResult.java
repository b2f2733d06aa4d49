package com.selnolia.tidalmusic.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ids of the user's favourites by kind.
 */
public class FavoriteResult {
    @SerializedName("PLAYLIST")
    private List<String> playlists;
    @SerializedName("ALBUM")
    private List<String> albums;
    @SerializedName("ARTIST")
    private List<String> artists;
    @SerializedName("TRACK")
    private List<String> tracks;

    public List<String> getPlaylists() {
        return playlists;
    }

    public List<String> getAlbums() {
        return albums;
    }

    public List<String> getArtists() {
        return artists;
    }

    public List<String> getTracks() {
        return tracks;
    }
}
