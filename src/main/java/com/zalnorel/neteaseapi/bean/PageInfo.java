package com.zalnorel.neteaseapi.bean;

/**
 * Page number paging: the current page and the page count.
 */
public class PageInfo {
    private int current;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }
}
