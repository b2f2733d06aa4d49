package com.zalnorel.neteaseapi.bean;

/**
 * Download address of a song at a bit rate.
 */
public class DownloadInfo {
    private String id;
    private String url;
    private int br;
    private long size;
    private String md5;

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
}
