package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A playlist.
 */
public class SoundPlaylistInfo {

    @SerializedName("id")
    private long id;
    @SerializedName("kind")
    private String kind;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("artwork_url")
    private String artworkUrl;
    @SerializedName("sharing")
    private String sharing;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("user")
    private SoundUserInfo user;

    public long getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getArtworkUrl() {
        return artworkUrl;
    }

    public String getSharing() {
        return sharing;
    }

    public long getUserId() {
        return userId;
    }

    public SoundUserInfo getUser() {
        return user;
    }

    /**
     * A track as a user's liked-track list holds it.
     */
    public static class Track {
        @SerializedName("id")
        private long id;

        public long getId() {
            return id;
        }
    }
}
