// Stand-in for the hp lyrics library (no registry serves it): model.LyricsLineInfo, one timed lyrics line.
package com.evdavel.hp.lyrics.model;

public class LyricsLineInfo {
    /** Start of the line in ms. */
    private int startTime;
    private String lineLyrics;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public String getLineLyrics() {
        return lineLyrics;
    }

    public void setLineLyrics(String lineLyrics) {
        this.lineLyrics = lineLyrics;
    }
}
