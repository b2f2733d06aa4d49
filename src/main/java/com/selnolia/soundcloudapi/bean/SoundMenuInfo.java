/*
 * Holds one menu entry, pairing an integer action code with the title shown for it. Both are fixed
 * at construction because the class has no setters.
 */
package com.selnolia.soundcloudapi.bean;

public class SoundMenuInfo {


    /**
     * Action codes run from 1 to 8, so no action uses 0. The constructor accepts any int and does
     * not check it against these codes.
     */
    public final static int TYPE_FAVORITE = 1;
    public final static int TYPE_CANCEL_FAVORITE = 2;
    public final static int TYPE_ADD_TO_SONG_LIST = 3;
    public final static int TYPE_REMOVE_FORM_SONG_LIST = 4;
    public final static int TYPE_VIEW_ARTIST = 5;
    public final static int TYPE_VIEW_COMMENT = 6;
    public final static int TYPE_DELETE_TRACK = 7;
    public final static int TYPE_REMOVE_TRACK = 8;

    private int type;
    private String title;

    public SoundMenuInfo(int type, String title) {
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
