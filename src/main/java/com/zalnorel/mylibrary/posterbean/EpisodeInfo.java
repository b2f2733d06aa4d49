package com.zalnorel.mylibrary.posterbean;

import java.io.Serializable;

/**
 * The scraped data of one episode.
 */
public class EpisodeInfo implements Serializable  {

    private int episodeNumber;

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }
}
