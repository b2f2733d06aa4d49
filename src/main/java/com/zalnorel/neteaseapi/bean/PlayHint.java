package com.zalnorel.neteaseapi.bean;

/**
 * Reply of the "no privilege" text call: the text to show for songs that cannot be played.
 */
public class PlayHint {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
