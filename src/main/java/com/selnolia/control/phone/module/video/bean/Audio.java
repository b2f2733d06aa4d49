package com.selnolia.control.phone.module.video.bean;

import java.util.List;

/**
 * Reply of getAudioList: the audio tracks and the current one.
 */
public class Audio {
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
