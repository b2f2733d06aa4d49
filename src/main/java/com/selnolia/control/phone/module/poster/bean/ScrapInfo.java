/*
 * Progress record for a scrape of one source: a source id, a float progress value, and matched,
 * success and video counts, all read and written directly.
 */
package com.selnolia.control.phone.module.poster.bean;

public class ScrapInfo {
    /**
     * Starts at -1 rather than 0, so an unset instance does not carry id 0; the counts start at
     * zero, and progress starts at 0.
     */
    private int sourceId = -1;
    private float progress = 0;
    private int matchedNumber = 0;
    private int successNumber = 0;
    private int videoCount = 0;

    public int getMatchedNumber() {
        return matchedNumber;
    }

    public float getProgress() {
        return progress;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getSuccessNumber() {
        return successNumber;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setMatchedNumber(int matchedNumber) {
        this.matchedNumber = matchedNumber;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSuccessNumber(int successNumber) {
        this.successNumber = successNumber;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}
