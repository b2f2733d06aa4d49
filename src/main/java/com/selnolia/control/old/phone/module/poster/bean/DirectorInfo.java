package com.selnolia.control.old.phone.module.poster.bean;

/**
 * A director of a poster entry: name and profile picture (the data type tells where the picture comes from).
 */
public class DirectorInfo {
    private String name;
    private String profilePath;
    private int dataType;

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public int getDataType() {
        return dataType;
    }
}
