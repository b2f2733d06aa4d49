package com.selnolia.control.old.phone.module.poster.bean;

/**
 * The scan state of the poster sources: when they last changed and the running scrape, if any.
 */
public class SourcesStatus {
    private long updateTime;
    private boolean scrapping;
    private ScrapInfo scrap;

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isScrapping() {
        return scrapping;
    }

    public ScrapInfo getScrap() {
        return scrap;
    }
}
