package stub.hosts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.hosts.Catalogue.Album;
import stub.hosts.Catalogue.Artist;
import stub.hosts.Catalogue.Playlist;
import stub.hosts.Catalogue.Track;
import stub.hosts.HostsStandIn.Reply;
import stub.hosts.HostsStandIn.Req;

import static stub.hosts.Catalogue.arr;
import static stub.hosts.Catalogue.filter;
import static stub.hosts.Catalogue.o;
import static stub.hosts.Catalogue.with;

/**
 * Part of the stand-ins for the internet hosts the app calls (tests only): NetEase Cloud Music.
 * openapi.music.163.com answers the POSTed /openapi/... paths of the *ApiService interfaces (the call's fields
 * come as the JSON bizContent of the form) in the {code, message, data} envelope of ApiResult, in the shapes of
 * the neteaseapi beans: songs, albums, artists, playlists (the user's, subscribed, by tag, top lists), daily
 * and FM picks, search, lyrics, play addresses, podcasts and their voices, scenes, QR and code sign-in and
 * token refresh. music.163.com is the sign-in page (and the page a QR code opens), st.music.163.com the terms.
 * The user is not a member: no VIP level, members-only songs get no play address, downloads are refused.
 */
public class NeteaseHost implements HostsStandIn.Host {

    static final String BASE = "https://openapi.music.163.com";
    /** The user's liked songs playlist. */
    static final String STAR = "400";
    private static final String[][] PODCASTS = {{"7001", "Night Stories", "1"}, {"7002", "Jazz Lessons", "2"}, {"7003", "Field Recordings", "1"}};
    private static final String[][] CATEGORIES = {{"1", "Stories"}, {"2", "Learning"}};
    private static final String[][] SCENES = {{"s1", "Sleep", "7001,7003"}, {"s2", "Focus", "7002"}};

    public final Catalogue catalogue = new Catalogue();
    public final Set<String> subscribedPodcasts = new LinkedHashSet<>();
    /** What the play-data calls reported: their fields. */
    public final List<JSONObject> playRecords = new ArrayList<>();
    private final Set<String> codes = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();
    /** QR keys and whether their code was scanned. */
    private final Map<String, Boolean> qrKeys = new HashMap<>();
    private int tokens;

    @Override
    public Object answer(Req r) throws Exception {
        if (r.host.equals("music.163.com")) return signIn(r);
        if (r.host.equals("st.music.163.com")) {
            return HostsStandIn.page(r.path.endsWith("privacy") ? "Privacy policy" : "Terms of service", "The terms of the music service (test page).");
        }
        if (!r.path.startsWith("/openapi/")) return null;
        JSONObject f = r.json();
        try {
            f = new JSONObject(r.q("bizContent", "{}"));
        } catch (Exception ignored) {
        }
        String p = r.path.replaceFirst("^/openapi/(music/basic/)?", "");
        if (p.equals("song/text/play/get/v2")) {
            Track t = catalogue.track(f.optString("songId"));
            return o("code", 200, "message", "", "data", t != null && t.membersOnly ? "This song is for members only" : "");
        }
        Object data = data(p, f, r);
        if (data instanceof Reply) return data;
        return data == null ? o("code", 404, "message", "unknown path " + p) : o("code", 200, "message", "success", "data", data);
    }

