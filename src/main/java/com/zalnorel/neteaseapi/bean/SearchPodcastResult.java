package com.zalnorel.neteaseapi.bean;

import java.util.List;

public class SearchPodcastResult {
    private List<Podcast> list;

    public List<Podcast> getList() {
        return list;
    }
}
