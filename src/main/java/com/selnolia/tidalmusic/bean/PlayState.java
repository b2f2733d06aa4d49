package com.selnolia.tidalmusic.bean;

import android.text.TextUtils;

/**
 * The player's playback state (0 stopped, 4 paused; other values play) and what it plays: a
 * stream or a track.
 */
public class PlayState {
    private int state;
    private Media stream;
    private Media track;

    public int getState() {
        return state;
    }

    public Media getStream() {
        return stream;
    }

    public Media getTrack() {
        return track;
    }

    /**
     * A stream or track being played.
     */
    public static class Media {
        private String title;
        private String artist;
        private String cover;

        public String getTitle() {
            return title;
        }

        public String getArtist() {
            return artist;
        }

        public String getCover() {
            return cover;
        }

        /**
         * The text shown for it: the title, followed by the artist when there is one.
         */
        public String show() {
            return TextUtils.isEmpty(artist) ? title : title + " - " + artist;
        }
    }
}
