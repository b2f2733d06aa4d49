package com.zalnorel.neteaseapi.bean;

/**
 * A podcast category; the first level ones carry a cover.
 */
public class PodcastCategoryTag {
    private long id;
    private String name;
    private String coverUrl;

    public PodcastCategoryTag(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
