package com.zalnorel.neteaseapi.bean;

import java.io.Serializable;

/**
 * The part of a song that may be heard without the right to play it (seconds).
 */
public class FreeTrail implements Serializable {
    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
