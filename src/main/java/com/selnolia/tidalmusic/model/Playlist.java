package com.selnolia.tidalmusic.model;

import java.io.Serializable;
import java.util.List;

/**
 * A TIDAL playlist (duration in seconds; type "USER" for the user's own). In favourites an entry
 * wraps the playlist in item; collected says whether it is in the user's collection.
 */
public class Playlist implements Serializable {
    private String uuid;
    private String title;
    private String description;
    private String image;
    private String type;
    private int duration;
    private int numberOfTracks;
    private PlaylistCreator creator;
    private List<PlaylistCreator> creators;
    private Playlist item;
    private boolean collected;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getNumberOfTracks() {
        return numberOfTracks;
    }

    public PlaylistCreator getCreator() {
        return creator;
    }

    public List<PlaylistCreator> getCreators() {
        return creators;
    }

    public String getId() {
        return uuid;
    }

    public String getCover() {
        return image;
    }

    public String getCoverUrl() {
        return image;
    }

    public int getTrackCount() {
        return numberOfTracks;
    }

    public Playlist getItem() {
        return item;
    }

    public void setItem(Playlist item) {
        this.item = item;
    }

    public Playlist unwrap() {
        return item;
    }

    public boolean isLiked() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setFavored(boolean favored) {
        this.collected = favored;
    }

    public void setFavorite(boolean favorite) {
        this.collected = favorite;
    }

    public static class PlaylistCreator implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
