package com.selnolia.control.old.phone.module.poster.bean;

/**
 * The movie of a poster entry.
 */
public class MovieInfo {
    private String releaseDate;
    private int runtime;
    private String certification;
    private String overview;

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getRuntime() {
        return runtime;
    }

    public String getCertification() {
        return certification;
    }

    public String getOverview() {
        return overview;
    }
}
