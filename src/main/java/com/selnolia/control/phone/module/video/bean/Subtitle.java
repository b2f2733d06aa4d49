package com.selnolia.control.phone.module.video.bean;

import java.util.List;

/**
 * Reply of getSubtitleList: the subtitles and the current one (0 = off).
 */
public class Subtitle {
    private int currentIndex;
    private List<SubtitlesBean> subtitles;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public List<SubtitlesBean> getSubtitles() {
        return subtitles;
    }

    public static class SubtitlesBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
