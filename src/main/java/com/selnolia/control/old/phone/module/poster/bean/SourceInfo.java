/*
 * Describes one media source: its id, name, url, space-separated video list, blacklist and scan
 * information. It also provides bit-field helpers for the packed scan status. Scan states occupy
 * the low four bits of scanStatus and CHANGED sets bit 4, so masks can pick them apart.
 */
package com.selnolia.control.old.phone.module.poster.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SourceInfo implements Serializable {

    public static final int NOT_SCAN = 0;//不扫描
    public static final int WAIT_SCAN = 1;//等待扫描
    public static final int SCANNING = 2;//扫描中
    public static final int SCANNED = 3;//已扫描
    public static final int CHANGED = 16;//已改变
    /**
     * 0xF selects the low four bits and 0xF0 selects the next four. The connection masks carry the
     * same values as the status masks.
     */
    public static final int STATUS_SCAN = 0xF;//于状态配置扫描状态
    public static final int CONNECTION_NET = 0xf;//连接状态配置网络连接状态
    public static final int STATUS_UPDATE = 0xF0;//更新状态配置扫描状态
    public static final int CONNECTION_URL = 0xF0;//连接状态配置网址连接状态

    private int id;
    private String name;
    private String url;
    private String videos;
    private int scanState;
    private String blacklist;
    private int scanStatus;
    private int matchedCount;
    private boolean connect;
    private boolean exist = false;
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

    public void setBlacklist(String blacklist) { this.blacklist = blacklist;
    }


    /**
     * Compares only the low four bits of scanStatus, and never reads scanState. With scanStatus 18
     * (CHANGED plus SCANNING), isScan(SCANNING) is true because 18 & 15 is 2, while
     * isScan(CHANGED) is false.
     */
    public boolean isScan(int state) {
        return (scanStatus & STATUS_SCAN) == state;
    }

    /**
     * Counts the space-separated pieces of videos, returning a boxed 0 when videos is null or
     * empty. For example, "a b c" gives 3, and two adjacent spaces add an empty piece that is
     * counted too.
     */
    public Object getCount() {
        if (TextUtils.isEmpty(videos)) return 0;
        return videos.split(" ").length;
    }
}
