package com.selnolia.sonymusiclibrary.bean;

/**
 * An entry of the "mine" and membership lists, built in code: title, icon and a count (-1 hides
 * the count).
 */
public class SonyMyLikeBean {

    private String title;
    private int icon;
    private int count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
