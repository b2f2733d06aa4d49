// Stand-in for the hp lyrics library (no registry serves it): formats.ksc.KscLyricsFileReader, the KSC karaoke script format.
package com.evdavel.hp.lyrics.formats.ksc;

import com.evdavel.hp.lyrics.formats.LyricsFileReader;
import com.evdavel.hp.lyrics.model.LyricsInfo;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;
import com.evdavel.hp.lyrics.model.LyricsTag;
import com.evdavel.hp.lyrics.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * KSC: a karaoke script with "karaoke.songname := 'title';", "karaoke.singer := 'artist';" and one
 * "karaoke.add('mm:ss.xxx', 'mm:ss.xxx', 'text', 'durations');" per line, where "[...]" groups the
 * letters of one word and '' stands for a quote.
 */
public class KscLyricsFileReader extends LyricsFileReader {

    private static final String QUOTED = "'((?:[^']|'')*)'";
    private static final Pattern ADD = Pattern.compile("karaoke\\.add\\(\\s*" + QUOTED + "\\s*,\\s*" + QUOTED + "\\s*,\\s*" + QUOTED);
    private static final Pattern TAG = Pattern.compile("karaoke\\.(songname|singer)\\s*:=\\s*" + QUOTED);

    @Override
    public LyricsInfo readFile(File file) throws Exception {
        Map<String, Object> tags = new HashMap<>();
        List<LyricsLineInfo> lines = new ArrayList<>();
        for (String raw : text(readBytes(file)).split("\r\n|\r|\n")) {
            String line = raw.trim();
            Matcher add = ADD.matcher(line);
            if (add.find()) {
                String text = unquote(add.group(3)).replace("[", "").replace("]", "");
                lines.add(line(TimeUtils.parseInteger(add.group(1)), text));
                continue;
            }
            Matcher tag = TAG.matcher(line);
            if (tag.find()) {
                tags.put("songname".equals(tag.group(1)) ? LyricsTag.TAG_TITLE : LyricsTag.TAG_ARTIST, unquote(tag.group(2)));
            }
        }
        return build(1, tags, lines);
    }

    private static String unquote(String value) {
        return value.replace("''", "'");
    }

    @Override
    public String getSupportFileExt() {
        return "ksc";
    }
}
