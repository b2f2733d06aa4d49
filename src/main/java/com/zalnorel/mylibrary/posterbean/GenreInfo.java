package com.zalnorel.mylibrary.posterbean;

import java.io.Serializable;

/**
 * A genre of the poster wall: id and name.
 */
public class GenreInfo implements Serializable  {

    private int id;
    private String name;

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
}
