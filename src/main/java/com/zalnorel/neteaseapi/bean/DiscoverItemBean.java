package com.zalnorel.neteaseapi.bean;

/**
 * A section of the discover page: 0 entries, 1 recommended playlists, 2 daily recommendation.
 */
public class DiscoverItemBean {
    private int type;
    private String title;

    public DiscoverItemBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
