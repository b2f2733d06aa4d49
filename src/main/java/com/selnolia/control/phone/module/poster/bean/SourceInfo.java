/*
 * Describes one media source: id, name, url, blacklist, a space-separated video string, a matched
 * count and status values. The status int packs fields into bit ranges picked out by the masks
 * below. isScan reads those bits, and getCount derives a count from the video string.
 */
package com.selnolia.control.phone.module.poster.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SourceInfo implements Serializable {
    public static final int NOT_SCAN = 0;
    public static final int WAIT_SCAN = 1;
    public static final int SCANNING = 2;
    public static final int SCANNED = 3;

    /**
     * 0xF selects bits 0 to 3 and 0xF0 selects bits 4 to 7. CHANGED, 0x10, lies inside the
     * STATUS_UPDATE range, and each CONNECTION_ mask has the same value as one status mask.
     */
    public static final int STATUS_SCAN = 0xF; //  源扫描状态
    public static final int CONNECTION_NET = 0xF;
    public static final int CHANGED = 0x10; // 有改动
    public static final int STATUS_UPDATE = 0xF0; // 信息更新状态
    public static final int CONNECTION_URL = 0xF0;

    private int id;
    private String name;
    private String url;
    private String blacklist;
    private String videos = null;
    private int matchedCount;
    /**
     * Separate from scanStatus; isScan reads only scanStatus.
     */
    private int scanState;
    private int scanStatus;
    private boolean connect;
    private boolean exist = false;

    public String getBlacklist() {
        return blacklist;
    }

    /**
     * Returns a boxed Integer typed as Object. Null or empty videos gives 0; otherwise the result
     * is the number of pieces after splitting on single spaces. So "a b c" gives 3, and "a  b"
     * also gives 3 because the empty piece between the two spaces counts, while trailing spaces
     * add nothing.
     */
    public Object getCount() {
        if(TextUtils.isEmpty(videos)){
            return 0;
        }
        return videos.split(" ").length;
    }

    public int getId() {
        return id;
    }

    public int getMatchedCount() {
        return matchedCount;
    }

    public String getName() {
        return name;
    }

    public int getScanState() {
        return scanState;
    }

    public int getScanStatus() {
        return scanStatus;
    }

    public String getUrl() {
        return url;
    }

    public String getVideos() {
        return videos;
    }

    public boolean isConnect() {
        return connect;
    }

    public boolean isExist() {
        return exist;
    }

    /**
     * Compares only the low four bits with status. For example, scanStatus 0x12 masks to 0x2,
     * which equals SCANNING, so isScan(SCANNING) is true even with other bits set.
     */
    public boolean isScan(int status) {
        return (scanStatus & STATUS_SCAN) == status;
    }

    public void setBlacklist(String blacklist) {
        this.blacklist = blacklist;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMatchedCount(int matchedCount) {
        this.matchedCount = matchedCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScanState(int scanState) {
        this.scanState = scanState;
    }

    public void setScanStatus(int scanStatus) {
        this.scanStatus = scanStatus;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }
}
