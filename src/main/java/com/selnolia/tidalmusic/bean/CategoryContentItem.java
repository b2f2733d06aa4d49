package com.selnolia.tidalmusic.bean;

import com.selnolia.tidalmusic.model.Album;

/**
 * An item of a detail page's list (type is the list's type: TRACK_LIST, ALBUM_LIST,
 * ALBUM_ITEMS...); an album's track entry wraps its track in item.
 */
public class CategoryContentItem {
    private String id;
    private String type;
    private String artistId;
    private String artistName;
    private Album album;
    private CategoryContentItem item;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getArtistId() {
        return artistId;
    }

    public String getArtistName() {
        return artistName;
    }

    public Album getAlbum() {
        return album;
    }

    public CategoryContentItem getItem() {
        return item;
    }
}
