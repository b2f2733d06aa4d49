package com.selnolia.control.old.phone.module.video.bean;

/**
 * The poster entry that a video file belongs to; its movie's id picks the backdrop.
 */
public class AggregationOfFile {
    private MovieBean movie;

    public MovieBean getMovie() {
        return movie;
    }

    public static class MovieBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
