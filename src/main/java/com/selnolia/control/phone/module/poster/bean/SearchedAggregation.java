/*
 * Pairs an Aggregation with the string key it was found under; both are set only in the
 * constructor, since there are no setters.
 */
package com.selnolia.control.phone.module.poster.bean;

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
