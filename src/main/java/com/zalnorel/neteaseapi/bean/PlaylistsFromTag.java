package com.zalnorel.neteaseapi.bean;

import java.util.List;

public class PlaylistsFromTag {
    private List<Playlist> records;
    private boolean hasMore;

    public List<Playlist> getRecords() {
        return records;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
