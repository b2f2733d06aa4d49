package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Detail of an editorial playlist with one page of its tracks.
 */
public class SonyPlaylistDetail implements Serializable {

    @SerializedName("resource")
    private Resource resource;

    public Resource getResource() {
        return resource;
    }

    public static class Resource implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("icon")
        private String icon;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("trackResourcePage")
        private SonyTrackPage trackResourcePage;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getCreateTime() {
            return createTime;
        }

        public SonyTrackPage getTrackResourcePage() {
            return trackResourcePage;
        }
    }
}
