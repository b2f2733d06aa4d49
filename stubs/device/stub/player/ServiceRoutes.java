package stub.player;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Part of the media player's stand-in (tests only): the device side of the music services (/…MusicControl/v2,
 * every prefix). The player keeps each service's sign-in (getMusicServicePlatformLoginInfo,
 * loginMusicServicePlatform; NetEase's own getNeteaseCloudLoginInfo, saveNeteaseCloudLoginInfo), the stream
 * quality per service, a small Calm Radio catalogue (rows, categories, channels, favourites, recent) and plays
 * what the phone sends (playKKBoxMusic, playSoundCloudMusic, playSonyMusic, playCalmRadio, playPlexMusicList,
 * playTuneinRadioMusic, playNeteaseCloudMusicList): the last play command is {@link #nowPlaying}. Nobody is
 * signed in until a test or the phone says so. Plex is signed in on the player itself (logins "everplex":
 * {authToken}); getPlexServerInfo then asks plex.tv for the account's server and how to reach it.
 */
public final class ServiceRoutes {

    private static final Map<PlayerStandIn, ServiceRoutes> ALL = new WeakHashMap<>();
    private static final String[] QUALITIES = {"128", "192", "320"};

    /** tag -> the login JSON the phone saved (calmradio: {token, name, license}; others: the OAuth token). */
    public final Map<String, JSONObject> logins = new LinkedHashMap<>();
    /** service id -> chosen quality. */
    public final Map<String, String> quality = new LinkedHashMap<>();
    /** KKBox favourites set through the player (favoriteKKBoxItem): "type:itemId" (1 album, 2 playlist). */
    public final Set<String> kkboxFavourites = new LinkedHashSet<>();
    /** The last play command: {service, ...its query}; null until one comes. */
    public JSONObject nowPlaying;
    /** Calm Radio: rows {id, title, categories}, categories {id, title, channels}, channels (the app's shape). */
    public final List<JSONObject> calmRows = new ArrayList<>();
    public final List<JSONObject> calmCategories = new ArrayList<>();
    public final List<JSONObject> calmChannels = new ArrayList<>();
    public final Set<Long> calmFavourites = new LinkedHashSet<>();
    public final List<Long> calmRecent = new ArrayList<>();

    private ServiceRoutes() {
    }

    /** The service state of this player. */
    public static synchronized ServiceRoutes of(PlayerStandIn p) {
        return ALL.get(p);
    }

    static synchronized void install(PlayerStandIn p) {
        ServiceRoutes s = new ServiceRoutes();
        ALL.put(p, s);
        s.seed();
        on(p, "getMusicServicePlatformLoginInfo", (q, pl) -> s.loginInfo(q.get("tag"), PlayerStandIn.flag(q, "refresh")));
        on(p, "loginMusicServicePlatform", (q, pl) -> {
            String json = q.get("loginJson");
            if (json == null || json.isEmpty() || json.equals("logout")) s.logins.remove(q.get("tag"));
            else s.logins.put(q.get("tag"), new JSONObject(json));
            return PlayerStandIn.ok();
        });
        on(p, "signOutMusicServicePlatform", (q, pl) -> {
            s.logins.remove(q.get("tag"));
            return PlayerStandIn.ok();
        });
        on(p, "getNeteaseCloudLoginInfo", (q, pl) -> {
            JSONObject login = s.logins.get("neteasemusic");
            return login == null ? new JSONObject().put("status", -2).put("message", "not signed in")
                    : PlayerStandIn.ok().put("data", PlayerStandIn.copy(login));
        });
        on(p, "saveNeteaseCloudLoginInfo", (q, pl) -> {
            s.logins.put("neteasemusic", new JSONObject().put("accessToken", q.get("accessToken")).put("refreshToken", q.get("refreshToken")));
            return PlayerStandIn.ok();
        });
        on(p, "getPlexServerInfo", (q, pl) -> s.plexServerInfo(pl));
        on(p, "getMusicStreamQuality", (q, pl) -> {
            JSONArray data = new JSONArray();
            for (String quality : QUALITIES) data.put(new JSONObject().put("quality", quality).put("title", quality + " kbps"));
            String chosen = s.quality.getOrDefault(q.get("id"), QUALITIES[0]);
            return PlayerStandIn.ok().put("selectIndex", java.util.Arrays.asList(QUALITIES).indexOf(chosen)).put("data", data);
        });
        on(p, "setAirAbleStreamQuality", (q, pl) -> {
            s.quality.put(q.get("id"), q.get("quality"));
            return PlayerStandIn.ok();
        });
        on(p, "isKKBoxFavorite", (q, pl) -> PlayerStandIn.ok().put("isFavorite", s.kkboxFavourites.contains(q.get("type") + ":" + q.get("itemId"))));
        on(p, "favoriteKKBoxItem", (q, pl) -> {
            if (PlayerStandIn.flag(q, "isFavorite")) s.kkboxFavourites.add(q.get("type") + ":" + q.get("itemId"));
            else s.kkboxFavourites.remove(q.get("type") + ":" + q.get("itemId"));
            return PlayerStandIn.ok();
        });
        for (String[] play : new String[][]{{"playKKBoxMusic", "kkbox"}, {"playSoundCloudMusic", "soundcloud"},
                {"playSonyMusic", "sonymusic"}, {"playPlexMusicList", "everplex"}, {"playTuneinRadioMusic", "tuneInradio"},
                {"playNeteaseCloudMusicList", "neteasemusic"}}) {
            on(p, play[0], (q, pl) -> s.play(pl, play[1], q));
        }

        on(p, "getCalmRadioMetadataRows", (q, pl) -> new JSONArray(s.calmRows));
        on(p, "getCalmRadioMetadataCategories", (q, pl) -> {
            JSONObject row = find(s.calmRows, q.get("rowId"));
            JSONArray out = new JSONArray();
            if (row != null) for (int i = 0; i < row.getJSONArray("categories").length(); i++) out.put(find(s.calmCategories, row.getJSONArray("categories").getString(i)));
            return out;
        });
        on(p, "getCalmRadioMetadataChannels", (q, pl) -> {
            JSONObject category = find(s.calmCategories, q.get("categoryId"));
            JSONArray out = new JSONArray();
            if (category != null) for (int i = 0; i < category.getJSONArray("channels").length(); i++) out.put(find(s.calmChannels, category.getJSONArray("channels").getString(i)));
            return out;
        });
        on(p, "getCalmRadioChannelInfo", (q, pl) -> find(s.calmChannels, q.get("channelId")));
        on(p, "searchCalmRadioChannelInfo", (q, pl) -> {
            String text = q.getOrDefault("searchText", "").toLowerCase();
            JSONArray out = new JSONArray();
            for (JSONObject c : s.calmChannels) if (!text.isEmpty() && c.getString("title").toLowerCase().contains(text)) out.put(c);
            return out;
        });
        on(p, "getCalmRadioFavoriteChannels", (q, pl) -> s.calmList(s.calmFavourites, q));
        on(p, "getCalmRadioLastChannels", (q, pl) -> s.calmList(s.calmRecent, q));
        on(p, "isCalmRadioFavoriteChannel", (q, pl) -> PlayerStandIn.ok().put("isFavorite", s.calmFavourites.contains(id(q.get("id")))));
        on(p, "favoriteCalmRadioChannel", (q, pl) -> {
            if (PlayerStandIn.flag(q, "isFavorite")) s.calmFavourites.add(id(q.get("id")));
            else s.calmFavourites.remove(id(q.get("id")));
            return PlayerStandIn.ok();
        });
        on(p, "playCalmRadio", (q, pl) -> {
            JSONObject channel = find(s.calmChannels, q.get("channelId"));
            if (channel == null) return new JSONObject().put("status", 404);
            s.calmRecent.remove(channel.getLong("id"));
            s.calmRecent.add(0, channel.getLong("id"));
            return s.play(pl, "calmradio", q).put("title", channel.getString("title"));
        });
    }

    private static void on(PlayerStandIn p, String method, PlayerStandIn.Route route) {
        p.on("MusicControl/" + method, route);
    }

    private JSONObject loginInfo(String tag, boolean refresh) throws Exception {
        JSONObject login = tag == null ? null : logins.get(tag);
        if (login == null) return new JSONObject().put("status", -2).put("message", "not signed in");
        if ("calmradio".equals(tag)) return PlayerStandIn.copy(login).put("status", 200);
        return PlayerStandIn.ok().put("isFresh", refresh).put("data", PlayerStandIn.copy(login));
    }

    /** -2 while the player is not signed in to Plex, else its first server on plex.tv, as PlexServerInfo reads it. */
    private JSONObject plexServerInfo(PlayerStandIn pl) throws Exception {
        JSONObject login = logins.get("everplex");
        if (login == null) return new JSONObject().put("status", -2).put("message", "not signed in");
        String token = login.getString("authToken");
        JSONObject user = new JSONObject(plexTv("user", token));
        JSONArray servers = new JSONArray(plexTv("resources", token));
        for (int i = 0; i < servers.length(); i++) {
            JSONObject server = servers.getJSONObject(i);
            JSONArray ways = server.getJSONArray("connections");
            if (!"server".equals(server.optString("provides")) || ways.length() == 0) continue;
            String local = "", remote = "";
            for (int j = 0; j < ways.length(); j++) {
                if (ways.getJSONObject(j).optBoolean("local")) local = ways.getJSONObject(j).getString("uri");
                else remote = ways.getJSONObject(j).getString("uri");
            }
            return PlayerStandIn.ok().put("data", new JSONObject().put("userToken", server.getString("accessToken"))
                    .put("plexAuthToken", token).put("clientIdentifier", server.getString("clientIdentifier"))
                    .put("plexAccountUUID", user.getString("uuid")).put("userName", user.getString("username"))
                    .put("serverAddress", ways.getJSONObject(0).getString("uri")).put("localAddress", local)
                    .put("remoteAddress", remote).put("deviceSerialNumber", pl.uuid)
                    .put("httpsRequired", server.optBoolean("httpsRequired")));
        }
        return new JSONObject().put("status", 404).put("message", "no server");
    }

    private static String plexTv(String what, String token) throws Exception {
        java.net.URLConnection c = new java.net.URL("https://plex.tv/api/v2/" + what + "?X-Plex-Token=" + token).openConnection();
        c.setRequestProperty("Accept", "application/json");
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private JSONObject play(PlayerStandIn pl, String service, Map<String, String> q) throws Exception {
        JSONObject now = new JSONObject().put("service", service);
        for (Map.Entry<String, String> e : q.entrySet()) if (!e.getKey().equals("body")) now.put(e.getKey(), e.getValue());
        nowPlaying = now;
        pl.playing = true;
        return PlayerStandIn.ok();
    }

    private JSONArray calmList(Iterable<Long> ids, Map<String, String> q) throws Exception {
        List<JSONObject> all = new ArrayList<>();
        for (Long id : ids) all.add(find(calmChannels, String.valueOf(id)));
        int offset = PlayerStandIn.num(q, "offset", 0);
        int limit = PlayerStandIn.num(q, "limit", all.size());
        return new JSONArray(all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + Math.max(0, limit))));
    }

    private static JSONObject find(List<JSONObject> list, String id) {
        for (JSONObject o : list) if (String.valueOf(o.optLong("id")).equals(id)) return o;
        return null;
    }

    private static long id(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return -1;
        }
    }

    /** Two rows, three categories, five channels: channel 1 and 4 have a free stream, the others are for members only. */
    private void seed() {
        try {
            String[] titles = {"Sleep", "Piano Zen", "Rain Forest", "Jazz Lounge", "Baroque Study"};
            for (int i = 0; i < titles.length; i++) {
                long id = i + 1;
                JSONObject channel = new JSONObject().put("id", id).put("title", titles[i]).put("description", titles[i] + " all day")
                        .put("category", i < 3 ? 11 : 12).put("square_art_url", "/img/channel" + id + ".png")
                        .put("vip", new JSONArray().put(new JSONObject().put("id", id).put("channelId", id)
                                .put("streams", new JSONObject().put("320", "https://streams.calmradio.com/vip/" + id))));
                JSONArray free = new JSONArray();
                if (id == 1 || id == 4) {
                    free.put(new JSONObject().put("id", id).put("channelId", id)
                            .put("streams", new JSONObject().put("128", "https://streams.calmradio.com/free/" + id)));
                }
                calmChannels.add(channel.put("free", free));
            }
            calmCategories.add(new JSONObject().put("id", 11).put("title", "Relax").put("channels", new JSONArray().put(1).put(2).put(3)));
            calmCategories.add(new JSONObject().put("id", 12).put("title", "Focus").put("channels", new JSONArray().put(4).put(5)));
            calmCategories.add(new JSONObject().put("id", 13).put("title", "Classics").put("channels", new JSONArray().put(5)));
            calmRows.add(new JSONObject().put("id", 1).put("title", "Moods").put("position", 0).put("categories", new JSONArray().put(11).put(12)));
            calmRows.add(new JSONObject().put("id", 2).put("title", "Genres").put("position", 1).put("categories", new JSONArray().put(13)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
