package com.selnolia.tidalmusic.model;

import java.io.Serializable;
import java.util.List;

/**
 * A TIDAL track (duration in seconds). In favourites and playlists an entry wraps the track in
 * item (getItem, getTrack, getDetails and unwrap all give it); collected says whether the user
 * likes it.
 */
public class Track implements Serializable {
    private String id;
    private String title;
    private int duration;
    private String audioQuality;
    private boolean explicit;
    private Album album;
    private List<TrackArtist> artists;
    private Track item;
    private boolean collected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public String getAudioQuality() {
        return audioQuality;
    }

    public boolean isExplicit() {
        return explicit;
    }

    public Album getAlbum() {
        return album;
    }

    public List<TrackArtist> getArtists() {
        return artists;
    }

    public Track getItem() {
        return item;
    }

    public Track getTrack() {
        return item;
    }

    public Track getDetails() {
        return item;
    }

    public Track unwrap() {
        return item;
    }

    public boolean isLiked() {
        return collected;
    }

    public void setFavorite(boolean favorite) {
        this.collected = favorite;
    }

    public void setFavored(boolean favored) {
        this.collected = favored;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public static class TrackArtist implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
