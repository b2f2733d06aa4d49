/*
 * Reads an LRC lyrics file into a LyricsInfo. The file's encoding is guessed first and the whole
 * text is read. A regular expression splits it into tag chunks and timed chunks, and each chunk
 * becomes either a tag entry or one line entry per timestamp. Timed lines collect in a map sorted
 * by start time. Consecutive lines with identical text are collapsed, and the remaining lines are
 * renumbered 0, 1, 2 … in time order before being stored. Any exception is printed and the partly
 * filled LyricsInfo is still returned.
 */
package com.selnolia.control.phone.module.music.utils;

import com.evdavel.hp.lyrics.formats.lrc.LrcLyricsFileReader;
import com.evdavel.hp.lyrics.model.LyricsInfo;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;
import com.evdavel.hp.lyrics.model.LyricsTag;
import com.evdavel.hp.lyrics.utils.TimeUtils;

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

public class LrcFileReader extends LrcLyricsFileReader {



    /**
     * Keys of the stored line map are positions, not times; each start time stays inside its
     * LyricsLineInfo. If anything throws before the last two setters, the returned object has no
     * tags and no line map set.
     */
    @Override
    public LyricsInfo readFile(File lyricsFile) {
        LyricsInfo lyricsInfo = new LyricsInfo();
        try {
            lyricsInfo.setLyricsFileExt(getSupportFileExt());
            // 设置歌词类型
            lyricsInfo.setLyricsType(0);
            // 检测编码
            EncodeDetector encodeDetector = new EncodeDetector();
            String guessEncoding = encodeDetector.detectEncoding(lyricsFile, 8192);
            // 读取完整歌词文件
            String encoding = encodeDetector.getDecodString(guessEncoding);
            String str;
            StringBuilder sb = new StringBuilder();
            HashMap<String, Object> lyricsTags = null;
            // try-with-resources closes the reader and the stream even when decoding fails. An
            // encoding name from getDecodString that InputStreamReader does not support throws
            // UnsupportedEncodingException here, which lands in the outer catch.
            try (FileInputStream in = new FileInputStream(lyricsFile);
                 BufferedReader br = new BufferedReader(new InputStreamReader(in, encoding))) {
                while ((str = br.readLine()) != null) {
                    // 需要在歌词后添加行结束符，便于正则表达式进行解析
                    sb.append(str).append("\r\n");
                }
            }
            // 切割完整歌词成单行歌词，便于解析
            List<String> lines = parseLrc(sb.toString());
            // 按开始时间排序的歌词行映射表
            SortedMap<Integer, LyricsLineInfo> lyricsLineInfoTreeMap = new TreeMap<>();
            // 歌词标签映射表
            lyricsTags = new HashMap<>();
            // 解析每行歌词
            if (!Toolc.isEmpty(lines)) {
                for (String line : lines) {
                    parseLine(lyricsLineInfoTreeMap, lyricsTags, line);
                }
            }

            // 去除重复歌词行：内容与下一行相同的行被删除
            int index = -1;
            String pl = null;
            List<Integer> deleteTimestamps = new ArrayList<>();
            // index holds the key of the previous entry and pl holds its text. When an entry
            // repeats the previous text, the previous key is queued, so only the last line of each
            // run of equal lines stays. Example: 1000 "a", 2000 "a", 3000 "b" deletes 1000 and
            // keeps 2000 and 3000. The first entry is compared against null, so the initial -1 is
            // never queued.
            for (Map.Entry<Integer, LyricsLineInfo> entry : lyricsLineInfoTreeMap.entrySet()) {
                String lineLyrics = entry.getValue().getLineLyrics();
                if (lineLyrics.equals(pl)) {
                    deleteTimestamps.add(index);
                }
                index = entry.getKey();
                pl = lineLyrics;
            }
            // Removal happens after the loop because removing from the TreeMap while iterating its
            // entrySet would throw ConcurrentModificationException.
            for (Integer ts : deleteTimestamps) {
                lyricsLineInfoTreeMap.remove(ts);
            }

            // 去除重复歌词行后重新生成新的列表
            index = 0;
            TreeMap<Integer, LyricsLineInfo> newLyricsLineInfoTreeMap = new TreeMap<>();
            // TreeMap keys iterate in ascending order, so position 0 is the earliest line; for
            // example, keys 2000 and 3000 become 0 and 1.
            for (Integer timeMs : lyricsLineInfoTreeMap.keySet()) {
                LyricsLineInfo lineInfo = lyricsLineInfoTreeMap.get(timeMs);
                newLyricsLineInfoTreeMap.put(index, lineInfo);
                index++;
            }
            // 设置歌词内容标签信息
            lyricsInfo.setLyricsTags(lyricsTags);
            // 设置歌词行信息映射表
            lyricsInfo.setLyricsLineInfoTreeMap(newLyricsLineInfoTreeMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lyricsInfo;
    }

    /**
     * 解析歌词内容为单行
     */
    private List<String> parseLrc(String lrc) {
        List<String> list = new ArrayList<String>();
        // First alternative: one or more [mm:ss.xx], [mm:ss.xxx] or [mm:ss:xx] stamps plus text up
        // to the next '['. Second: any other bracketed tag alone.
        Pattern pt = Pattern.compile("((\\[\\d{2}:\\d{2}[:.](\\d{2,3})?])+[^\\[]*)|(\\[.+?])");
        Matcher m = pt.matcher(lrc);
        // Matches come back in text order, and any text outside a match is dropped. The CRLF
        // appended in readFile is captured by [^\[]* at the end of a timed chunk and is trimmed
        // later in parseLine.
        while (m.find()) {
            list.add(m.group());
        }
        return list;
    }

    /**
     * 解析每行数据
     *
     * @param lyricsLineInfoTreeMap 歌词信息 TreeMap
     * @param lyricsTags            歌词信息映射表
     * @param line                  当前行歌词
     */
    private void parseLine(SortedMap<Integer, LyricsLineInfo> lyricsLineInfoTreeMap, Map<String, Object> lyricsTags, String line) {
        // The fixed substring starts skip the tag prefix: "[ti:Song]" gives substring(4, 8) =
        // "Song", and for "[offset:500]" the value starts at index 8.
        if (line.startsWith("[ti:")) {
            int lastIndex = line.lastIndexOf("]");
            lyricsTags.put(LyricsTag.TAG_TITLE, line.substring(4, lastIndex));
        } else if (line.startsWith("[ar:")) {
            int lastIndex = line.lastIndexOf("]");
            lyricsTags.put(LyricsTag.TAG_ARTIST, line.substring(4, lastIndex));
        } else if (line.startsWith("[offset:")) {
            int lastIndex = line.lastIndexOf("]");
            lyricsTags.put(LyricsTag.TAG_OFFSET, line.substring(8, lastIndex));
        } else if (line.startsWith("[by:") || line.startsWith("[total:") || line.startsWith("[al:")) {
            // Here the key comes from the text itself: "[al:Best]" yields "al:Best", which splits
            // into key "al" and value "Best". "[al:]" splits to just "al" because trailing empty
            // strings are dropped, so the value is "". For "[by:a:b]" only "a" is kept.
            int startIndex = line.indexOf("[") + 1;
            int lastIndex = line.lastIndexOf("]");
            String value = line.substring(startIndex, lastIndex);
            String[] values = value.split(":");
            lyricsTags.put(values[0], values.length == 1 ? "" : values[1]);
        } else {
            // 提取歌词的开始时间，可以包含多个时间点：[00:15.55][00:12.00]
            Pattern timestampPattern = Pattern.compile("(" + "\\[\\d+:\\d+.\\d+]" + ")+");
            Matcher timestampMatcher = timestampPattern.matcher(line);
            if (timestampMatcher.find()) {
                String times = timestampMatcher.group();
                // 获取到所有的时间点
                Pattern timePattern = Pattern.compile("\\[\\d+:\\d+.\\d+]");
                Matcher timeMatcher = timePattern.matcher(times);
                // Each stamp in the run yields its own LyricsLineInfo with the same text; for
                // example, "[00:15.55][00:12.00]hi" adds two entries. A later entry with an equal
                // start time replaces the earlier one in the map.
                while (timeMatcher.find()) {
                    LyricsLineInfo lyricsLineInfo = new LyricsLineInfo();
                    String tmpTime = timeMatcher.group().trim();
                    int timeStartIndex = tmpTime.indexOf('[') + 1;
                    int timeLastIndex = tmpTime.lastIndexOf(']');
                    String timeStartStr = tmpTime.substring(timeStartIndex, timeLastIndex);
                    // 设置开始时间
                    int startTimeMs = TimeUtils.parseInteger(timeStartStr);
                    lyricsLineInfo.setStartTime(startTimeMs);
                    // 设置内容
                    String lineContent = line.substring(timestampMatcher.end(), line.length()).trim();
                    lyricsLineInfo.setLineLyrics(lineContent);
                    // 保存到映射表
                    lyricsLineInfoTreeMap.put(startTimeMs, lyricsLineInfo);
                }
            }
        }
    }

}
