package com.selnolia.tidalmusic.model.response;

import com.selnolia.tidalmusic.model.Playlist;

import java.util.List;

/**
 * A page of playlists.
 */
public class PlaylistPageData {
    private int limit;
    private int offset;
    private List<Playlist> items;

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public List<Playlist> getItems() {
        return items;
    }
}
