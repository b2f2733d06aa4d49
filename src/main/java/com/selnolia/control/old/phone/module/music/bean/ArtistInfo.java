package com.selnolia.control.old.phone.module.music.bean;

import java.io.Serializable;

/**
 * An artist of the player's music library, with the details the player scraped for it.
 */
public class ArtistInfo implements Serializable {
    private int id;
    private String name;
    private int count;
    private boolean favor;
    private String alias;
    private String birthday;
    private String nationality;
    private String constellation;
    private String summary;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public String getAlias() {
        return alias;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNationality() {
        return nationality;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getSummary() {
        return summary;
    }
}
