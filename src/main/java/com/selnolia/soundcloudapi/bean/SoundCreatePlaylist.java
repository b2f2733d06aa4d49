package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a playlist create or update: {"playlist":{"title","description","sharing","tracks":[{"id"}]}}.
 * An update sends the complete track list.
 */
public class SoundCreatePlaylist {

    @SerializedName("playlist")
    private Playlist playlist;

    public Playlist getPlaylist() {
        return playlist;
    }

    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist;
    }

    public static class Playlist {
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("sharing")
        private String sharing;
        @SerializedName("tracks")
        private List<Track> tracks;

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

        public String getSharing() {
            return sharing;
        }

        public void setSharing(String sharing) {
            this.sharing = sharing;
        }

        public List<Track> getTracks() {
            return tracks;
        }

        public void setTracks(List<Track> tracks) {
            this.tracks = tracks;
        }

        public static class Track {
            @SerializedName("id")
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
