/*
 * Gson mapping for search results, holding separate pages of albums, tracks, playlists and artists
 * under fixed JSON keys. Each page is filled only when its key is present, so a response that has
 * only tracks leaves the other three fields null.
 */
package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SonySearchQuery implements Serializable {

    /**
     * Uses the same album page type as the followed-albums page.
     */
    @SerializedName("albumPage")
    private SonyAlbumBean.AlbumPage albumPage;
    @SerializedName("trackPage")
    private SonyTrackPage trackPage;
    @SerializedName("playlistPage")
    private SonyPlaylistPage playlistPage;
    @SerializedName("artistPage")
    private SonyArtistPage artistPage;

    public SonyAlbumBean.AlbumPage getAlbumPage() {
        return albumPage;
    }

    public void setAlbumPage(SonyAlbumBean.AlbumPage albumPage) {
        this.albumPage = albumPage;
    }

    public SonyTrackPage getTrackPage() {
        return trackPage;
    }

    public void setTrackPage(SonyTrackPage trackPage) {
        this.trackPage = trackPage;
    }

    public SonyPlaylistPage getPlaylistPage() {
        return playlistPage;
    }

    public void setPlaylistPage(SonyPlaylistPage playlistPage) {
        this.playlistPage = playlistPage;
    }

    public SonyArtistPage getArtistPage() {
        return artistPage;
    }

    public void setArtistPage(SonyArtistPage artistPage) {
        this.artistPage = artistPage;
    }
}
