package com.selnolia.control.phone.module.video.bean;

import java.util.List;

/**
 * Reply of getPlaylist: the videos of the play list and the current one.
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
