package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Albums of a category query or a search, one page of them.
 */
public class SonyAlbumBean implements Serializable {

    @SerializedName("albumPage")
    private AlbumPage albumPage;

    public AlbumPage getAlbumPage() {
        return albumPage;
    }

    public static class AlbumPage implements Serializable {
        @SerializedName("content")
        private List<Album> content;
        @SerializedName("last")
        private boolean lastPage;

        public List<Album> getContent() {
            return content;
        }

        public boolean isLastPage() {
            return lastPage;
        }
    }

    /**
     * An album. The detail call also fills its track list.
     */
    public static class Album implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("artist")
        private String artist;
        @SerializedName("icons")
        private Icons icons;
        @SerializedName("labelList")
        private List<Label> labelList;
        @SerializedName("category")
        private Category category;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("releaseTime")
        private String releaseTime;
        @SerializedName("description")
        private String description;
        @SerializedName("format")
        private String format;
        @SerializedName("bitrate")
        private String bitrate;
        @SerializedName("brand")
        private String brand;
        @SerializedName("musicNum")
        private int musicNum;
        @SerializedName("trackList")
        private List<SonyTrackBean> trackList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getArtist() {
            return artist;
        }

        public Icons getIcons() {
            return icons;
        }

        public void setIcons(Icons icons) {
            this.icons = icons;
        }

        public List<Label> getLabelList() {
            return labelList;
        }

        public Category getCategory() {
            return category;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getDescription() {
            return description;
        }

        public String getFormat() {
            return format;
        }

        public String getBitrate() {
            return bitrate;
        }

        public String getBrand() {
            return brand;
        }

        public int getMusicNum() {
            return musicNum;
        }

        public List<SonyTrackBean> getTrackList() {
            return trackList;
        }
    }

    /**
     * The cover.
     */
    public static class Icons implements Serializable {
        @SerializedName("normal")
        private String normal;

        public String getNormal() {
            return normal;
        }
    }

    /**
     * A tag of the album ("HiRes", "membershipPremium", "192kHz" ...) with its icon.
     */
    public static class Label implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * The category the album is filed under.
     */
    public static class Category implements Serializable {
        @SerializedName("topCategory")
        private SonyCategoryBean.Category topCategory;

        public SonyCategoryBean.Category getTopCategory() {
            return topCategory;
        }
    }
}
