package com.zalnorel.neteaseapi.bean;

import java.io.Serializable;
import java.util.List;

public class Album implements Serializable {
    private String id;
    private String name;
    private String aliaName;
    private String coverImgUrl;
    private List<Artist> artists;
    private long publishTime;
    private String company;
    private String language;
    private String genre;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getAliaName() {
        return aliaName;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public List<Artist> getArtists() {
        return artists;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getCompany() {
        return company;
    }

    public String getLanguage() {
        return language;
    }

    public String getGenre() {
        return genre;
    }

    public String getDescription() {
        return description;
    }
}
