package com.zalnorel.neteasecloud.bean;

/**
 * An artist area or artist type of the artist filter; typeId -1 means all.
 */
public class ArtistFilterType {
    private int typeId;
    private String name;

    public ArtistFilterType(int typeId, String name) {
        this.typeId = typeId;
        this.name = name;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }
}
