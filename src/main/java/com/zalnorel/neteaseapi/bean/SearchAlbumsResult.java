package com.zalnorel.neteaseapi.bean;

import java.util.List;

public class SearchAlbumsResult {
    private long recordCount;
    private List<Album> records;

    public long getRecordCount() {
        return recordCount;
    }

    public List<Album> getRecords() {
        return records;
    }
}
