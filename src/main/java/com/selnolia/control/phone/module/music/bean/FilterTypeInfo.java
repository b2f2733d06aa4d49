package com.selnolia.control.phone.module.music.bean;

import java.io.Serializable;

/**
 * One genre, category or year that the music library can be filtered by.
 */
public class FilterTypeInfo implements Serializable {
    private int typeID;
    private String name;
    private String realName;
    private String genreImage;

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGenreImage() {
        return genreImage;
    }
}
