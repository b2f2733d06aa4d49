package com.selnolia.control.old.phone.module.music.bean;

import java.io.Serializable;

/**
 * A play list of the player: its id, name and the ids of its songs (comma separated).
 */
public class SongList implements Serializable {
    private int id;
    private String name;
    private String musicIds;

    public int getId() {
        return id;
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
}
