package com.selnolia.control.old.phone.module.poster.bean;

/**
 * One playable video of a TV episode: the episode's entry, the video's entry, the episode number,
 * the video's index within the episode and the name shown for it.
 */
public class EpisodeVideo {

    private final Aggregation episode;
    private final Aggregation video;
    private int episodeNumber;
    private int videoNumber;
    private String name;

    public EpisodeVideo(Aggregation episode, Aggregation video) {
        this.episode = episode;
        this.video = video;
    }

    public Aggregation getEpisode() {
        return episode;
    }

    public Aggregation getVideo() {
        return video;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public int getVideoNumber() {
        return videoNumber;
    }

    public void setVideoNumber(int videoNumber) {
        this.videoNumber = videoNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
