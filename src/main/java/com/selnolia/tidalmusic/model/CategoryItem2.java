package com.selnolia.tidalmusic.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An item of a page list: an album, artist, playlist, track or page link, by type. A track list
 * entry wraps its track in item (getTrack). Images: cover (album), picture (artist), image
 * (playlist). collected says whether the item is in the user's collection.
 */
public class CategoryItem2 implements Serializable {
    private String id;
    private String type;
    private String title;
    private String name;
    private String apiPath;
    private String path;
    private String cover;
    private String picture;
    private String image;
    private String releaseDate;
    private String audioQuality;
    private boolean explicit;
    private int duration;
    private int trackNumber;
    private int numberOfTracks;
    private Album album;
    private List<Contributor> artists;
    private List<Contributor> contributors;
    private List<Contributor> creators;
    @SerializedName("artistRoles")
    private List<ArtistBrief> roles;
    private CategoryItem2 item;
    private boolean collected;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getArtistName() {
        return name;
    }

    public String getApiPath() {
        return apiPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverUrl() {
        return cover;
    }

    public String getPicture() {
        return picture;
    }

    public String getArtistCover() {
        return picture;
    }

    public String getImage() {
        return image;
    }

    public String getPlaylistCover() {
        return image;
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

    public int getDuration() {
        return duration;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public int getNumberOfTracks() {
        return numberOfTracks;
    }

    public Album getAlbum() {
        return album;
    }

    public List<Contributor> getArtists() {
        return artists;
    }

    public List<Contributor> getContributors() {
        return contributors;
    }

    public List<Contributor> getCreators() {
        return creators;
    }

    public List<ArtistBrief> getRoles() {
        return roles;
    }

    public List<ArtistBrief> getArtistBriefs() {
        return roles;
    }

    public CategoryItem2 getTrack() {
        return item;
    }

    /**
     * The id of the track a track list entry plays.
     */
    public String getTrackId() {
        return item != null ? item.getId() : id;
    }

    /**
     * The id of the video a video entry of a track list plays, or null for a track.
     */
    public String getVideoId() {
        return item != null && "video".equalsIgnoreCase(item.getType()) ? item.getId() : null;
    }

    public void setFavorite(boolean favorite) {
        this.collected = favorite;
    }

    /**
     * A contributor (artist or creator) of an item.
     */
    public static class Contributor implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A role of an artist item.
     */
    public static class ArtistBrief implements Serializable {
        @SerializedName(value = "name", alternate = {"category"})
        private String name;

        public String getName() {
            return name;
        }
    }
}
