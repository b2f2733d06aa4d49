package com.zalnorel.plexapi.bean.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A type of items in a library section (track, artist, album, folder), with its filters and sort
 * orders.
 */
public class TypeDTO implements Serializable {
    private String key;
    private String type;
    private String title;
    @SerializedName("Filter")
    private List<FilterDTO> filter;
    @SerializedName("Sort")
    private List<SortDTO> sort;

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<FilterDTO> getFilter() {
        return filter;
    }

    public List<SortDTO> getSort() {
        return sort;
    }
}
