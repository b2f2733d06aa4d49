/*
 * Holds artist search results: records is the returned list and recordCount a separate total, and
 * nothing here ties the count to records.size().
 */
package com.zalnorel.neteaseapi.bean;

import java.util.List;

public class SearchArtistsResult {
    private long recordCount;
    private List<Artist> records;

    public long getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(long recordCount) {
        this.recordCount = recordCount;
    }

    public List<Artist> getRecords() {
        return records;
    }

    public void setRecords(List<Artist> records) {
        this.records = records;
    }
}
