package com.selnolia.control.old.phone.module.poster.bean;

/**
 * A season of a TV show.
 */
public class SeasonInfo {
    private String overview;

    public String getOverview() {
        return overview;
    }
}
