package com.selnolia.tidalmusic.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A module of a page: its type (ALBUM_LIST, TRACK_LIST, ARTIST_HEADER...), title and paged list
 * of items; a header module carries its album or artist.
 */
public class CategoryItem implements Serializable {
    private String type;
    private String title;
    private Album album;
    private Artist artist;
    private PagedList pagedList;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Album getAlbum() {
        return album;
    }

    public Artist getArtist() {
        return artist;
    }

    public PagedList getPagedList() {
        return pagedList;
    }

    public PagedList getContent() {
        return pagedList;
    }

    public PagedList getChildren() {
        return pagedList;
    }

    /**
     * The API path of the module's data ("" when it has no list).
     */
    public String getPath() {
        return pagedList != null && pagedList.getDataApiPath() != null ? pagedList.getDataApiPath() : "";
    }

    /**
     * A page of a module's items and the API path that serves the rest.
     */
    public static class PagedList implements Serializable {
        private int limit;
        private int offset;
        private int totalNumberOfItems;
        private String dataApiPath;
        private List<CategoryItem2> items;

        public List<CategoryItem2> getItems() {
            return items;
        }

        public String getDataApiPath() {
            return dataApiPath;
        }

        /**
         * Back to the first page: the loaded items are dropped, to be loaded again from
         * dataApiPath.
         */
        public void refresh() {
            offset = 0;
            items = new ArrayList<>();
        }
    }
}
