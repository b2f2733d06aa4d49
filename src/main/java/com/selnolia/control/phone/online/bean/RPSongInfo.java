package com.selnolia.control.phone.online.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

import java.util.List;

/**
 * Reply of getRPSongInfo: details of one song. rating is the signed-in user's own rating as text
 * ("" or "0" when unrated); ratings_dist holds the vote count for each score from 1 to 10.
 */
public class RPSongInfo extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String artist;
        private String album;
        private String cover;
        private String release_date;
        private String length;
        private double avg_rating;
        private String ratings_num;
        private List<Integer> ratings_dist;
        private String rating;
        private String wiki_html;
        private String lyrics;

        public String getTitle() {
            return title;
        }

        public String getArtist() {
            return artist;
        }

        public String getAlbum() {
            return album;
        }

        public String getCover() {
            return cover;
        }

        public String getRelease_date() {
            return release_date;
        }

        public String getLength() {
            return length;
        }

        public double getAvg_rating() {
            return avg_rating;
        }

        public String getRatings_num() {
            return ratings_num;
        }

        public List<Integer> getRatings_dist() {
            return ratings_dist;
        }

        public String getRating() {
            return rating;
        }

        public String getWiki_html() {
            return wiki_html;
        }

        public String getLyrics() {
            return lyrics;
        }
    }
}
