package com.zalnorel.plexapi.bean.dto;

import java.io.Serializable;

/**
 * A sort order of a library type: key sorts ascending, descKey descending.
 */
public class SortDTO implements Serializable {
    private String key;
    private String descKey;
    private String title;
    private boolean active;
    private String activeDirection;
    private String defaultDirection;

    public String getKey() {
        return key;
    }

    public String getDescKey() {
        return descKey;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public String getActiveDirection() {
        return activeDirection;
    }

    public String getDefaultDirection() {
        return defaultDirection;
    }
}
