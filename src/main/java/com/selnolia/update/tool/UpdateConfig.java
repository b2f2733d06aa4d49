/*
 * Plain mutable holder of update-check options, read through getters and written through setters.
 * Nothing checks that mode and box stay within the constants declared here.
 */
package com.selnolia.update.tool;

public class UpdateConfig {
    public final static int MODE_WORLD = 0;
    public final static int MODE_CHINESE = 1;
    /**
     * BOX_BOX shares the value 0 with MODE_WORLD, so a value from one constant group cannot be
     * told apart from the other by number alone.
     */
    public final static int BOX_BOX = 0;
    public final static int BOX_PHONE = 1;


    /**
     * Defaults to MODE_WORLD. box starts at 0, which equals BOX_BOX, and both boolean flags start
     * false.
     */
    private int mode = MODE_WORLD;
    private boolean hasImg;
    private int box;
    private boolean forceShowDialog = false;//强制弹出更新提示框

    public boolean isForceShowDialog() {
        return forceShowDialog;
    }

    public void setForceShowDialog(boolean forceShowDialog) {
        this.forceShowDialog = forceShowDialog;
    }

    public boolean isHasImg() {
        return hasImg;
    }

    public void setHasImg(boolean hasImg) {
        this.hasImg = hasImg;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getBox() {
        return box;
    }

    public void setBox(int box) {
        this.box = box;
    }
}
