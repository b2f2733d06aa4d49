package com.selnolia.tidalmusic.model.response;

import com.selnolia.tidalmusic.model.CategoryItem2;

import java.io.Serializable;
import java.util.List;

/**
 * The result of a search: a page each of artists, albums, playlists and tracks, and the top hits.
 */
public class ArtistAlbums implements Serializable {
    private ArtistListResponse artists;
    private AlbumListResponse albums;
    private PlaylistPageData playlists;
    private TrackPage tracks;
    private List<SearchResult> topHits;

    public ArtistListResponse getArtists() {
        return artists;
    }

    public AlbumListResponse getAlbums() {
        return albums;
    }

    public PlaylistPageData getPlaylists() {
        return playlists;
    }

    public TrackPage getTracks() {
        return tracks;
    }

    public List<SearchResult> getTopHits() {
        return topHits;
    }

    /**
     * A top hit: its kind (ARTISTS, ALBUMS, PLAYLISTS, TRACKS) and the item.
     */
    public static class SearchResult implements Serializable {
        private String type;
        private CategoryItem2 value;

        public String getType() {
            return type;
        }

        public CategoryItem2 getValue() {
            return value;
        }

        public CategoryItem2 getData() {
            return value;
        }
    }
}
