package com.zalnorel.plexapi.bean;

/**
 * An entry of a menu dialog: type says what it does.
 */
public class PlexMenuInfo {
    private int type;
    private String name;

    public PlexMenuInfo(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
