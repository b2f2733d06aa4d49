/*
 * Gson target for a search reply that can hold four result sections: albums, artists, playlists
 * and tracks. Each section is a paged query bean with its own summary and paging, alongside a
 * top-level summary and paging. Any section missing from the JSON stays null, so callers must
 * check each getter before reading its data.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

public class BoxSearchQuery {
    @SerializedName("albums")
    private BoxAlbumQuery albums;
    @SerializedName("artists")
    private BoxArtistQuery artists;
    @SerializedName("playlists")
    private BoxPlaylistQuery playlists;
    @SerializedName("tracks")
    private BoxTrackQuery tracks;
    /**
     * These top-level fields are separate from the per-section summary and paging fields and are
     * not derived from them.
     */
    @SerializedName("summary")
    private BoxSummary summary;
    @SerializedName("paging")
    private BoxPaging paging;

    public BoxAlbumQuery getAlbums() {
        return albums;
    }

    public void setAlbums(BoxAlbumQuery albums) {
        this.albums = albums;
    }

    public BoxArtistQuery getArtists() {
        return artists;
    }

    public void setArtists(BoxArtistQuery artists) {
        this.artists = artists;
    }

    public BoxPlaylistQuery getPlaylists() {
        return playlists;
    }

    public void setPlaylists(BoxPlaylistQuery playlists) {
        this.playlists = playlists;
    }

    public BoxTrackQuery getTracks() {
        return tracks;
    }

    public void setTracks(BoxTrackQuery tracks) {
        this.tracks = tracks;
    }

    public BoxSummary getSummary() {
        return summary;
    }

    public void setSummary(BoxSummary summary) {
        this.summary = summary;
    }

    public BoxPaging getPaging() {
        return paging;
    }

    public void setPaging(BoxPaging paging) {
        this.paging = paging;
    }
}
