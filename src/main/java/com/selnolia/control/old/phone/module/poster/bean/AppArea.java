package com.selnolia.control.old.phone.module.poster.bean;

import java.io.Serializable;

/**
 * A production area the poster wall can filter by.
 */
public class AppArea implements Serializable {
    private int area;
    private String name;

    public int getArea() {
        return area;
    }

    public String getName() {
        return name;
    }
}
