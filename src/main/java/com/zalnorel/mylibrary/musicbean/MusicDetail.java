package com.zalnorel.mylibrary.musicbean;

/**
 * The detail reply of one track: tags, format and file, and its artist.
 */
public class MusicDetail {

    private String genre;
    private String publishTime;
    private String recordCompany;
    private String album;
    private String numberOfChannels;
    private String samplingRate;
    private String bitRate;
    private String fileSize;
    private String filePath;
    private ArtistInfo artist;

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getRecordCompany() {
        return recordCompany;
    }

    public void setRecordCompany(String recordCompany) {
        this.recordCompany = recordCompany;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getNumberOfChannels() {
        return numberOfChannels;
    }

    public void setNumberOfChannels(String numberOfChannels) {
        this.numberOfChannels = numberOfChannels;
    }

    public String getSamplingRate() {
        return samplingRate;
    }

    public void setSamplingRate(String samplingRate) {
        this.samplingRate = samplingRate;
    }

    public String getBitRate() {
        return bitRate;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public ArtistInfo getArtist() {
        return artist;
    }

    public void setArtist(ArtistInfo artist) {
        this.artist = artist;
    }
}
