package com.zalnorel.mylibrary.posterbean;

import java.io.Serializable;

/**
 * The scraped data of a movie.
 */
public class MovieInfo implements Serializable  {

    private String overview;
    private String releaseDate;
    private int runtime;
    private String certification;

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public int getRuntime() {
        return runtime;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }
}
