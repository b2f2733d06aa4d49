package com.zalnorel.tuneinapi.bean;

import java.io.Serializable;

/**
 * A stream that is played by its URL rather than by a guide id; sent to the device as JSON.
 */
public class TuneinCustomStream implements Serializable {
    private String title;
    private String image;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
