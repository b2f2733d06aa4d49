/*
 * Holds one music folder as a serializable record: its path, name, the comma-joined paths of its
 * audio files, scrape exclusions, click count, timestamps, a scrape status code and a connection
 * status code. The constants name those codes, and two masks split an int into a low four-bit
 * scrape part and a high four-bit update part.
 */
package com.zalnorel.mylibrary.musicbean;

import java.io.Serializable;

/**
 * 音乐文件夹
 */
public class MusicFolder implements Serializable {
    private int id; //数据库主键id
    private String url; //文件夹路径
    private String name; //文件夹名称
    /**
     * Setters store the string unchanged; a folder with three files gives url1,url2,url3, so the
     * paths come back by splitting on commas.
     */
    private String audios; //包含的音频文件 格式为url1,url2,url3...的字符串
    private String blacklist; // 屏蔽刮削文件夹
    private int clicks = 0; //点击次数
    /**
     * Both timestamps start at -1, which stays until a setter stores a real time.
     */
    private long updateTime = -1;//最近扫描时间
    private long createTime = -1; //创建时间
    private int scanStatus = NOT_SCAN;
    private int count;//下属文件数量

    /**
     * These two values equal the masks below: 15 covers bits 0-3 and 240 covers bits 4-7.
     */
    public static final int CONNECTION_NET = 15; // 联网
    public static final int CONNECTION_URL = 240; // 更新UUI

    private int connectionStatus; // 0默认 连接中 、15 连接结束、240 Url MAP刷新结束
    /**
     * 刮削状态更新
     */
    public static final int NOT_SCAN = 0;  //未刮削
    public static final int WAIT_SCAN = 1; //等待刮削
    public static final int SCANNING = 2; //刮削中
    public static final int SCANNED = 3; //已完成刮削
    /**
     * CHANGED is 0001 0000, so it sits in the high four bits: 16 | SCANNED gives 19, and 19 &
     * STATUS_SCAN is 3 while 19 & STATUS_UPDATE is 16.
     */
    public static final int CHANGED = 16; //最后处理时间变动

    //0000 0000 低4位表示刮削状态
    public static final int STATUS_SCAN = 15; //0000 1111
    //1111 0000 高4位表示UUI更新状态
    public static final int STATUS_UPDATE = 240; //1111 0000

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(int connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAudios() {
        return audios;
    }

    public void setAudios(String audios) {
        this.audios = audios;
    }

    public String getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(String blacklist) {
        this.blacklist = blacklist;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getScanStatus() {
        return scanStatus;
    }

    /**
     * Stores any int unchanged; no mask is applied here.
     */
    public void setScanStatus(int scanStatus) {
        this.scanStatus = scanStatus;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
