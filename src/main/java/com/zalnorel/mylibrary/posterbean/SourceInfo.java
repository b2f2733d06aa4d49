/*
 * Serializable record of a source's id, name, url, counts, scan fields and two space-separated
 * strings, videos and blacklist. scanStatus packs two parts: the low four bits (STATUS_SCAN) hold
 * one of NOT_SCAN to SCANNED, while flags such as CHANGED sit in the STATUS_UPDATE bits above
 * them. isScan reads only the low part, and getCount derives a count from videos rather than from
 * matchedCount.
 */
package com.zalnorel.mylibrary.posterbean;

import android.text.TextUtils;

import java.io.Serializable;

public class SourceInfo implements Serializable {

    public static final int NOT_SCAN = 0x0;
    public static final int WAIT_SCAN = 0x1;
    public static final int SCANNING = 0x2;
    public static final int SCANNED = 0x3;

    /**
     * At 0x10 this sits inside STATUS_UPDATE (0xF0), so OR-ing it into scanStatus leaves the scan
     * state in the low four bits untouched.
     */
    public static final int CHANGED = 0x10;

    public static final int STATUS_SCAN = 0x0F;
    public static final int STATUS_UPDATE=0XF0;


    public static final int CONNECTION_NET=0x0F;
    public static final int CONNECTION_URL=0XF0;

    private int id;

    private String name;

    private int matchedCount;
    private boolean connect;
    private boolean exist;

    private String url;

    private int scanState;

    private int scanStatus;

    public int getScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(int scanStatus) {
        this.scanStatus = scanStatus;
    }

    public int getMatchedCount() {
        return matchedCount;
    }

    public boolean isConnect() {
        return connect;
    }

    public boolean isExist() {
        return exist;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public void setMatchedCount(int matchedCount) {
        this.matchedCount = matchedCount;
    }

    private String videos=null;
    private String blacklist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public int getScanState() {
        return scanState;
    }

    public void setScanState(int scanState) {
        this.scanState = scanState;
    }

    public String getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(String blacklist) {
        this.blacklist = blacklist;
    }



    /**
     * Masks first, so a status of CHANGED|SCANNING (0x12) still matches isScan(SCANNING), because
     * 0x12 & 0x0F = 0x02.
     */
    public boolean isScan(int statusScan) {
        return (scanStatus&STATUS_SCAN)==statusScan;
    }

    public  Object  getCount(){
       // Null or empty videos gives 0; otherwise tokens split on single spaces are counted, so "a
       // b c" gives 3, and a double space adds an empty token to the count.
       return  TextUtils.isEmpty(videos)?0:videos.split(" ").length;
    }
}
