/*
 * Gson target for one album object: each field is filled from the JSON key in its @SerializedName,
 * and the nested artist and image objects become BoxArtist and BoxImage. The class implements
 * Serializable so an album can be passed through Java serialization.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BoxAlbum implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("explicitness")
    private Boolean explicitness;
    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("artist")
    private BoxArtist artist;
    @SerializedName("available_territories")
    private List<String> availableTerritories;
    @SerializedName("images")
    private List<BoxImage> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean isExplicitness() {
        return explicitness;
    }

    public void setExplicitness(Boolean explicitness) {
        this.explicitness = explicitness;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public BoxArtist getArtist() {
        return artist;
    }

    public void setArtist(BoxArtist artist) {
        this.artist = artist;
    }

    public List<String> getAvailableTerritories() {
        return availableTerritories;
    }

    public void setAvailableTerritories(List<String> availableTerritories) {
        this.availableTerritories = availableTerritories;
    }

    public List<BoxImage> getImages() {
        return images;
    }

    public void setImages(List<BoxImage> images) {
        this.images = images;
    }
}
