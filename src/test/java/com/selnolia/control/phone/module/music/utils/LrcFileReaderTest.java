package com.selnolia.control.phone.module.music.utils;

import static org.junit.Assert.assertEquals;

import com.evdavel.hp.lyrics.model.LyricsInfo;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;
import com.evdavel.hp.lyrics.model.LyricsTag;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import stub.player.PlayerStandIn;

/** The lyrics of the playing song: the LRC file the player hands out, read as LyricsFragment's loader reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LrcFileReaderTest {

    private static PlayerStandIn player;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Test
    public void playerLyricsBecomeTimedLines() throws Exception {
        // As the loader does: GET getLyric for the playing song and keep the body as temp.lrc.
        HttpURLConnection conn = (HttpURLConnection) new URL(PlayerStandIn.BASE
                + "/SelnoliaMusicControl/v2/getLyric?id=1&type=0&duration=214000&number=1").openConnection();
        File lrc = new File(dir.getRoot(), "temp.lrc");
        try (InputStream in = conn.getInputStream()) {
            Files.write(lrc.toPath(), in.readAllBytes());
        }

        LyricsInfo info = new LrcFileReader().readFile(lrc);

        assertEquals("Aurora", info.getLyricsTags().get(LyricsTag.TAG_TITLE));
        assertEquals("Anna Vale", info.getLyricsTags().get(LyricsTag.TAG_ARTIST));
        TreeMap<Integer, LyricsLineInfo> lines = info.getLyricsLineInfoTreeMap();
        assertEquals(List.of("Aurora", "by", "Anna", "Vale", "from", "Northern", "Lights"), texts(lines));
        assertEquals(0, lines.get(0).getStartTime());
        assertEquals(30570, lines.get(1).getStartTime());
        assertEquals(183420, lines.get(6).getStartTime());
    }

    @Test
    public void encodingIsDetectedFromTheBytes() throws Exception {
        String text = "[ti:夜曲]\r\n[00:01.00]月光下的你\r\n";
        for (String charset : new String[]{"GBK", "UTF-8"}) {
            File lrc = dir.newFile(charset + ".lrc");
            Files.write(lrc.toPath(), text.getBytes(Charset.forName(charset)));
            LyricsInfo info = new LrcFileReader().readFile(lrc);
            assertEquals(charset, "夜曲", info.getLyricsTags().get(LyricsTag.TAG_TITLE));
            assertEquals(charset, List.of("月光下的你"), texts(info.getLyricsLineInfoTreeMap()));
        }
        File utf16 = dir.newFile("utf16.lrc");
        byte[] body = text.getBytes("UTF-16LE");
        byte[] withMark = new byte[body.length + 2];
        withMark[0] = (byte) 0xFF;
        withMark[1] = (byte) 0xFE;
        System.arraycopy(body, 0, withMark, 2, body.length);
        Files.write(utf16.toPath(), withMark);
        assertEquals(List.of("月光下的你"), texts(new LrcFileReader().readFile(utf16).getLyricsLineInfoTreeMap()));
    }

    @Test
    public void linesAreOrderedSplitAndRepeatsDropped() throws Exception {
        File lrc = dir.newFile("rules.lrc");
        Files.write(lrc.toPath(), ("[by:maker:extra]\n[offset:250]\n[00:09.00]last\n[00:01.00][00:05.00]twice\n"
                + "[00:02.00]same\n[00:03.00]same\n[00:04.00]other\n").getBytes("UTF-8"));

        LyricsInfo info = new LrcFileReader().readFile(lrc);

        assertEquals("maker", info.getLyricsTags().get("by"));
        assertEquals("250", info.getLyricsTags().get(LyricsTag.TAG_OFFSET));
        TreeMap<Integer, LyricsLineInfo> lines = info.getLyricsLineInfoTreeMap();
        // Of the run "same", "same" only the later one stays; keys are positions in time order.
        assertEquals(List.of("twice", "same", "other", "twice", "last"), texts(lines));
        List<Integer> starts = new ArrayList<>();
        for (LyricsLineInfo line : lines.values()) starts.add(line.getStartTime());
        assertEquals(List.of(1000, 3000, 4000, 5000, 9000), starts);
    }

    @Test
    public void millisecondStampsKeepTheirText() throws Exception {
        File lrc = dir.newFile("ms.lrc");
        Files.write(lrc.toPath(), "[00:01.250]first\n[00:02.500]second\n".getBytes("UTF-8"));

        TreeMap<Integer, LyricsLineInfo> lines = new LrcFileReader().readFile(lrc).getLyricsLineInfoTreeMap();

        assertEquals(List.of("first", "second"), texts(lines));
        assertEquals(1250, lines.get(0).getStartTime());
    }

    private static List<String> texts(TreeMap<Integer, LyricsLineInfo> lines) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) texts.add(lines.get(i).getLineLyrics());
        return texts;
    }
}
