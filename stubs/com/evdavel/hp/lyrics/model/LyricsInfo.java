// Stand-in for the hp lyrics library (no registry serves it): model.LyricsInfo, a parsed lyrics file.
package com.evdavel.hp.lyrics.model;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class LyricsInfo {
    /** 0 for line lyrics (lrc), 1 for word-timed lyrics (krc, ksc, hrc). */
    private int lyricsType;
    private String lyricsFileExt;
    private Map<String, Object> lyricsTags = new HashMap<>();
    /** The lines keyed 0..n-1 in start-time order. */
    private TreeMap<Integer, LyricsLineInfo> lyricsLineInfoTreeMap = new TreeMap<>();

    public int getLyricsType() {
        return lyricsType;
    }

    public void setLyricsType(int lyricsType) {
        this.lyricsType = lyricsType;
    }

    public String getLyricsFileExt() {
        return lyricsFileExt;
    }

    public void setLyricsFileExt(String lyricsFileExt) {
        this.lyricsFileExt = lyricsFileExt;
    }

    public Map<String, Object> getLyricsTags() {
        return lyricsTags;
    }

    public void setLyricsTags(Map<String, Object> lyricsTags) {
        this.lyricsTags = lyricsTags;
    }

    public TreeMap<Integer, LyricsLineInfo> getLyricsLineInfoTreeMap() {
        return lyricsLineInfoTreeMap;
    }

    public void setLyricsLineInfoTreeMap(TreeMap<Integer, LyricsLineInfo> lyricsLineInfoTreeMap) {
        this.lyricsLineInfoTreeMap = lyricsLineInfoTreeMap;
    }
}
