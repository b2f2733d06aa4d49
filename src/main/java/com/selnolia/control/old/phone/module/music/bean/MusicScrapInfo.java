/*
 * Mutable holder for the state of one scrap run over a single MusicFolder. It keeps three float
 * progress values (scan, recognise, match), five integer counts and a running flag. Every accessor
 * is a plain get or set. No code here checks that progress stays within a range or that the counts
 * agree with each other, so callers must keep those rules.
 */
package com.selnolia.control.old.phone.module.music.bean;

import com.zalnorel.mylibrary.musicbean.MusicFolder;

public class MusicScrapInfo {

    /**
     * Folder the progress and counts refer to; it stays null until setFolder is called.
     */
    private MusicFolder folder;
    /**
     * The three progress values start at 0 and are stored exactly as given.
     */
    private float scanProgress;
    private float recogniseProgress;
    private float matchProgress;
    /**
     * The counts start at 0 and are independent fields, so nothing stops matchSuccessNumber from
     * exceeding matchedNumber.
     */
    private int fileNumber;
    private int audioNumber;
    private int recogniseNumber;
    private int matchedNumber;
    private int matchSuccessNumber;
    /**
     * Starts false and changes only through setScrapping.
     */
    private boolean isScrapping;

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
