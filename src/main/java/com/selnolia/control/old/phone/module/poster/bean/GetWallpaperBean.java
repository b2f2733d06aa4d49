/*
 * Carries three integer wallpaper values that default to zero. shade and vacuity share their names
 * with PosterConfig's dynamic background fields, which default to 30 and 10.
 */
package com.selnolia.control.old.phone.module.poster.bean;

public class GetWallpaperBean {
    private int mode;
    private int shade;
    private int vacuity;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getShade() {
        return shade;
    }

    public void setShade(int shade) {
        this.shade = shade;
    }

    public int getVacuity() {
        return vacuity;
    }

    public void setVacuity(int vacuity) {
        this.vacuity = vacuity;
    }
}
