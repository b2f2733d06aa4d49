package com.selnolia.tidalmusic.model.response;

import com.selnolia.tidalmusic.model.Playlist;

import java.util.List;

/**
 * The user's playlists (entries wrap each playlist in item).
 */
public class PlaylistDetail {
    private List<Playlist> items;

    public List<Playlist> getItems() {
        return items;
    }
}
