// Stand-in for the hp lyrics library (no registry serves it): LyricsReader, loads a lyrics file of any supported format.
package com.evdavel.hp.lyrics;

import com.evdavel.hp.lyrics.formats.LyricsFileReader;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;
import com.evdavel.hp.lyrics.utils.LyricsIOUtils;

import java.io.File;
import java.util.TreeMap;

public class LyricsReader {

    private TreeMap<Integer, LyricsLineInfo> mLrcLineInfos;

    /**
     * Parses the file with the reader of its extension. A failure is printed and leaves no lines.
     */
    public void loadLrc(File lrcFile) {
        try {
            LyricsFileReader reader = LyricsIOUtils.getLyricsFileReader(lrcFile);
            if (reader != null) {
                mLrcLineInfos = reader.readFile(lrcFile).getLyricsLineInfoTreeMap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lines keyed 0..n-1 in start-time order; null before a successful load.
     */
    public TreeMap<Integer, LyricsLineInfo> getLrcLineInfos() {
        return mLrcLineInfos;
    }
}
