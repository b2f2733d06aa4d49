// Stand-in for the hp lyrics library (no registry serves it): formats.lrc.LrcLyricsFileReader, the LRC format.
package com.evdavel.hp.lyrics.formats.lrc;

import com.evdavel.hp.lyrics.formats.LyricsFileReader;
import com.evdavel.hp.lyrics.model.LyricsInfo;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;
import com.evdavel.hp.lyrics.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * LRC: "[mm:ss.xx]text" lines, where one text may carry several leading time stamps, and
 * "[ti:title]"-style tags.
 */
public class LrcLyricsFileReader extends LyricsFileReader {

    private static final Pattern TIME = Pattern.compile("\\[(\\d+:\\d+(?:[.:]\\d+)?)]");

    @Override
    public LyricsInfo readFile(File file) throws Exception {
        Map<String, Object> tags = new HashMap<>();
        List<LyricsLineInfo> lines = new ArrayList<>();
        for (String raw : text(readBytes(file)).split("\r\n|\r|\n")) {
            String line = raw.trim();
            Matcher m = TIME.matcher(line);
            List<Integer> times = new ArrayList<>();
            int end = 0;
            while (m.find() && m.start() == end) {
                times.add(TimeUtils.parseInteger(m.group(1)));
                end = m.end();
            }
            if (times.isEmpty()) {
                putTag(tags, line);
                continue;
            }
            String text = line.substring(end).trim();
            for (int time : times) {
                lines.add(line(time, text));
            }
        }
        return build(0, tags, lines);
    }

    @Override
    public String getSupportFileExt() {
        return "lrc";
    }
}
