// Stand-in for the hp lyrics library (no registry serves it): formats.krc.KrcLyricsFileReader, the KRC format.
package com.evdavel.hp.lyrics.formats.krc;

import com.evdavel.hp.lyrics.formats.LyricsFileReader;
import com.evdavel.hp.lyrics.model.LyricsInfo;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * KRC: the header "krc1", then zlib data XOR-ed with a fixed 16-byte key. Inside, text with
 * "[ti:title]"-style tags and word-timed lines "[start,duration]&lt;offset,duration,0&gt;word...",
 * times in ms.
 */
public class KrcLyricsFileReader extends LyricsFileReader {

    private static final byte[] KEY = {64, 71, 97, 119, 94, 50, 116, 71, 81, 54, 49, 45, (byte) 206, (byte) 210, 110, 105};
    private static final Pattern LINE = Pattern.compile("^\\[(\\d+),(\\d+)](.*)$");
    private static final Pattern WORD_TIME = Pattern.compile("<\\d+,\\d+,\\d+>");

    @Override
    public LyricsInfo readFile(File file) throws Exception {
        byte[] data = readBytes(file);
        if (data.length < 4 || !"krc1".equals(new String(data, 0, 4, StandardCharsets.US_ASCII))) {
            throw new IOException("not a krc file: " + file);
        }
        for (int i = 4; i < data.length; i++) {
            data[i] ^= KEY[(i - 4) % KEY.length];
        }
        Map<String, Object> tags = new HashMap<>();
        List<LyricsLineInfo> lines = new ArrayList<>();
        for (String raw : text(inflate(data, 4)).split("\r\n|\r|\n")) {
            String line = raw.trim();
            Matcher m = LINE.matcher(line);
            if (m.matches()) {
                lines.add(line(Integer.parseInt(m.group(1)), WORD_TIME.matcher(m.group(3)).replaceAll("").trim()));
            } else {
                putTag(tags, line);
            }
        }
        return build(1, tags, lines);
    }

    @Override
    public String getSupportFileExt() {
        return "krc";
    }
}
