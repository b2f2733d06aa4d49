package com.zalnorel.neteasecloud.bean;

/**
 * A segment of a search suggestion and whether it matches the typed text.
 */
public class SearchHighlightInfo {
    private String text;
    private boolean highLighted;

    public String getText() {
        return text;
    }

    public boolean isHighLighted() {
        return highLighted;
    }
}
