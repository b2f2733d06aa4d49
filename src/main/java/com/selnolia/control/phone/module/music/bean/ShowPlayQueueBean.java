/*
 * Holds two mutable flags, both false by default, read and written through plain getters and
 * setters with no other logic.
 */
package com.selnolia.control.phone.module.music.bean;

public class ShowPlayQueueBean {
    boolean isVis = false;
    boolean isRound = false;

    public boolean isVis() {
        return isVis;
    }

    public void setVis(boolean vis) {
        isVis = vis;
    }

    public boolean isRound() {
        return isRound;
    }

    public void setRound(boolean round) {
        isRound = round;
    }
}
