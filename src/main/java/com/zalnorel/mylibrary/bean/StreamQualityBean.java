package com.zalnorel.mylibrary.bean;

/**
 * One stream quality of a music service: id and title.
 */
public class StreamQualityBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
