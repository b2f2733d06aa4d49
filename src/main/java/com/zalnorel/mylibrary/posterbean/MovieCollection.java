package com.zalnorel.mylibrary.posterbean;

import java.io.Serializable;

/**
 * The scraped data of a movie collection.
 */
public class MovieCollection implements Serializable  {

    private String name;
    private String overview;

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }
}
