package com.selnolia.control.phone.module.video.bean;

import java.util.List;

/**
 * Reply of a subtitle search: the subtitles found.
 */
public class SearchResult {
    private int size;
    private List<SubtitlesBean> subtitles;

    public int getSize() {
        return size;
    }

    public List<SubtitlesBean> getSubtitles() {
        return subtitles;
    }

    public static class SubtitlesBean {
        private String title;
        private String laungaue;

        public String getTitle() {
            return title;
        }

        public String getLaungaue() {
            return laungaue;
        }

        public void setLaungaue(String laungaue) {
            this.laungaue = laungaue;
        }
    }
}
