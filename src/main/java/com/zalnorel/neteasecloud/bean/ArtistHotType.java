package com.zalnorel.neteasecloud.bean;

/**
 * Which songs of an artist to list: 1 hot songs, 2 as lyricist, 3 as composer.
 */
public class ArtistHotType {
    private int type;
    private String name;

    public ArtistHotType(int type, String name) {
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
