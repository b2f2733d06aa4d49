package com.selnolia.control.old.phone.module.video.bean;

import java.util.List;

/**
 * The videos of the play list and the index of the playing one.
 */
public class PlayListBean {
    private int currentIndex;
    private List<PlaylistBean> playlist;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public List<PlaylistBean> getPlaylist() {
        return playlist;
    }

    public static class PlaylistBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
