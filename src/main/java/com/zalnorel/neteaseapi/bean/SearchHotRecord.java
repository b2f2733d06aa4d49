package com.zalnorel.neteaseapi.bean;

public class SearchHotRecord {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
