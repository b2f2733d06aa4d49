package com.zalnorel.mylibrary.musicbean;

import java.util.List;

/**
 * The lyrics found for a track, and the index of the one in use.
 */
public class SearchLrcBean {

    private List<LyricsResultBean> lyricsResult;
    private int selectIndex;

    public List<LyricsResultBean> getLyricsResult() {
        return lyricsResult;
    }

    public void setLyricsResult(List<LyricsResultBean> lyricsResult) {
        this.lyricsResult = lyricsResult;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public static class LyricsResultBean {

        private String song;
        private String singer;

        public String getSong() {
            return song;
        }

        public void setSong(String song) {
            this.song = song;
        }

        public String getSinger() {
            return singer;
        }

        public void setSinger(String singer) {
            this.singer = singer;
        }
    }
}
