package com.selnolia.control.old.phone.module.poster.bean;

import java.io.Serializable;

/**
 * A genre the poster wall can filter by.
 */
public class GenreInfo implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
