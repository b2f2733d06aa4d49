package com.zalnorel.mylibrary.bean;

import java.io.Serializable;

/**
 * One filter, sort or stream-quality choice of a music service: its id and title; quality rows also carry a title flag, icon, description and whether the service supports it.
 */
public class OnlineFilterBean implements Serializable  {

    private String id;
    private String title;
    private boolean isTitle;
    private String qualityIcon;
    private String description;
    private boolean isSupport;

    public OnlineFilterBean() {
    }

    public OnlineFilterBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public OnlineFilterBean(String id, String title, boolean isTitle, String qualityIcon, String description, boolean isSupport) {
        this.id = id;
        this.title = title;
        this.isTitle = isTitle;
        this.qualityIcon = qualityIcon;
        this.description = description;
        this.isSupport = isSupport;
    }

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

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public String getQualityIcon() {
        return qualityIcon;
    }

    public void setQualityIcon(String qualityIcon) {
        this.qualityIcon = qualityIcon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSupport() {
        return isSupport;
    }

    public void setSupport(boolean isSupport) {
        this.isSupport = isSupport;
    }
}
