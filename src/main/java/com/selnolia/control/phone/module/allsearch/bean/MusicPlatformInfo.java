package com.selnolia.control.phone.module.allsearch.bean;

import java.io.Serializable;

/**
 * One music platform that the combined search can look in; choose marks it as picked.
 */
public class MusicPlatformInfo implements Serializable {
    private String tag;
    private String title;
    private String iconUrl;
    private int fromType;
    private boolean choose;

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getFromType() {
        return fromType;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
