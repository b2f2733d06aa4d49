/*
 * Holds three integer settings, mode, shade and vacuity, with plain getters and setters; all start
 * at 0, and nothing here limits their range.
 */
package com.zalnorel.mylibrary.posterbean;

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
