package com.selnolia.tidalmusic.model;

import java.io.Serializable;
import java.util.List;

/**
 * A TIDAL album. In the user's favourites an entry wraps the album in item (unwrap gives it);
 * collected says whether the album is in the user's collection.
 */
public class Album implements Serializable {
    private String id;
    private String title;
    private String cover;
    private String releaseDate;
    private String audioQuality;
    private boolean explicit;
    private List<AlbumArtist> artists;
    private Album item;
    private boolean collected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getAudioQuality() {
        return audioQuality;
    }

    public boolean isExplicit() {
        return explicit;
    }

    public List<AlbumArtist> getArtists() {
        return artists;
    }

    /**
     * The quality tag shown on the album, e.g. "HI_RES".
     */
    public String getMediaTag() {
        return audioQuality;
    }

    public String getCoverUrl() {
        return cover;
    }

    public Album getItem() {
        return item;
    }

    public Album unwrap() {
        return item;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setFavorite(boolean favorite) {
        this.collected = favorite;
    }

    public static class AlbumArtist implements Serializable {
        private String id;
        private String name;

        public String getName() {
            return name;
        }
    }
}
