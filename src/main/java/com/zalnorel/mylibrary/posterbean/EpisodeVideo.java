package com.zalnorel.mylibrary.posterbean;

/**
 * One playable video of an episode, with the numbers it sorts by and the name it shows.
 */
public class EpisodeVideo {

    private Aggregation episode;
    private Aggregation video;
    private int episodeNumber;
    private int videoNumber;
    private String name;

    public EpisodeVideo() {
    }

    public EpisodeVideo(Aggregation episode, Aggregation video) {
        this.episode = episode;
        this.video = video;
    }

    public Aggregation getEpisode() {
        return episode;
    }

    public void setEpisode(Aggregation episode) {
        this.episode = episode;
    }

    public Aggregation getVideo() {
        return video;
    }

    public void setVideo(Aggregation video) {
        this.video = video;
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
