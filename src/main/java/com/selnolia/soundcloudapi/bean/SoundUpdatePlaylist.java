package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A playlist read only for its track ids, which an update sends back with a track added or removed.
 */
public class SoundUpdatePlaylist {

    @SerializedName("tracks")
    private List<SoundCreatePlaylist.Playlist.Track> tracks;

    public List<SoundCreatePlaylist.Playlist.Track> getTracks() {
        return tracks;
    }

    public void setTracks(List<SoundCreatePlaylist.Playlist.Track> tracks) {
        this.tracks = tracks;
    }
}
