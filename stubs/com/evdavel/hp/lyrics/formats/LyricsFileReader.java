// Stand-in for the hp lyrics library (no registry serves it): formats.LyricsFileReader, the base of the per-format readers.
package com.evdavel.hp.lyrics.formats;

import com.evdavel.hp.lyrics.model.LyricsInfo;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

public abstract class LyricsFileReader {

    private static final Pattern TAG = Pattern.compile("^\\[([A-Za-z]+):(.*)]$");

    public abstract LyricsInfo readFile(File file) throws Exception;

    /**
     * The file extension this reader parses, without the dot.
     */
    public abstract String getSupportFileExt();

    public boolean isFileSupported(String ext) {
        return getSupportFileExt().equalsIgnoreCase(ext);
    }

    protected static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /**
     * UTF-8 text, without a leading byte order mark.
     */
    protected static String text(byte[] data) {
        String text = new String(data, StandardCharsets.UTF_8);
        return text.startsWith("\uFEFF") ? text.substring(1) : text;
    }

    /**
     * zlib-inflates data from offset on.
     */
    protected static byte[] inflate(byte[] data, int offset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(data, offset, data.length - offset))) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return out.toByteArray();
    }

    /**
     * Stores a "[key:value]" line as a tag; false when the line is no tag.
     */
    protected static boolean putTag(Map<String, Object> tags, String line) {
        Matcher m = TAG.matcher(line);
        if (!m.matches()) {
            return false;
        }
        tags.put(m.group(1), m.group(2));
        return true;
    }

    protected static LyricsLineInfo line(int startTime, String text) {
        LyricsLineInfo info = new LyricsLineInfo();
        info.setStartTime(startTime);
        info.setLineLyrics(text);
        return info;
    }

    /**
     * The lines sorted by start time (equal times keep file order) and keyed 0..n-1.
     */
    protected LyricsInfo build(int type, Map<String, Object> tags, List<LyricsLineInfo> lines) {
        List<LyricsLineInfo> sorted = new ArrayList<>(lines);
        sorted.sort(Comparator.comparingInt(LyricsLineInfo::getStartTime));
        TreeMap<Integer, LyricsLineInfo> map = new TreeMap<>();
        for (int i = 0; i < sorted.size(); i++) {
            map.put(i, sorted.get(i));
        }
        LyricsInfo info = new LyricsInfo();
        info.setLyricsType(type);
        info.setLyricsFileExt(getSupportFileExt());
        info.setLyricsTags(tags);
        info.setLyricsLineInfoTreeMap(map);
        return info;
    }
}
