package com.zalnorel.neteaseapi.bean;

import java.io.Serializable;

/**
 * Play address of a song at a bit rate.
 */
public class UrlInfo implements Serializable {
    private String id;
    private String url;
    private int br;
    private long size;
    private String md5;
    private String level;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getBr() {
        return br;
    }

    public long getSize() {
        return size;
    }

    public String getMd5() {
        return md5;
    }

    public String getLevel() {
        return level;
    }
}
