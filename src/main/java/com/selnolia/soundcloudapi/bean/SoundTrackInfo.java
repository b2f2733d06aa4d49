package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A track, or (kind "playlist") a playlist as the mixed lists hold it. userFavorite says whether
 * the signed-in user likes it.
 */
public class SoundTrackInfo {

    @SerializedName("id")
    private long id;
    @SerializedName("kind")
    private String kind;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("duration")
    private int duration;
    @SerializedName("artwork_url")
    private String artworkUrl;
    @SerializedName("sharing")
    private String sharing;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("user_favorite")
    private boolean userFavorite;
    @SerializedName("track_count")
    private int trackCount;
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

    public int getDuration() {
        return duration;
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

    public boolean getUserFavorite() {
        return userFavorite;
    }

    public void setUserFavorite(boolean userFavorite) {
        this.userFavorite = userFavorite;
    }

    public int getTrackCount() {
        return trackCount;
    }

    public SoundUserInfo getUser() {
        return user;
    }
}
