// Stand-in for the hp lyrics library (no registry serves it): model.LyricsTag, the keys of a lyrics file's tags.
package com.evdavel.hp.lyrics.model;

public class LyricsTag {
    public static final String TAG_TITLE = "ti";
    public static final String TAG_ARTIST = "ar";
    public static final String TAG_OFFSET = "offset";
}
