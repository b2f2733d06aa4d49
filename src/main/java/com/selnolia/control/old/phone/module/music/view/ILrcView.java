/*
 * Contract for a lyrics view that is fed a LyricsReader and then driven by playback calls. play
 * takes a time, and the font, typeface and highlight-colour setters each also take a boolean flag.
 */
package com.selnolia.control.old.phone.module.music.view;

import android.graphics.Typeface;

import com.evdavel.hp.lyrics.LyricsReader;

public interface ILrcView {
    void setLyricsReader(LyricsReader reader);

    void pause();

    void destroyDrawingCache();

    void setVisibility(int visibility);

    void initLrcData();

    void release();

    void play(int time);

    void setExtraLrcFontSize(float size,boolean isExtraMustFocus);

    void setFontSize(float fontSize,boolean isMustFocus);

    void setTypeFace(Typeface typeFace,boolean isMustFocus);

    void setPaintHLColor(int[] colors,boolean isMustFocus);
}
