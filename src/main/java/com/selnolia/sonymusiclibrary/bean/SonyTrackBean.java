package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A track. grade is the membership grade it needs (none: free); auditionUrl plays a sample.
 */
public class SonyTrackBean implements Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("artist")
    private String artist;
    @SerializedName("composer")
    private String composer;
    @SerializedName("workName")
    private String workName;
    @SerializedName("albumId")
    private int albumId;
    @SerializedName("icon")
    private String icon;
    @SerializedName("cdNo")
    private int cdNo;
    @SerializedName("trackNo")
    private int trackNo;
    @SerializedName("grade")
    private Integer grade;
    @SerializedName("auditionUrl")
    private String auditionUrl;
    @SerializedName("album")
    private SonyAlbumBean.Album album;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getComposer() {
        return composer;
    }

    public String getWorkName() {
        return workName;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCdNo() {
        return cdNo;
    }

    public int getTrackNo() {
        return trackNo;
    }

    public Integer getGrade() {
        return grade;
    }

    public String getAuditionUrl() {
        return auditionUrl;
    }

    public SonyAlbumBean.Album getAlbum() {
        return album;
    }

    public void setAlbum(SonyAlbumBean.Album album) {
        this.album = album;
    }
}
