/*
 * Plain holder for one menu entry: an int action type, matched against the TYPE_ constants, and a
 * display title. Both are set once in the constructor and have no setters.
 */
package com.selnolia.kkboxapi.bean;

public class BoxMenuInfo {
    public static final int TYPE_FAVORITE = 1;
    public static final int TYPE_CANCEL_FAVORITE = 2;
    public static final int TYPE_ADD_TO_SONG_LIST = 3;
    public static final int TYPE_REMOVE_FORM_SONG_LIST = 4;
    public static final int TYPE_VIEW_ARTIST = 5;
    public static final int TYPE_VIEW_COMMENT = 6;
    public static final int TYPE_DELETE_TRACK = 7;
    public static final int TYPE_REMOVE_TRACK = 8;
    public static final int TYPE_VIEW_ALBUM = 9;
    public static final int TYPE_PLAY_NOW = 10;
    public static final int TYPE_PLAY_NEXT = 11;
    public static final int TYPE_ADD_PLAY_QUEUE = 12;
    private String title;
    private int type;

    /**
     * Type comes first, then title; the type is stored as given and is not checked against the
     * range 1 to 12.
     */
    public BoxMenuInfo(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
