package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A playlist or chart. The featured screen also builds one in code (daily tracks) and puts the
 * tracks in it.
 */
public class BoxPlaylist {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("images")
    private List<BoxImage> images;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("owner")
    private BoxUser owner;
    @SerializedName("tracks")
    private BoxTrackQuery tracks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<BoxImage> getImages() {
        return images;
    }

    public void setImages(List<BoxImage> images) {
        this.images = images;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public BoxUser getOwner() {
        return owner;
    }

    public BoxTrackQuery getTracks() {
        return tracks;
    }

    public void setTracks(BoxTrackQuery tracks) {
        this.tracks = tracks;
    }
}
