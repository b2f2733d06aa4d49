package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One of the user's own playlists with its tracks.
 */
public class SonyMyPlaylistDetail {

    @SerializedName("playlist")
    private Playlist playlist;

    public Playlist getPlaylist() {
        return playlist;
    }

    public static class Playlist {
        @SerializedName("iconUrl")
        private String iconUrl;
        @SerializedName("trackCount")
        private int trackCount;
        @SerializedName("tracks")
        private List<SonyTrackBean> tracks;

        public String getIconUrl() {
            return iconUrl;
        }

        public int getTrackCount() {
            return trackCount;
        }

        public List<SonyTrackBean> getTracks() {
            return tracks;
        }
    }
}
