package com.selnolia.control.old.phone.module.music.bean;

import java.io.Serializable;

/**
 * An album of the player's music library.
 */
public class AlbumInfo implements Serializable {
    private int id;
    private String name;
    private String artist;
    private int count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getArtist() {
        return artist;
    }

    public int getCount() {
        return count;
    }
}
