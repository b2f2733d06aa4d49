package com.selnolia.control.old.phone.module.music.bean;

/**
 * The details of the playing song: its file, format and the album and artist it belongs to.
 */
public class MusicDetail {
    private String album;
    private String genre;
    private String publishTime;
    private String recordCompany;
    private String bitRate;
    private String numberOfChannels;
    private String samplingRate;
    private String fileSize;
    private String filePath;
    private ArtistInfo artist;

    public String getAlbum() {
        return album;
    }

    public String getGenre() {
        return genre;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRecordCompany() {
        return recordCompany;
    }

    public String getBitRate() {
        return bitRate;
    }

    public String getNumberOfChannels() {
        return numberOfChannels;
    }

    public String getSamplingRate() {
        return samplingRate;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public ArtistInfo getArtist() {
        return artist;
    }
}
