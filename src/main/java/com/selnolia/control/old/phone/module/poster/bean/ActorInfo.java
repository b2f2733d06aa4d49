package com.selnolia.control.old.phone.module.poster.bean;

/**
 * An actor of a poster entry: name, role and profile picture (the data type tells where the picture comes from).
 */
public class ActorInfo {
    private String name;
    private String character;
    private String profilePath;
    private int dataType;

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public int getDataType() {
        return dataType;
    }
}
