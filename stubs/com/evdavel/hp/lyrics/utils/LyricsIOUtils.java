// Stand-in for the hp lyrics library (no registry serves it): utils.LyricsIOUtils, the list of format readers.
package com.evdavel.hp.lyrics.utils;

import com.evdavel.hp.lyrics.formats.LyricsFileReader;
import com.evdavel.hp.lyrics.formats.hrc.HrcLyricsFileReader;
import com.evdavel.hp.lyrics.formats.krc.KrcLyricsFileReader;
import com.evdavel.hp.lyrics.formats.ksc.KscLyricsFileReader;
import com.evdavel.hp.lyrics.formats.lrc.LrcLyricsFileReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LyricsIOUtils {

    /** The only field: callers swap the whole list in by reflection. */
    private static List<LyricsFileReader> readers = new ArrayList<>(Arrays.asList(
            new HrcLyricsFileReader(), new KscLyricsFileReader(), new KrcLyricsFileReader(), new LrcLyricsFileReader()));

    /**
     * The first reader that supports the file's extension, or null.
     */
    public static LyricsFileReader getLyricsFileReader(File file) {
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1);
        for (LyricsFileReader reader : readers) {
            if (reader.isFileSupported(ext)) {
                return reader;
            }
        }
        return null;
    }
}
