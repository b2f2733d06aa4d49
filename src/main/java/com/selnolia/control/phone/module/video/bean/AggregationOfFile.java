package com.selnolia.control.phone.module.video.bean;

import com.zalnorel.mylibrary.posterbean.Aggregation;

/**
 * Reply of getAggregationOfFile: the poster entry that a video file belongs to.
 */
public class AggregationOfFile {
    private Aggregation movie;

    public Aggregation getMovie() {
        return movie;
    }
}
