package com.selnolia.tidalmusic.model.response;

import com.selnolia.tidalmusic.model.Artist;

import java.util.List;

/**
 * A page of artists.
 */
public class ArtistListResponse {
    private int limit;
    private int offset;
    private List<Artist> items;

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public List<Artist> getItems() {
        return items;
    }
}
