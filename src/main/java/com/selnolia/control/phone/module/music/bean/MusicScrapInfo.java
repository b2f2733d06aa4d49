/*
 * Carries counts and float progress values for three stages named scan, recognise and match, plus
 * a folder and a boolean flag, all set and read independently. No member derives or checks
 * anything: every getter returns what its setter last stored, and unset fields stay at the Java
 * defaults of 0, 0f, null and false.
 */
package com.selnolia.control.phone.module.music.bean;

import com.zalnorel.mylibrary.musicbean.MusicFolder;

public class MusicScrapInfo {
    private int audioNumber;
    private int fileNumber;
    /**
     * No range is enforced on the progress values, so callers decide the scale.
     */
    private float scanProgress;
    private float recogniseProgress;
    private int recogniseNumber;
    private float matchProgress;
    /**
     * matchedNumber and matchSuccessNumber are kept separately, and nothing ties one to the other
     * or to recogniseNumber.
     */
    private int matchedNumber;
    private int matchSuccessNumber;
    /**
     * The type comes from the external musicbean library; only the reference is stored.
     */
    private MusicFolder folder;
    private boolean isScrapping;

    public int getAudioNumber() {
        return audioNumber;
    }

    public int getFileNumber() {
        return fileNumber;
    }

    public MusicFolder getFolder() {
        return folder;
    }

    public float getMatchProgress() {
        return matchProgress;
    }

    public int getMatchSuccessNumber() {
        return matchSuccessNumber;
    }

    public int getMatchedNumber() {
        return matchedNumber;
    }

    public int getRecogniseNumber() {
        return recogniseNumber;
    }

    public float getRecogniseProgress() {
        return recogniseProgress;
    }

    public float getScanProgress() {
        return scanProgress;
    }

    public boolean isScrapping() {
        return isScrapping;
    }

    public void setAudioNumber(int audioNumber) {
        this.audioNumber = audioNumber;
    }

    public void setFileNumber(int fileNumber) {
        this.fileNumber = fileNumber;
    }

    public void setFolder(MusicFolder folder) {
        this.folder = folder;
    }

    public void setMatchProgress(float matchProgress) {
        this.matchProgress = matchProgress;
    }

    public void setMatchSuccessNumber(int matchSuccessNumber) {
        this.matchSuccessNumber = matchSuccessNumber;
    }

    public void setMatchedNumber(int matchedNumber) {
        this.matchedNumber = matchedNumber;
    }

    public void setRecogniseNumber(int recogniseNumber) {
        this.recogniseNumber = recogniseNumber;
    }

    public void setRecogniseProgress(float recogniseProgress) {
        this.recogniseProgress = recogniseProgress;
    }

    public void setScanProgress(float scanProgress) {
        this.scanProgress = scanProgress;
    }

    public void setScrapping(boolean scrapping) {
        isScrapping = scrapping;
    }
}
