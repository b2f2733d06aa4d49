package com.zalnorel.neteaseapi.bean;

/**
 * One quality tier of a song: bit rate and file size.
 */
public class MusicQualityInfo {
    private int br;
    private long size;

    public int getBr() {
        return br;
    }

    public long getSize() {
        return size;
    }
}
