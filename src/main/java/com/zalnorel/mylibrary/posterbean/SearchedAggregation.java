/*
 * Pairs an Aggregation with a key string; both are set only by the constructor and read back
 * through getters, with no setters.
 */
package com.zalnorel.mylibrary.posterbean;

/**
 * 描述：搜索专用类
 */
public class SearchedAggregation {

    private Aggregation aggregation;
    private String key;

    public SearchedAggregation(Aggregation aggregation, String key) {
        this.aggregation = aggregation;
        this.key = key;
    }

    public Aggregation getAggregation() {
        return aggregation;
    }

    public String getKey() {
        return key;
    }
}
