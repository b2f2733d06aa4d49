package com.selnolia.tidalmusic.model.response;

import com.selnolia.tidalmusic.model.Album;

import java.util.List;

/**
 * A page of albums.
 */
public class AlbumListResponse {
    private int limit;
    private int offset;
    private List<Album> items;

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public List<Album> getItems() {
        return items;
    }
}
