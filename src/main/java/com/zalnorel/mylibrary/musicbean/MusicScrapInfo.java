/*
 * Carries a progress snapshot for scraping one MusicFolder: a running flag, three fractional
 * progress values for the scan, recognise and match stages, and the counters behind them. It is a
 * plain holder; no setter checks ranges or keeps the counts consistent with one another.
 */
package com.zalnorel.mylibrary.musicbean;

public class MusicScrapInfo {
    private boolean isScrapping;   // 是否正在刮削
    /**
     * The folder this snapshot reports on; null until setFolder is called.
     */
    private MusicFolder folder;
    /**
     * The three progress fields are meant to lie in 0..1, but the setters do not clamp, so any
     * float is stored as given.
     */
    private float scanProgress; // 扫描进度 0:1
    private float recogniseProgress; // 识别进度 0:1
    private float matchProgress; // 匹配进度 0:1
    private int fileNumber; // 文件总数量
    private int audioNumber; // 音乐总数量
    private int recogniseNumber; // 识别过的数量
    /**
     * Cancelled items count here too, so matchSuccessNumber is the successful part of this total:
     * 10 matched with 2 cancelled leaves 8 successes.
     */
    private int matchedNumber; // 刮削过得数量(成功或取消)
    private int matchSuccessNumber; // 已刮削成功

    public boolean isScrapping() {
        return isScrapping;
    }

    public void setScrapping(boolean scrapping) {
        isScrapping = scrapping;
    }

    public MusicFolder getFolder() {
        return folder;
    }

    public void setFolder(MusicFolder folder) {
        this.folder = folder;
    }

    public float getScanProgress() {
        return scanProgress;
    }

    public void setScanProgress(float scanProgress) {
        this.scanProgress = scanProgress;
    }

    public float getRecogniseProgress() {
        return recogniseProgress;
    }

    public void setRecogniseProgress(float recogniseProgress) {
        this.recogniseProgress = recogniseProgress;
    }

    public float getMatchProgress() {
        return matchProgress;
    }

    public void setMatchProgress(float matchProgress) {
        this.matchProgress = matchProgress;
    }

    public int getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(int fileNumber) {
        this.fileNumber = fileNumber;
    }

    public int getAudioNumber() {
        return audioNumber;
    }

    public void setAudioNumber(int audioNumber) {
        this.audioNumber = audioNumber;
    }

    public int getRecogniseNumber() {
        return recogniseNumber;
    }

    public void setRecogniseNumber(int recogniseNumber) {
        this.recogniseNumber = recogniseNumber;
    }

    public int getMatchedNumber() {
        return matchedNumber;
    }

    public void setMatchedNumber(int matchedNumber) {
        this.matchedNumber = matchedNumber;
    }

    public int getMatchSuccessNumber() {
        return matchSuccessNumber;
    }

    public void setMatchSuccessNumber(int matchSuccessNumber) {
        this.matchSuccessNumber = matchSuccessNumber;
    }
}
