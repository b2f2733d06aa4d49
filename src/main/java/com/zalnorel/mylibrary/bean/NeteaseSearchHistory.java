package com.zalnorel.mylibrary.bean;

/**
 * One searched keyword of the music-service search screen (table NETEASE_SEARCH_HISTORY), newest by searchTime.
 */
public class NeteaseSearchHistory {

    private Long id;
    private String keyword;
    private long searchTime;

    public NeteaseSearchHistory(Long id, String keyword, long searchTime) {
        this.id = id;
        this.keyword = keyword;
        this.searchTime = searchTime;
    }

    public NeteaseSearchHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getSearchTime() {
        return this.searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
