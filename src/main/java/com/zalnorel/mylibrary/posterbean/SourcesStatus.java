package com.zalnorel.mylibrary.posterbean;

/**
 * The scan state of the poster sources: whether a scan runs, its progress record and when the sources last changed.
 */
public class SourcesStatus {

    private boolean isScrapping;
    private ScrapInfo scrap;
    private long updateTime;

    public boolean isScrapping() {
        return isScrapping;
    }

    public void setScrapping(boolean isScrapping) {
        this.isScrapping = isScrapping;
    }

    public ScrapInfo getScrap() {
        return scrap;
    }

    public void setScrap(ScrapInfo scrap) {
        this.scrap = scrap;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
