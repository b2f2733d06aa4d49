package com.zalnorel.neteaseapi.bean;

import java.util.List;

public class MyCollectPodcast {
    private Page page;
    private List<Podcast> records;

    public Page getPage() {
        return page;
    }

    public List<Podcast> getRecords() {
        return records;
    }
}
