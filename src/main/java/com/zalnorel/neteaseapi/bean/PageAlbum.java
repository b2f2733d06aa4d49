package com.zalnorel.neteaseapi.bean;

import java.util.List;

public class PageAlbum {
    private PageInfo page;
    private List<Album> records;

    public PageInfo getPage() {
        return page;
    }

    public List<Album> getRecords() {
        return records;
    }
}
