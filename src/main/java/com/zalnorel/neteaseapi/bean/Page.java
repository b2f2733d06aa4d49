package com.zalnorel.neteaseapi.bean;

/**
 * Cursor paging: the cursor of the next page and whether there is one.
 */
public class Page {
    private String cursor;
    private boolean more;

    public String getCursor() {
        return cursor;
    }

    public boolean getMore() {
        return more;
    }
}
