package com.zalnorel.mylibrary.musicbean;

import java.io.Serializable;

/**
 * A playlist of the player's library.
 */
public class SongList implements Serializable  {

    private int id;
    private String name;
    private String musicIds;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMusicIds() {
        return musicIds;
    }

    public void setMusicIds(String musicIds) {
        this.musicIds = musicIds;
    }
}
