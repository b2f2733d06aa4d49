/*
 * Mutable bean that keeps a source id, a float progress and three int counts, each with a plain
 * getter and setter; no method checks ranges or ties the counts together, so callers keep them
 * consistent.
 */
package com.zalnorel.mylibrary.posterbean;

public class ScrapInfo {

    /**
     * Defaults to -1 instead of 0 until setSourceId runs.
     */
    private int sourceId = -1;
    private float progress = 0;
    private int matchedNumber = 0;
    private int successNumber = 0;
    private int videoCount = 0;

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
