package com.zalnorel.mylibrary.posterbean;

import java.io.Serializable;

/**
 * A director of a poster: name, job and portrait.
 */
public class DirectorInfo implements Serializable  {

    private String name;
    private String character;
    private String profilePath;
    private int dataType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public void setProfilePath(String profilePath) {
        this.profilePath = profilePath;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