    private Object data(String p, JSONObject f, Req r) throws Exception {
        Catalogue c = catalogue;
        int limit = f.optInt("limit", 0) <= 0 ? 30 : f.optInt("limit");
        int offset = Math.max(0, f.optInt("offset", 0));
        String keyword = f.optString("keyword");
        switch (p) {
            case "album/detail/get/v2":
                return album(c.album(f.optString("albumId")));
            case "album/song/list/get/v2":
                return c.album(f.optString("albumId")) == null ? new JSONArray() : arr(c.album(f.optString("albumId")).tracks, t -> song(t, false));
            case "artists/list/bytype/get/v2":
                return result(c.artists, 0, 0, this::artist);
            case "artists/list/bytype/get/v3":
                return arr(c.artists, this::artist);
            case "artists/hotsong/list/get/v2": {
                Artist a = c.artist(f.optString("artistsId"));
                return arr(a == null ? new ArrayList<Track>() : Catalogue.page(c.tracksOf(a), 0, f.optInt("top", 50)), t -> song(t, false));
            }
            case "artists/song/list/get": {
                Artist a = c.artist(f.optString("artistId"));
                return arr(a == null ? new ArrayList<Track>() : Catalogue.page(c.tracksOf(a), offset, limit), t -> song(t, false));
            }
            case "artists/album/list/bytype/get/v3": {
                Artist a = c.artist(f.optString("artistId"));
                List<Album> albums = a == null ? new ArrayList<>() : c.albumsOf(a);
                if ("pubTime".equals(f.optString("sortType"))) albums.sort((x, y) -> y.year - x.year);
                return o("page", o("current", offset / limit + 1, "total", albums.size()), "records", arr(Catalogue.page(albums, offset, limit), this::album));
            }
            case "artist/subed/get/v2":
                return result(c.favourite(c.artists, a -> a.id), offset, limit, this::artist);
            case "artist/detail/get/v2":
                return artist(c.artist(f.optString("artistId")));
            case "song/downloadurl/get/v2":
                return Reply.json(200, o("code", 403, "message", "Downloads are for members only"));
            case "song/text/download/get/v2":
                return "Downloads are for members only";
            case "radio/fm/get/v2":
            case "radio/tag/fm/get/v2": {
                List<Track> list = p.startsWith("radio/tag") ? c.tracksIn(f.optString("tag")) : daily();
                return arr(Catalogue.page(list, 0, limit), t -> song(t, f.optBoolean("withPlayUrl")));
            }
            case "user/oauth2/qrcodekey/get/v2": {
                String key = "qr-" + (qrKeys.size() + 1);
                qrKeys.put(key, false);
                return o("uniKey", key, "qrCodeUrl", "https://music.163.com/st/platform/qr?key=" + key);
            }
            case "oauth2/device/login/qrcode/get": {
                Boolean scanned = qrKeys.get(f.optString("key"));
                if (scanned == null) return o("status", 800);
                if (!scanned) return o("status", 801);
                qrKeys.remove(f.optString("key"));
                return o("status", 803, "accessToken", newToken());
            }
            case "oauth2/login/anonymous":
                return o("accessToken", "ne-anonymous-" + (++tokens));
            case "user/oauth2/token/get/v2":
                return codes.remove(f.optString("grantCode")) ? newToken() : Reply.json(200, o("code", 400, "message", "invalid grant code"));
            case "user/oauth2/token/refresh/v2":
                return refreshTokens.contains(f.optString("refreshToken")) ? newToken() : Reply.json(200, o("code", 400, "message", "invalid refresh token"));
            case "song/lyric/get/v2": {
                Track t = c.track(f.optString("songId"));
                if (t == null) return o("lyric", "", "transLyric", "");
                return o("lyric", "[00:00.00]" + t.title + "\n[00:05.00]" + t.artist().name + "\n[00:10.00]la la la\n[00:20.00]" + t.album.title + "\n", "transLyric", "");
            }
            case "playlist/created/get/v2":
                return multi(c.mine(), offset, limit);
            case "playlist/song/batch/like":
            case "playlist/song/batch/delete": {
                Playlist pl = c.playlist(f.optString("playlistId"));
                if (pl == null || !pl.mine) return Reply.json(200, o("code", 404, "message", "not your playlist"));
                List<String> done = new ArrayList<>();
                for (String id : f.optString("songIdList").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                    Track t = c.track(id);
                    if (t == null) continue;
                    if (p.endsWith("like")) pl.tracks.add(t);
                    else pl.tracks.remove(t);
                    done.add(id);
                }
                pl.updated = System.currentTimeMillis();
                return p.endsWith("like") ? arr(done, id -> id) : (Object) !done.isEmpty();
            }
            case "playlist/song/list/get/v3":
                return arr(Catalogue.page(tracksOf(f.optString("playlistId")), offset, limit), t -> song(t, false));
            case "playlist/star/get/v2":
                return playlist(star());
            case "playlist/subed/get/v2":
                return multi(c.favourite(c.editors(), pl -> pl.id), offset, limit);
            case "playlist/detail/get/v2":
                return STAR.equals(f.optString("playlistId")) ? playlist(star()) : playlist(c.playlist(f.optString("playlistId")));
            case "playlist/tag/get/v2":
                return arr(Arrays.asList(Catalogue.GENRES), g -> o("name", g));
            case "playlist/oftag/get/v2": {
                List<Playlist> list = filter(c.editors(), pl -> pl.genre.equalsIgnoreCase(f.optString("tag")));
                return o("records", arr(Catalogue.page(list, offset, limit), this::playlist), "hasMore", offset + limit < list.size());
            }
            case "playlist/sub/v2":
            case "playlist/unsub/v2":
                if (c.playlist(f.optString("id")) == null) return false;
                if (p.startsWith("playlist/sub/")) c.favourites.add(f.optString("id"));
                else c.favourites.remove(f.optString("id"));
                return true;
            case "play/data/record":
                playRecords.add(f);
                return true;
            case "recommend/songlist/get/v2":
                return arr(Catalogue.page(daily(), 0, limit), t -> song(t, false));
            case "recommend/daily/image":
                return o("imgUrl", HostsStandIn.image(BASE, "daily"));
            case "recommend/playlist/get":
                return multi(c.editors(), offset, limit);
            case "similar/song/list/get/v2":
                return c.track(f.optString("songId")) == null ? new JSONArray() : arr(c.similar(c.track(f.optString("songId"))), t -> song(t, false));
            case "toplist/get/v2":
                return arr(Catalogue.page(filter(c.editors(), pl -> pl.id.equals("404") || pl.id.equals("405")), offset, limit), pl -> with(playlist(pl), "specialType", 10));
            case "search/hot/keyword/get/v2": {
                List<String> words = new ArrayList<>();
                for (Artist a : c.artists) words.add(a.name);
                for (Album a : c.albums) words.add(a.title);
                return arr(Catalogue.page(words, 0, limit), w -> o("keyword", w));
            }
            case "search/suggest/keyword/get/v2":
                return o("suggests", arr(Catalogue.page(c.findTracks(keyword), 0, 10), t -> o("keyword", t.title, "highLightInfo", keyword,
                        "resourceType", "song", "resourceId", t.id, "resourceName", t.title, "showText", t.title + " - " + t.artist().name)), "recs", new JSONArray());
            case "search/song/by/album/artist/get/v2":
                return result(filter(c.albums, a -> Catalogue.has(a.title, f.optString("albumName")) && Catalogue.has(a.artist.name, f.optString("artistName"))), offset, limit, this::album);
            case "search/album/get/v2":
                return result(c.findAlbums(keyword), offset, limit, this::album);
            case "search/artists/get/v2":
                return result(c.findArtists(keyword), offset, limit, this::artist);
            case "search/playlist/get/v2":
                return multi(c.findPlaylists(keyword), offset, limit);
            case "search/playlist/bytag/get/v2":
                return multi(filter(c.editors(), pl -> pl.genre.equalsIgnoreCase(f.optString("tag"))), offset, limit);
            case "search/song/get/v2":
                return result(c.findTracks(keyword), offset, limit, t -> song(t, false));
            case "search/song/by/artist/song/get/v2":
                return result(filter(c.tracks, t -> Catalogue.has(t.title, f.optString("songName")) && Catalogue.has(t.artist().name, f.optString("artistName"))), offset, limit, t -> song(t, false));
            case "search/multi/terminal/voicelist":
                return o("list", arr(Catalogue.page(filter(podcasts(), x -> Catalogue.has(x[1], keyword)), offset, limit), this::podcast));
            case "search/multi/terminal/program":
                return o("list", arr(Catalogue.page(filter(voices(null), v -> Catalogue.has(v.optString("name"), keyword)), offset, limit), v -> v));
            case "playlist/song/like/v2": {
                if (c.track(f.optString("songId")) == null) return false;
                if (f.optBoolean("isLike")) c.favourites.add(f.optString("songId"));
                else c.favourites.remove(f.optString("songId"));
                return true;
            }
            case "song/list/get/v2": {
                List<Track> list = new ArrayList<>();
                for (String id : f.optString("songIdList").replaceAll("[\\[\\]\"\\s]", "").split(",")) if (c.track(id) != null) list.add(c.track(id));
                return arr(list, t -> song(t, false));
            }
            case "song/detail/get/v2": {
                Track t = c.track(f.optString("songId"));
                return t == null ? null : song(t, f.optBoolean("withUrl"));
            }
            case "song/playurl/get/v2": {
                Track t = c.track(f.optString("songId"));
                if (t == null) return null;
                return o("id", t.id, "url", t.membersOnly ? null : playUrl(t), "br", t.membersOnly ? 0 : 320000, "size", t.seconds * 40000L,
                        "md5", Integer.toHexString(t.id.hashCode()), "level", t.membersOnly ? "none" : "exhigh");
            }
            case "dolby/list/get/v2":
                return o("commonCategoryResourceVOS", new JSONArray().put(categoryResources("Dolby Atmos", "Classical")));
            case "hi/res/get":
                return o("hiResVOList", new JSONArray().put(categoryResources("Hi-Res", "Jazz")));
            case "song/music/quality/sound/get": {
                Track t = c.track(f.optString("songId"));
                if (t == null) return null;
                long size = t.seconds * 16000L;
                return o("lmusic", o("br", 128000, "size", size), "mmusic", o("br", 192000, "size", size * 3 / 2),
                        "hmusic", o("br", 320000, "size", size * 5 / 2), "sqMusic", o("br", 999000, "size", size * 7));
            }
            case "user/profile/get/v2":
                return o("nickname", c.user, "avatarUrl", HostsStandIn.image(BASE, "avatar"), "redVipLevel", 0,
                        "vipDetail", new JSONArray(), "fullVipDetail", new JSONArray());
            // Podcasts.
            case "voice/get/voicelist": {
                List<String> ids = Arrays.asList(f.optString("ids").replaceAll("[\\[\\]\"\\s]", "").split(","));
                List<String[]> list = filter(podcasts(), x -> ids.contains(x[0]));
                return o("list", arr(list, this::podcast), "total", list.size());
            }
            case "voice/category/voice":
            case "voice/category/rcmd/voice": {
                List<String[]> list = filter(podcasts(), x -> x[2].equals(String.valueOf(f.optLong("categoryId") % 10)) || f.optLong("categoryId") == 0);
                return o("list", arr(Catalogue.page(list, offset, limit), this::podcast), "total", list.size());
            }
            case "voice/category/top":
                return arr(Arrays.asList(CATEGORIES), x -> o("id", Long.parseLong(x[0]), "name", x[1], "coverUrl", HostsStandIn.image(BASE, "category-" + x[0])));
            case "voice/category/second":
                return arr(filter(Arrays.asList(CATEGORIES), x -> x[0].equals(String.valueOf(f.optLong("parentId")))),
                        x -> o("id", Long.parseLong(x[0]) * 10 + Long.parseLong(x[0]), "name", x[1] + " picks", "coverUrl", HostsStandIn.image(BASE, "category-" + x[0])));
            case "voice/category/rcmd/program":
                return o("list", arr(Catalogue.page(voices(null), 0, limit), v -> v));
            case "podcast/fallspage/my/collect": {
                List<String[]> list = filter(podcasts(), x -> subscribedPodcasts.contains(x[0]));
                int from = f.optString("cursor").matches("\\d+") ? Integer.parseInt(f.optString("cursor")) : 0;
                boolean more = from + limit < list.size();
                return o("page", o("cursor", String.valueOf(from + limit), "more", more), "records", arr(Catalogue.page(list, from, limit), this::podcast));
            }
            case "voice/list": {
                List<JSONObject> list = voices(f.optString("id"));
                if (!f.optBoolean("asc", true)) java.util.Collections.reverse(list);
                return o("list", arr(Catalogue.page(list, offset, limit), v -> v), "total", list.size());
            }
            case "podcast/scene/fm/list":
                return arr(Arrays.asList(SCENES), s -> o("sceneId", s[0], "sceneName", s[1]));
            case "podcast/recommend/guess/like/radio/list":
                return arr(Catalogue.page(podcasts(), offset, limit), this::podcast);
            case "podcast/scene/fm/voice/list": {
                List<JSONObject> list = new ArrayList<>();
                for (String[] s : SCENES) {
                    if (!s[0].equals(f.optString("sceneId"))) continue;
                    for (String id : s[2].split(",")) for (JSONObject v : voices(id)) list.add(v.put("sceneFmPodcastVO", o("name", s[1])));
                }
                return arr(list, v -> v);
            }
            case "voice/similar":
                return arr(Catalogue.page(filter(podcasts(), x -> !x[0].equals(String.valueOf(f.optLong("id")))), 0, limit), this::podcast);
            case "dj/program/playurl/get":
                return BASE + "/voice/" + f.optString("id") + ".mp3";
            case "podcast/play/url/get/v1":
                return o("resourceId", f.optString("resourceId"), "url", BASE + "/voice/" + f.optString("resourceId") + ".mp3");
            case "podcast/subscribe":
            case "podcast/unsubscribe": {
                String id = String.valueOf(f.optLong("radioId"));
                if (filter(podcasts(), x -> x[0].equals(id)).isEmpty()) return false;
                if (p.equals("podcast/subscribe")) subscribedPodcasts.add(id);
                else subscribedPodcasts.remove(id);
                return true;
            }
            default:
                return null;
        }
    }

