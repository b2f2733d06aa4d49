package com.selnolia.control.phone.module.allsearch.bean;

import com.zalnorel.neteaseapi.bean.MusicInfo;

/**
 * Holds one song of a NetEase Cloud Music search as a search result.
 */
public class NeteaseSearchResult {
    private MusicInfo content;

    public MusicInfo getContent() {
        return content;
    }

    public void setContent(MusicInfo content) {
        this.content = content;
    }
}
