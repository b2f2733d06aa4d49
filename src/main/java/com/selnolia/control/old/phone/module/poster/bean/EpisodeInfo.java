package com.selnolia.control.old.phone.module.poster.bean;

/**
 * An episode of a TV show season.
 */
public class EpisodeInfo {
    private int episodeNumber;

    public int getEpisodeNumber() {
        return episodeNumber;
    }
}
