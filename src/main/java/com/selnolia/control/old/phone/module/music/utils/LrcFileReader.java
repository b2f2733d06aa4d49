/*
 * Reads an LRC lyrics file into the lyrics library's LyricsInfo. readFile detects the file's text
 * encoding, reads the whole file, and splits it with parseLrc into timed-line and tag chunks. Each
 * chunk goes to parseLine, which fills a tag map and a map from start time to line. Adjacent
 * duplicate lines are then dropped and the rest are renumbered in time order. Any exception is
 * printed, and a LyricsInfo holding only what was set before the failure is returned.
 */
package com.selnolia.control.old.phone.module.music.utils;

import com.evdavel.hp.lyrics.formats.lrc.LrcLyricsFileReader;
import com.evdavel.hp.lyrics.model.LyricsInfo;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;
import com.evdavel.hp.lyrics.model.LyricsTag;
import com.evdavel.hp.lyrics.utils.TimeUtils;
import com.selnolia.control.phone.module.music.utils.EncodeDetector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.garrotec.tool.Toolc;

/**
 * @Desc: lrc文件读取
 */
public class LrcFileReader extends LrcLyricsFileReader {
    @Override
    public LyricsInfo readFile(File file) {
        LyricsInfo lyricsInfo = new LyricsInfo();
        try {
            lyricsInfo.setLyricsFileExt(getSupportFileExt());
            lyricsInfo.setLyricsType(0);
            EncodeDetector detector = new EncodeDetector();
            // The detected charset name is then used to decode the whole file.
            String enCode = detector.getDecodString(detector.detectEncoding(file, 8192));
            StringBuilder stringBuilder = new StringBuilder();
            try (FileInputStream in = new FileInputStream(file);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in, enCode))) {
                String line = null;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                    // Line breaks are kept, so a lyric's text chunk carries its trailing CRLF
                    // until parseLine trims it.
                    stringBuilder.append("\r\n");
                }
            }
            List<String> lines = parseLrc(stringBuilder.toString());
            TreeMap<Integer, LyricsLineInfo> lyricsLineInfoTreeMap = new TreeMap<>();
            Map<String, Object> lyricsTags = new HashMap<>();
            if(!Toolc.isEmpty(lines)){
                for (String lineStr : lines) {
                    parseLine(lyricsLineInfoTreeMap, lyricsTags, lineStr);
                }
            }
            // For each pair of adjacent entries with the same text, the earlier start time is
            // queued for removal. For three identical lines in a row, only the last survives.
            ArrayList<Integer> sameKeyArr = new ArrayList<>();
            String textStr = null;
            int lastLineStartTime = -1;
            for (Map.Entry<Integer, LyricsLineInfo> entry : lyricsLineInfoTreeMap.entrySet()) {
                String text = entry.getValue().getLineLyrics();
                if (text.equals(textStr)) {
                    sameKeyArr.add(lastLineStartTime);
                }
                textStr = text;
                lastLineStartTime = entry.getKey();
            }
            for (Integer key : sameKeyArr) {
                lyricsLineInfoTreeMap.remove(key);
            }
            // Keys become consecutive indexes in time order: times 500, 2000 and 4100 map to 0, 1
            // and 2. The result is keyed by line position, while each LyricsLineInfo keeps its
            // start time.
            TreeMap<Integer, LyricsLineInfo> sorted = new TreeMap<>();
            int position = 0;
            for (Integer old : lyricsLineInfoTreeMap.keySet()) {
                sorted.put(position++, lyricsLineInfoTreeMap.get(old));
            }
            lyricsInfo.setLyricsTags(lyricsTags);
            lyricsInfo.setLyricsLineInfoTreeMap(sorted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lyricsInfo;
    }


    private List<String> parseLrc(String lyrics) {
        List<String> lines = new ArrayList<>();
        // Matches either one or more [mm:ss.xx] stamps followed by text up to the next '[', or any
        // single bracketed tag such as [ar:Name]. A stamp needs two-digit minutes and seconds and
        // a ':' or '.' separator; the 2-3 digit fraction after it is optional.
        String pattern = "((\\[\\d{2}:\\d{2}[:.](\\d{2,3})?])+[^\\[]*)|(\\[.+?])";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(lyrics);
        while (m.find()) {
            String msg = m.group();
            lines.add(msg);
        }
        return lines;
    }

    private void parseLine(SortedMap<Integer, LyricsLineInfo> lyricsLineInfoTreeMap, Map<String, Object> lyricsTags,
                           String line) {
        // For ti, ar and offset, the value is taken from after the prefix up to the last ']':
        // [offset:500] stores "500" under TAG_OFFSET.
        if (line.startsWith("[ti:")) {
            int startLoc = 0;
            int endLoc = line.lastIndexOf("]");
            lyricsTags.put(LyricsTag.TAG_TITLE, line.substring(startLoc + 4, endLoc));
        } else if (line.startsWith("[ar:")) {
            int startLoc = 0;
            int endLoc = line.lastIndexOf("]");
            lyricsTags.put(LyricsTag.TAG_ARTIST, line.substring(startLoc + 4, endLoc));
        } else if (line.startsWith("[offset:")) {
            int startLoc = 0;
            int endLoc = line.lastIndexOf("]");
            lyricsTags.put(LyricsTag.TAG_OFFSET, line.substring(startLoc + 8, endLoc));
        } else if (line.startsWith("[by:") || line.startsWith("[total:") || line.startsWith("[al:")) {
            int startLoc = line.indexOf("[");
            int endLoc = line.lastIndexOf("]");
            // The raw tag name becomes the key. A value containing its own colon keeps only the
            // part before that colon, so [by:a:b] stores a, and an empty value such as [al:]
            // stores "".
            String[] slices = line.substring(startLoc + 1, endLoc).split(":");
            lyricsTags.put(slices[0], slices.length == 1 ? "" : slices[1]);
        } else {
            // Finds the first run of stamps; '.' here matches any character. Each stamp in the run
            // creates its own entry with the same text, so [00:10.00][00:50.00]Chorus gives
            // entries at both times.
            Pattern pattern = Pattern.compile("(" + "\\[\\d+:\\d+.\\d+]" + ")+");
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                String sTimeStr = matcher.group();
                Pattern patternTmp = Pattern.compile("\\[\\d+:\\d+.\\d+]");
                Matcher matcherTmp = patternTmp.matcher(sTimeStr);
                while (matcherTmp.find()) {
                    LyricsLineInfo lyricsLineInfo = new LyricsLineInfo();
                    String tmpStr = matcherTmp.group().trim();
                    String startTimeStr = tmpStr.substring(tmpStr.indexOf('[') + 1,
                            tmpStr.lastIndexOf(']'));
                    // The text inside the brackets, for example 01:02.50, is converted by the
                    // lyrics library's TimeUtils and used as the map key, so when two stamps share
                    // a time, the line parsed last wins.
                    int startTime = TimeUtils.parseInteger(startTimeStr);
                    lyricsLineInfo.setStartTime(startTime);
                    String textStr = line.substring(matcher.end(),
                            line.length()).trim();
                    lyricsLineInfo.setLineLyrics(textStr);
                    lyricsLineInfoTreeMap.put(startTime, lyricsLineInfo);
                }
            }
        }
    }
}
