/*
 * Holds track search results: records is the returned list and recordCount a separate total, each
 * set on its own with no link to records.size().
 */
package com.zalnorel.neteaseapi.bean;

import java.util.List;

public class SearchMusicResult {
    private long recordCount;
    private List<MusicInfo> records;

    public long getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(long recordCount) {
        this.recordCount = recordCount;
    }

    public List<MusicInfo> getRecords() {
        return records;
    }

    public void setRecords(List<MusicInfo> records) {
        this.records = records;
    }
}
