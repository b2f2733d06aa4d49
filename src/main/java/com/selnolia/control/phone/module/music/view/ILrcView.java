/*
 * Declares what a lyrics display must offer: take a LyricsReader, prepare its data, follow
 * playback time through play and pause, adjust fonts, typeface and highlight colors, and release
 * its resources.
 */
package com.selnolia.control.phone.module.music.view;

import android.graphics.Typeface;

import com.evdavel.hp.lyrics.LyricsReader;

public interface ILrcView {

    void setLyricsReader(LyricsReader lyricsReader);

    void initLrcData();

    void play(int time);

    void pause();

    void setVisibility(int visibility);

    void setFontSize(float fontSize, boolean isExtraFont);

    void setExtraLrcFontSize(float fontSize, boolean isShow);

    void setTypeFace(Typeface tf, boolean show);

    void setPaintHLColor(int[] multiHLColor, boolean secondLine);

    void release();

    void destroyDrawingCache();

}
