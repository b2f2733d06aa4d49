package stub.player;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Part of the media player's stand-in (tests only): the video player (/…VideoPlay): what is open and its
 * play status, pause/resume, seeking, audio and subtitle tracks, the play list, and subtitle downloads.
 * A video opens from a poster, from a file, or from the play list; its position runs on while it plays.
 */
final class VideoRoutes {

    private static final String[] AUDIO = {"English DTS-HD MA 5.1", "English AC3 2.0", "Commentary AAC 2.0"};
    private static final String[] SUBTITLES = {"Off", "English", "French", "German"};
    private static final String[] LANGUAGES = {"English", "French", "German", "Spanish"};

    private VideoRoutes() {
    }

    static void install(PlayerStandIn p) {
        on(p, "getPlayStatus", (q, pl) -> {
            JSONObject v = current(pl);
            if (v == null) return PlayerStandIn.ok();
            return PlayerStandIn.ok().put("video", new JSONObject().put("status", pl.videoPlaying ? 1 : 0)
                    .put("title", v.getString("title")).put("path", v.getString("path")).put("duration", v.getInt("duration"))
                    .put("currentPosition", position(pl)).put("formt", "MKV").put("width", 3840).put("height", 2160)
                    .put("fps", 23.976).put("bitrate", "48 Mbps").put("filesize", "21.4 GB")
                    .put("audioInfo", AUDIO[pl.audioTrack]).put("subtitleInfo", SUBTITLES[pl.subtitleTrack]).put("output", "HDMI"));
        });
        // status 1 plays, 0 pauses.
        on(p, "changeStatus", (q, pl) -> {
            if (current(pl) == null) return new JSONObject().put("status", 404);
            setPlaying(pl, PlayerStandIn.num(q, "status", 0) == 1);
            return PlayerStandIn.ok();
        });
        on(p, "seekTo", (q, pl) -> seek(pl, PlayerStandIn.num(q, "positon", PlayerStandIn.num(q, "position", 0))));
        on(p, "spaceSeekTo", (q, pl) -> seek(pl, position(pl) + (PlayerStandIn.flag(q, "forward") ? 30000 : -30000)));
        on(p, "getAudioList", (q, pl) -> titles(pl.audioTrack, "subtitles", AUDIO));
        on(p, "setAudio", (q, pl) -> {
            pl.audioTrack = index(q, AUDIO.length, pl.audioTrack);
            return PlayerStandIn.ok();
        });
        on(p, "getSubtitleList", (q, pl) -> titles(pl.subtitleTrack, "subtitles", SUBTITLES));
        on(p, "setSubtitle", (q, pl) -> {
            pl.subtitleTrack = index(q, SUBTITLES.length, pl.subtitleTrack);
            return PlayerStandIn.ok();
        });
        on(p, "getDownloadSubtitleLanguage", (q, pl) -> titles(0, "languages", LANGUAGES));
        on(p, "getDownloadSubtitleList", (q, pl) -> {
            JSONObject v = current(pl);
            JSONArray found = new JSONArray();
            for (int i = 0; v != null && i < 2; i++) {
                found.put(new JSONObject().put("title", v.getString("title") + (i == 0 ? ".srt" : ".forced.srt")).put("laungaue", LANGUAGES[0]));
            }
            return PlayerStandIn.ok().put("size", found.length()).put("subtitles", found);
        });
        on(p, "downloadSubtitle", (q, pl) -> PlayerStandIn.ok());
        on(p, "getPlaylist", (q, pl) -> {
            JSONArray list = new JSONArray();
            for (JSONObject v : pl.videos) list.put(new JSONObject().put("title", v.getString("title")));
            return PlayerStandIn.ok().put("currentIndex", pl.videoIndex).put("playlist", list);
        });
        on(p, "playVideo", (q, pl) -> {
            int index = PlayerStandIn.num(q, "index", -1);
            if (index < 0 || index >= pl.videos.size()) return new JSONObject().put("status", 404);
            start(pl, index);
            return PlayerStandIn.ok();
        });
    }

    private static void on(PlayerStandIn p, String method, PlayerStandIn.Route route) {
        p.on("VideoPlay/" + method, route);
    }

    static JSONObject current(PlayerStandIn p) {
        return p.videoIndex >= 0 && p.videoIndex < p.videos.size() ? p.videos.get(p.videoIndex) : null;
    }

    /** Opens a video by its path (adding it to the play list if new) and plays it from the start. */
    static void open(PlayerStandIn p, String title, String path, int duration) throws Exception {
        int index = -1;
        for (int i = 0; i < p.videos.size(); i++) if (p.videos.get(i).getString("path").equals(path)) index = i;
        if (index < 0) {
            p.videos.add(new JSONObject().put("title", title).put("path", path).put("duration", duration));
            index = p.videos.size() - 1;
        }
        start(p, index);
    }

    static void setPlaying(PlayerStandIn p, boolean playing) throws Exception {
        p.videoPosition = position(p);
        p.videoPositionAt = System.currentTimeMillis();
        p.videoPlaying = playing;
    }

    static void close(PlayerStandIn p) {
        p.videoIndex = -1;
        p.videoPlaying = false;
    }

    /** Next (+1) or previous (-1) in the play list, or a jump of ms within the video (by = 0). */
    static void step(PlayerStandIn p, int by, int ms) throws Exception {
        if (current(p) == null) return;
        if (by != 0) start(p, Math.floorMod(p.videoIndex + by, p.videos.size()));
        else seek(p, position(p) + ms);
    }

    private static void start(PlayerStandIn p, int index) throws Exception {
        MusicRoutes.setPlaying(p, false);
        p.videoIndex = index;
        p.videoPosition = 0;
        p.videoPositionAt = System.currentTimeMillis();
        p.videoPlaying = true;
        p.audioTrack = 0;
        p.subtitleTrack = 0;
    }

    private static int position(PlayerStandIn p) throws Exception {
        JSONObject v = current(p);
        if (v == null) return 0;
        long at = p.videoPosition + (p.videoPlaying ? System.currentTimeMillis() - p.videoPositionAt : 0);
        return (int) Math.min(at, v.getInt("duration"));
    }

    private static JSONObject seek(PlayerStandIn p, int to) throws Exception {
        JSONObject v = current(p);
        if (v == null) return new JSONObject().put("status", 404);
        p.videoPosition = Math.max(0, Math.min(v.getInt("duration"), to));
        p.videoPositionAt = System.currentTimeMillis();
        return PlayerStandIn.ok();
    }

    private static JSONObject titles(int current, String key, String[] titles) throws Exception {
        JSONArray list = new JSONArray();
        for (String t : titles) list.put(new JSONObject().put("title", t));
        return PlayerStandIn.ok().put("currentIndex", current).put(key, list);
    }

    private static int index(Map<String, String> q, int size, int fallback) {
        int i = PlayerStandIn.num(q, "index", fallback);
        return i >= 0 && i < size ? i : fallback;
    }
}
