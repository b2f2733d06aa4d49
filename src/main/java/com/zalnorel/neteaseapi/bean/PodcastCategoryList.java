package com.zalnorel.neteaseapi.bean;

import java.util.List;

/**
 * A page of podcasts.
 */
public class PodcastCategoryList {
    private List<Podcast> list;
    private long total;

    public List<Podcast> getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }
}
