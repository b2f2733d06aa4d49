/*
 * Pairs an Aggregation with the search key string it belongs with. Both are set by the constructor
 * and have no setters.
 */
package com.selnolia.control.old.phone.module.poster.bean;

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
