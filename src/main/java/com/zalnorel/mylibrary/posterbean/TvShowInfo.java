package com.zalnorel.mylibrary.posterbean;

import java.io.Serializable;

/**
 * The scraped data of a TV show.
 */
public class TvShowInfo implements Serializable  {

    private String overview;
    private String firstAirDate;
    private String episodeRunTimes;
    private String certification;

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public void setFirstAirDate(String firstAirDate) {
        this.firstAirDate = firstAirDate;
    }

    public String getEpisodeRunTimes() {
        return episodeRunTimes;
    }

    public void setEpisodeRunTimes(String episodeRunTimes) {
        this.episodeRunTimes = episodeRunTimes;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }
}
