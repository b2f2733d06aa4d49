package com.zalnorel.neteaseapi.bean;

/**
 * Lyric and translated lyric (LRC text) of a song.
 */
public class LyricInfo {
    private String lyric;
    private String transLyric;

    public String getLyric() {
        return lyric;
    }

    public String getTransLyric() {
        return transLyric;
    }
}
