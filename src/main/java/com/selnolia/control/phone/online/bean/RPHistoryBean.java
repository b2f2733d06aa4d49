/*
 * Holds a response as a plain nested object graph: RPHistoryBean carries a status and one
 * DataBean, DataBean carries top-level values plus a list of SongBean entries, and each SongBean
 * may point to one ChannelBean. No member computes anything; every getter returns its field
 * unchanged and every setter stores its argument as given. Data goes in through setters and comes
 * out through getters. Every nested class implements Serializable so the whole graph can go
 * through Java serialization together.
 */
package com.selnolia.control.phone.online.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a status and a single DataBean on top of whatever BaseRespose already holds; both stay at
 * their defaults, 0 and null, until a setter runs.
 */
public class RPHistoryBean extends BaseRespose implements Serializable {

    /**
     * Primitive int defaults to 0 when never set, so a status of 0 cannot be told apart from a
     * missing value.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance; it must stay Serializable,
     * since serializing a RPHistoryBean whose data is non-null would otherwise throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * An int here and in SongBean, but a String in ChannelBean, so comparing a song's chan
         * with its channel's chan needs a conversion such as Integer.parseInt.
         */
        private int chan;
        private String player_id;
        private double refresh;
        private String mode;
        private String cover_base_url;
        /**
         * Null until setSong runs, so check before iterating; setSong keeps the caller's list and
         * getSong hands back that same reference, so changes made through either side show up in
         * the bean.
         */
        private List<SongBean> song;

        public int getChan() {
            return chan;
        }

        public void setChan(int chan) {
            this.chan = chan;
        }

        public String getPlayer_id() {
            return player_id;
        }

        public void setPlayer_id(String player_id) {
            this.player_id = player_id;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public double getRefresh() {
            return refresh;
        }

        public void setRefresh(double refresh) {
            this.refresh = refresh;
        }

        public String getCover_base_url() {
            return cover_base_url;
        }

        public void setCover_base_url(String cover_base_url) {
            this.cover_base_url = cover_base_url;
        }

        public List<SongBean> getSong() {
            return song;
        }

        public void setSong(List<SongBean> song) {
            this.song = song;
        }

        /**
         * One entry of DataBean's song list; like its parent it must stay Serializable for the
         * outer bean to serialize.
         */
        public static class SongBean implements Serializable {

            /**
             * Field names keep their underscores and the accessors mirror them (getSong_id,
             * getPlay_time), so renaming a field or accessor changes the property name seen by any
             * name-based mapping.
             */
            private String slideshow;
            private String duration;
            /**
             * Rating data comes in three types: listener_rating is a double, ratings_num a String
             * that must be parsed before arithmetic, and rating an int that reads 0 when unset.
             */
            private double listener_rating;
            private String ratings_num;
            private String asin;
            private String album;
            private String artist;
            private String cover_med;
            private int chan;
            private String cover_small;
            private int rating;
            /**
             * Held as a long, so values beyond the int range fit without overflow.
             */
            private long play_time;
            private String event;
            private String song_id;
            private String title;
            private String cover;
            private ChannelBean channel;
            /**
             * Holds boxed Integers, so an element may be null and auto-unboxing it into an int
             * throws NullPointerException.
             */
            private List<Integer> ratings_dist;
            private String year;

            public String getEvent() {
                return event;
            }

            public void setEvent(String event) {
                this.event = event;
            }

            public String getSong_id() {
                return song_id;
            }

            public void setSong_id(String song_id) {
                this.song_id = song_id;
            }

            public long getPlay_time() {
                return play_time;
            }

            public void setPlay_time(long play_time) {
                this.play_time = play_time;
            }

            public int getRating() {
                return rating;
            }

            public void setRating(int rating) {
                this.rating = rating;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCover_med() {
                return cover_med;
            }

            public void setCover_med(String cover_med) {
                this.cover_med = cover_med;
            }

            public String getCover_small() {
                return cover_small;
            }

            public void setCover_small(String cover_small) {
                this.cover_small = cover_small;
            }

            public ChannelBean getChannel() {
                return channel;
            }

            public void setChannel(ChannelBean channel) {
                this.channel = channel;
            }

            public int getChan() {
                return chan;
            }

            public void setChan(int chan) {
                this.chan = chan;
            }

            public String getAlbum() {
                return album;
            }

            public void setAlbum(String album) {
                this.album = album;
            }

            public String getArtist() {
                return artist;
            }

            public void setArtist(String artist) {
                this.artist = artist;
            }

            public String getAsin() {
                return asin;
            }

            public void setAsin(String asin) {
                this.asin = asin;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getRatings_num() {
                return ratings_num;
            }

            public void setRatings_num(String ratings_num) {
                this.ratings_num = ratings_num;
            }

            public double getListener_rating() {
                return listener_rating;
            }

            public void setListener_rating(double listener_rating) {
                this.listener_rating = listener_rating;
            }

            public String getSlideshow() {
                return slideshow;
            }

            public void setSlideshow(String slideshow) {
                this.slideshow = slideshow;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            /**
             * Returns the stored list itself rather than a copy, so edits to the result change
             * this SongBean.
             */
            public List<Integer> getRatings_dist() {
                return ratings_dist;
            }

            public void setRatings_dist(List<Integer> ratings_dist) {
                this.ratings_dist = ratings_dist;
            }

            /**
             * Nested one level deeper than SongBean and reached only through SongBean.getChannel,
             * which is null when no channel was set.
             */
            public static class ChannelBean implements Serializable {

                /**
                 * A String here, unlike the int chan fields of DataBean and SongBean.
                 */
                private String chan;
                private String stream_name;
                private String title;

                public String getChan() {
                    return chan;
                }

                public void setChan(String chan) {
                    this.chan = chan;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getStream_name() {
                    return stream_name;
                }

                public void setStream_name(String stream_name) {
                    this.stream_name = stream_name;
                }
            }
        }
    }
}
