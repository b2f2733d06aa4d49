package com.zalnorel.mylibrary.posterbean;

import java.io.Serializable;

/**
 * The poster wall's current filter: type, source, video type, genre, area and year (-1 / "" for all) and the sort.
 */
public class FilterInfo implements Serializable  {

    private int type;
    private int source = -1;
    private int videoType = -1;
    private int genre = -1;
    private int area = -1;
    private String year = "";
    private int sort;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getGenre() {
        return genre;
    }

    public void setGenre(int genre) {
        this.genre = genre;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
