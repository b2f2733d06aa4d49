package com.zalnorel.mylibrary.posterbean;

import java.io.Serializable;

/**
 * One area (country) filter of the poster wall: its label and id.
 */
public class AppArea implements Serializable  {

    private String name;
    private int area;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }
}
