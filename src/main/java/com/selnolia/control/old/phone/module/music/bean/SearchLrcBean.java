package com.selnolia.control.old.phone.module.music.bean;

import java.util.List;

/**
 * Lyrics found for the playing song and the index of the one in use.
 */
public class SearchLrcBean {
    private int selectIndex;
    private List<LyricsResultBean> lyricsResult;

    public int getSelectIndex() {
        return selectIndex;
    }

    public List<LyricsResultBean> getLyricsResult() {
        return lyricsResult;
    }

    public static class LyricsResultBean {
        private String song;
        private String singer;

        public String getSong() {
            return song;
        }

        public String getSinger() {
            return singer;
        }
    }
}
