/*
 * Carries scraping progress for one source: a source id, a float progress and three counters. All
 * of them are mutable, with no range checks.
 */
package com.selnolia.control.old.phone.module.poster.bean;

public class ScrapInfo {

    private int sourceId;
    private float progress;
    private int matchedNumber;
    private int successNumber;
    private int videoCount;

    public ScrapInfo() {
        // sourceId starts at -1 rather than 0, so a fresh instance does not carry a source id of
        // 0. progress and the three counters start at 0.
        sourceId = -1;
        progress = 0;
        matchedNumber = 0;
        successNumber = 0;
        videoCount = 0;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getSuccessNumber() {
        return successNumber;
    }

    public void setSuccessNumber(int successNumber) {
        this.successNumber = successNumber;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getMatchedNumber() {
        return matchedNumber;
    }

    public void setMatchedNumber(int matchedNumber) {
        this.matchedNumber = matchedNumber;
    }
}
