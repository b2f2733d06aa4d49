package com.zalnorel.plexapi.bean;

/**
 * A folder opened in the folder view: its key and the list position it was opened from.
 */
public class PlexFocusFolder {
    private String key;
    private int position;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
