/*
 * Carries three int settings, mode, shade and vacuity, through plain getters and setters; all
 * three start at zero and no range is checked.
 */
package com.selnolia.control.phone.module.poster.bean;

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
