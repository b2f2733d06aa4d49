// Stand-in for the hp lyrics library (no registry serves it): formats.hrc.HrcLyricsFileReader, the library's own HRC format.
package com.evdavel.hp.lyrics.formats.hrc;

import com.evdavel.hp.lyrics.formats.LyricsFileReader;
import com.evdavel.hp.lyrics.model.LyricsInfo;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HRC: zlib-compressed text of ";"-ended statements: "[ti:title];"-style tags,
 * "haplayer.tag[key:value];" and "haplayer.lrc('&lt;start,end&gt;...', '&lt;word&gt;...', '...');",
 * one statement per distinct line text with one &lt;start,end&gt; pair (ms) per time it is sung.
 */
public class HrcLyricsFileReader extends LyricsFileReader {

    private static final Pattern LRC = Pattern.compile("^haplayer\\.lrc\\('([^']*)'\\s*,\\s*'([^']*)'");
    private static final Pattern CUSTOM_TAG = Pattern.compile("^haplayer\\.tag\\[([^:\\]]+):(.*)]$");
    private static final Pattern TIME = Pattern.compile("<(\\d+),(\\d+)>");
    private static final Pattern WORD = Pattern.compile("<([^>]*)>");

    @Override
    public LyricsInfo readFile(File file) throws Exception {
        Map<String, Object> tags = new HashMap<>();
        List<LyricsLineInfo> lines = new ArrayList<>();
        for (String raw : text(inflate(readBytes(file), 0)).split("\r\n|\r|\n")) {
            String line = raw.trim();
            if (line.endsWith(";")) {
                line = line.substring(0, line.length() - 1).trim();
            }
            Matcher lrc = LRC.matcher(line);
            if (lrc.find()) {
                StringBuilder text = new StringBuilder();
                Matcher word = WORD.matcher(lrc.group(2));
                while (word.find()) {
                    text.append(word.group(1));
                }
                Matcher time = TIME.matcher(lrc.group(1));
                while (time.find()) {
                    lines.add(line(Integer.parseInt(time.group(1)), text.toString().trim()));
                }
                continue;
            }
            Matcher custom = CUSTOM_TAG.matcher(line);
            if (custom.matches()) {
                tags.put(custom.group(1), custom.group(2));
            } else {
                putTag(tags, line);
            }
        }
        return build(1, tags, lines);
    }

    @Override
    public String getSupportFileExt() {
        return "hrc";
    }
}