    private JSONObject newToken() {
        tokens++;
        refreshTokens.add("ne-refresh-" + tokens);
        return o("accessToken", "ne-access-" + tokens, "refreshToken", "ne-refresh-" + tokens);
    }

    /** The sign-in page (Allow hands the redirect address a code) and the page a QR code opens. */
    private Object signIn(Req r) {
        if (r.at("GET", "/st/platform/oauth/authorize")) {
            String redirect = r.q("redirectUrl", "");
            String code = "ne-code-" + (codes.size() + 1);
            codes.add(code);
            String sep = redirect.contains("?") ? "&" : "?";
            return HostsStandIn.page("Sign in to NetEase Cloud Music", "Allow the app to use the account of " + catalogue.user + "?",
                    "Allow", redirect + sep + "code=" + code + "&state=" + HostsStandIn.enc(r.q("state")), "Cancel", redirect + sep + "error=access_denied");
        }
        if (r.at("GET", "/st/platform/qr")) {
            if (!qrKeys.containsKey(r.q("key", ""))) return HostsStandIn.page("Code expired", "This code is no longer valid.");
            qrKeys.put(r.q("key"), true);
            return HostsStandIn.page("Signed in", "The player is now signed in as " + catalogue.user + ".");
        }
        return null;
    }

    private List<Track> daily() {
        int day = (int) (System.currentTimeMillis() / 86400000L);
        List<Track> list = new ArrayList<>();
        for (int i = 0; i < catalogue.tracks.size(); i++) list.add(catalogue.tracks.get((day + i * 7) % catalogue.tracks.size()));
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    private Playlist star() {
        Playlist star = new Playlist(STAR, catalogue.user + "'s liked songs", "", "", true);
        star.tracks.addAll(catalogue.favourite(catalogue.tracks, t -> t.id));
        return star;
    }

    private List<Track> tracksOf(String playlistId) {
        if (STAR.equals(playlistId)) return star().tracks;
        Playlist pl = catalogue.playlist(playlistId);
        return pl == null ? new ArrayList<>() : pl.tracks;
    }

    private JSONObject categoryResources(String category, String genre) {
        return o("category", category, "songDetailVoList", arr(catalogue.tracksIn(genre), t -> song(t, false)),
                "playlistDetailVoList", arr(filter(catalogue.editors(), pl -> pl.genre.equals(genre)), this::playlist),
                "albumDetailVoList", arr(filter(catalogue.albums, a -> a.artist.genre.equals(genre)), this::album));
    }

    private static <T> JSONObject result(List<T> all, int offset, int limit, java.util.function.Function<T, Object> json) {
        return o("recordCount", all.size(), "records", arr(Catalogue.page(all, offset, limit), json));
    }

    private JSONObject multi(List<Playlist> all, int offset, int limit) {
        return result(all, offset, limit, this::playlist);
    }

    private static String playUrl(Track t) {
        return BASE + "/song/" + t.id + ".mp3";
    }

    private JSONObject song(Track t, boolean withUrl) {
        return o("id", t.id, "name", t.title, "duration", t.seconds * 1000L, "visible", true, "playFlag", !t.membersOnly,
                "downloadFlag", false, "payPlayFlag", t.membersOnly, "payDownloadFlag", true, "albumName", t.album.title,
                "albumId", t.album.id, "albumArtistId", t.artist().id, "albumArtistName", t.artist().name, "album", album(t.album),
                "artistId", t.artist().id, "artistName", t.artist().name, "artists", new JSONArray().put(artist(t.artist())),
                "coverImgUrl", HostsStandIn.image(BASE, "album-" + t.album.id), "playUrl", withUrl && !t.membersOnly ? playUrl(t) : null,
                "vipFlag", t.membersOnly, "vipPlayFlag", t.membersOnly, "songMaxBr", 999000, "userMaxBr", 320000, "maxBrLevel", "lossless",
                "plLevel", t.membersOnly ? "none" : "exhigh", "dlLevel", "none", "songSize", t.seconds * 40000, "liked", catalogue.favourites.contains(t.id),
                "songFee", t.membersOnly ? 1 : 0, "br", t.membersOnly ? 0 : 320000, "songTag", new JSONArray().put(t.genre()),
                "freeTrailFlag", t.membersOnly, "freeTrail", t.membersOnly ? o("start", 0, "end", 30) : null);
    }

    private JSONObject album(Album a) {
        if (a == null) return null;
        return o("id", a.id, "name", a.title, "aliaName", "", "coverImgUrl", HostsStandIn.image(BASE, "album-" + a.id),
                "artists", new JSONArray().put(artist(a.artist)), "publishTime", (a.year - 1970) * 31556952000L, "company", "Test Records",
                "language", "English", "genre", a.artist.genre, "description", a.title + " by " + a.artist.name);
    }

    private JSONObject artist(Artist a) {
        if (a == null) return null;
        return o("id", a.id, "name", a.name, "transName", "", "coverImgUrl", HostsStandIn.image(BASE, "artist-" + a.id));
    }

    private JSONObject playlist(Playlist p) {
        if (p == null) return null;
        return o("id", p.id, "name", p.title, "coverImgUrl", HostsStandIn.image(BASE, "playlist-" + p.id), "describe", p.description,
                "creatorNickName", p.mine ? catalogue.user : "NetEase", "createTime", p.updated, "playCount", 1000L * p.tracks.size(),
                "subscribedCount", catalogue.favourites.contains(p.id) ? 1 : 0, "trackCount", p.tracks.size(), "specialType", p.id.equals(STAR) ? 5 : 0,
                "tags", new JSONArray().put(p.genre), "subed", catalogue.favourites.contains(p.id), "category", p.genre, "updateFrequency", "weekly");
    }

    private static List<String[]> podcasts() {
        return Arrays.asList(PODCASTS);
    }

    private JSONObject podcast(String[] x) {
        String category = CATEGORIES[Integer.parseInt(x[2]) - 1][1];
        return o("id", Long.parseLong(x[0]), "name", x[1], "picUrl", HostsStandIn.image(BASE, "podcast-" + x[0]), "desc", x[1] + ", a podcast for tests",
                "djName", "Host of " + x[1], "category", category, "secondCategory", category + " picks", "createTime", 1600000000000L,
                "playCount", 500L, "programCount", 3, "subscribe", subscribedPodcasts.contains(x[0]));
    }

    /** The voices (episodes) of a podcast, or of all podcasts. */
    private static List<JSONObject> voices(String podcastId) {
        List<JSONObject> list = new ArrayList<>();
        for (String[] x : PODCASTS) {
            if (podcastId != null && !podcastId.equals(x[0])) continue;
            for (int i = 1; i <= 3; i++) {
                long id = Long.parseLong(x[0]) * 10 + i;
                list.add(o("id", id, "programId", String.valueOf(id), "radioId", Long.parseLong(x[0]), "name", x[1] + " #" + i,
                        "coverUrl", HostsStandIn.image(BASE, "podcast-" + x[0]), "djName", "Host of " + x[1], "duration", 600000L * i,
                        "createTime", 1600000000000L + i * 604800000L, "playCount", 100L * i));
            }
        }
        return list;
    }
}
