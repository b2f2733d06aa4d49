package com.selnolia.tidalmusic.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A TIDAL artist, with its roles (artistRoles). In the user's favourites an entry wraps the artist
 * in item; collected says whether it is in the user's collection.
 */
public class Artist implements Serializable {
    private String id;
    private String name;
    private String picture;
    @SerializedName("artistRoles")
    private List<ArtistRef> artistRoles;
    private Artist item;
    private boolean collected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getPictureUrl() {
        return picture;
    }

    public List<ArtistRef> getArtistRefs() {
        return artistRoles;
    }

    public List<ArtistRef> getArtists() {
        return artistRoles;
    }

    public List<ArtistRef> getRoles() {
        return artistRoles;
    }

    public Artist getItem() {
        return item;
    }

    public Artist unwrap() {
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

    /**
     * A role of the artist (e.g. "Artist", "Songwriter").
     */
    public static class ArtistRef implements Serializable {
        @SerializedName(value = "name", alternate = {"category"})
        private String name;

        public String getName() {
            return name;
        }
    }
}
