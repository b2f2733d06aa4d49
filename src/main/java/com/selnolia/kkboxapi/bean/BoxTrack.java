package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A track. favorite is not part of the data API reply: the screens set it from the device's
 * favourite query.
 */
public class BoxTrack {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("explicitness")
    private boolean explicitness;
    @SerializedName("album")
    private BoxAlbum album;
    @SerializedName("favorite")
    private boolean favorite;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isExplicitness() {
        return explicitness;
    }

    public void setExplicitness(boolean explicitness) {
        this.explicitness = explicitness;
    }

    public BoxAlbum getAlbum() {
        return album;
    }

    public void setAlbum(BoxAlbum album) {
        this.album = album;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
