/*
 * Serializable value holder for five separate counts and a list of recently played Music records.
 * Nothing ties the counts to the list, so recntlyPlayedCount is whatever the setter last stored,
 * not the size of the list.
 */
package com.zalnorel.mylibrary.musicbean;

import java.io.Serializable;
import java.util.List;

public class FavorRecentBean implements Serializable {

    private int recntlyPlayedCount;
    private int playlistCount;
    private int favoriteTrackCount;
    private int favoriteArtistCount;
    private int favoriteAlbumCount;
    /**
     * The setter stores the caller's list reference as is and the getter hands that same reference
     * back, so edits through either side are shared; the field stays null until set. Java
     * serialization of this bean succeeds only if the list object and each Music in it are
     * serializable.
     */
    private List<Music> recenltPlayMusics;

    public int getRecntlyPlayedCount() {
        return recntlyPlayedCount;
    }

    public void setRecntlyPlayedCount(int recntlyPlayedCount) {
        this.recntlyPlayedCount = recntlyPlayedCount;
    }

    public int getPlaylistCount() {
        return playlistCount;
    }

    public void setPlaylistCount(int playlistCount) {
        this.playlistCount = playlistCount;
    }

    public int getFavoriteTrackCount() {
        return favoriteTrackCount;
    }

    public void setFavoriteTrackCount(int favoriteTrackCount) {
        this.favoriteTrackCount = favoriteTrackCount;
    }

    public int getFavoriteArtistCount() {
        return favoriteArtistCount;
    }

    public void setFavoriteArtistCount(int favoriteArtistCount) {
        this.favoriteArtistCount = favoriteArtistCount;
    }

    public int getFavoriteAlbumCount() {
        return favoriteAlbumCount;
    }

    public void setFavoriteAlbumCount(int favoriteAlbumCount) {
        this.favoriteAlbumCount = favoriteAlbumCount;
    }

    public List<Music> getRecenltPlayMusics() {
        return recenltPlayMusics;
    }

    public void setRecenltPlayMusics(List<Music> recenltPlayMusics) {
        this.recenltPlayMusics = recenltPlayMusics;
    }


}
