package com.zalnorel.plexapi.bean.dto;

import java.io.Serializable;

/**
 * A filter of a library type: filter is its name, key the URL of its values. choose and
 * filterValue hold the user's pick.
 */
public class FilterDTO implements Serializable {
    private String filter;
    private String title;
    private String filterType;
    private String type;
    private String key;
    private boolean choose;
    private String filterValue;

    public FilterDTO(String filter, String title, String filterType, String type, boolean choose) {
        this.filter = filter;
        this.title = title;
        this.filterType = filterType;
        this.type = type;
        this.choose = choose;
    }

    public String getFilter() {
        return filter;
    }

    public String getTitle() {
        return title;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }
}
