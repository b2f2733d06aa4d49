package com.zalnorel.mylibrary.bean;

/**
 * One era of the library's year list: title, subtitle and id.
 */
public class YearBean {

    private int id;
    private String title;
    private String subtitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
