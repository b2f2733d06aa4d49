package com.selnolia.control.old.phone.module.poster.bean;

/**
 * The TV show of a poster entry.
 */
public class TvShowInfo {
    private String firstAirDate;
    private String episodeRunTimes;
    private String certification;
    private String overview;

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getEpisodeRunTimes() {
        return episodeRunTimes;
    }

    public String getCertification() {
        return certification;
    }

    public String getOverview() {
        return overview;
    }
}
