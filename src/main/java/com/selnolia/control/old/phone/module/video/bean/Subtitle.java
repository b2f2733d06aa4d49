package com.selnolia.control.old.phone.module.video.bean;

import java.util.List;

/**
 * The subtitle tracks of the playing video and the index of the current one.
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
