package com.zalnorel.neteaseapi.bean;

import java.util.List;

/**
 * A page of playlists with the total count.
 */
public class MultiPlaylists {
    private long recordCount;
    private List<Playlist> records;

    public long getRecordCount() {
        return recordCount;
    }

    public List<Playlist> getRecords() {
        return records;
    }
}
