package com.zalnorel.mylibrary.bean;

/**
 * One searched keyword of the radio search screen (table TUNEIN_SEARCH_HISTORY), newest by searchTime.
 */
public class TuneinSearchHistory {

    private Long id;
    private String keyword;
    private long searchTime;

    public TuneinSearchHistory(Long id, String keyword, long searchTime) {
        this.id = id;
        this.keyword = keyword;
        this.searchTime = searchTime;
    }

    public TuneinSearchHistory() {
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
