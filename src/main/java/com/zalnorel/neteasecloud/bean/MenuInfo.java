/*
 * One menu entry: a type code, a title, and a hasLine flag that stays false unless passed to the
 * three-argument constructor or to setHasLine.
 */
package com.zalnorel.neteasecloud.bean;

public class MenuInfo {
    /**
     * Type codes run from 1 to 10 with no gaps; the constructors store whatever int they are given
     * without checking it against these values.
     */
    public static final int TYPE_FAVORITE = 1;
    public static final int TYPE_CANCEL_FAVORITE = 2;
    public static final int TYPE_ADD_TO_SONG_LIST = 3;
    public static final int TYPE_REMOVE_FORM_SONG_LIST = 4;
    public static final int TYPE_SIMILAR_RECOMMEND = 5;
    public static final int TYPE_VIEW_ARTIST = 6;
    public static final int TYPE_VIEW_ALBUM = 7;
    public static final int TYPE_NEXT_PLAY = 8;
    public static final int TYPE_ADD_TO_PLAYQUEUE_LAST_PLAY = 9;
    public static final int TYPE_NOW_PLAY = 10;

    private int type;
    private String title;
    private boolean hasLine = false;

    public MenuInfo(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public MenuInfo(int type, String title, boolean hasLine) {
        this.type = type;
        this.title = title;
        this.hasLine = hasLine;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }
}
