package com.selnolia.control.old.phone.module.poster.bean;

/**
 * The collection a poster entry stands for.
 */
public class MovieCollection {
    private String name;
    private String overview;

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }
}
