package stub.player;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Part of the media player's stand-in (tests only): the online services the player proxies under its music
 * prefixes: internet radio (RB: tabs, station lists, favourites, play), Radio Paradise (RP: channels, the
 * account, play), Emby/Jellyfin (servers on this machine, their users, sign-in) and the UPnP/WebDAV storage
 * the player browses (getWebServerFileInfoList, addWebDavServer, playWebServerMusicList). Its state is
 * reached with {@link #of(PlayerStandIn)}; what the player plays from these services is {@link #nowPlaying}.
 */
public final class OnlineRoutes {

    private static final Map<PlayerStandIn, OnlineRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    /** Internet radio stations {stationuuid, name, url, favicon, tags, countrycode, language, codec, bitrate, custom}. */
    public final List<JSONObject> stations = new ArrayList<>();
    public final Set<String> favouriteStations = new LinkedHashSet<>();
    /** RP channels {chan, title}; the account the player is signed in with (level 1 = guest). */
    public final List<JSONObject> rpChannels = new ArrayList<>();
    public final Map<String, String> rpAccounts = new LinkedHashMap<>();
    public String rpUser;
    /** Emby/Jellyfin servers {serverName, serverAddress, serverType}; users per address: name -> password. */
    public final List<JSONObject> embyServers = new ArrayList<>();
    public final Map<String, Map<String, String>> embyUsers = new LinkedHashMap<>();
    public String embyServer;
    public String embyUserName;
    /** Storage folders by "netType:url" ("netType:" is the root): entries {name, url, isDevice, isDir, audio, ...}. */
    public final Map<String, List<JSONObject>> webFolders = new LinkedHashMap<>();
    /** What the player plays from these services: "rb:<uuid>", "rp:<chan>", "web:<netType>:<path>". */
    public String nowPlaying;

    private OnlineRoutes() {
    }

    public static OnlineRoutes of(PlayerStandIn p) {
        return ALL.get(p);
    }

    static void install(PlayerStandIn p) {
        OnlineRoutes o = new OnlineRoutes();
        ALL.put(p, o);
        o.seed();
        p.on("MusicControl/getRBHomeList", (q, pl) -> {
            JSONArray tabs = new JSONArray();
            String[][] names = {{"Favourites", "0"}, {"My stations", "9"}, {"Popular", "1"}, {"Top voted", "2"},
                    {"Countries", "6"}, {"Languages", "7"}, {"Tags", "8"}};
            for (String[] t : names) tabs.put(new JSONObject().put("name", t[0]).put("type", Integer.parseInt(t[1])));
            return new JSONObject().put("code", 200).put("data", tabs);
        });
        p.on("MusicControl/getRBStations", (q, pl) -> {
            int type = PlayerStandIn.num(q, "type", 1);
            if (type >= 6 && type <= 8) {
                String key = type == 6 ? "countrycode" : type == 7 ? "language" : "tags";
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JSONObject s : o.stations) counts.merge(s.getString(key), 1, Integer::sum);
                List<JSONObject> tags = new ArrayList<>();
                for (Map.Entry<String, Integer> e : counts.entrySet()) {
                    tags.add(new JSONObject().put("name", e.getKey()).put("stationcount", e.getValue()));
                }
                return o.page(tags, q);
            }
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : o.stations) {
                if (type == 0 && !o.favouriteStations.contains(s.getString("stationuuid"))) continue;
                if (type == 9 && !s.optBoolean("custom")) continue;
                list.add(o.station(s));
            }
            return o.page(list, q);
        });
        p.on("MusicControl/getRBCategoryStations", (q, pl) -> {
            int type = PlayerStandIn.num(q, "type", 8);
            String key = type == 6 ? "countrycode" : type == 7 ? "language" : "tags";
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : o.stations) if (s.getString(key).equals(q.get("query"))) list.add(o.station(s));
            return o.page(list, q);
        });
        p.on("MusicControl/searchRBStations", (q, pl) -> {
            String text = q.getOrDefault("query", "").toLowerCase();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : o.stations) if (s.getString("name").toLowerCase().contains(text)) list.add(o.station(s));
            return o.page(list, q);
        });
        p.on("MusicControl/favorRBStation", (q, pl) -> {
            JSONObject s = o.find(q.get("id"));
            if (s == null) return new JSONObject().put("code", 404);
            if (PlayerStandIn.flag(q, "favor")) o.favouriteStations.add(s.getString("stationuuid"));
            else o.favouriteStations.remove(s.getString("stationuuid"));
            return new JSONObject().put("code", 200).put("data", o.station(s));
        });
        p.on("MusicControl/playRBStation", (q, pl) -> {
            JSONObject s = o.find(q.get("id"));
            if (s == null) return new JSONObject().put("code", 404);
            o.nowPlaying = "rb:" + s.getString("stationuuid");
            pl.playing = true;
            return new JSONObject().put("code", 200).put("offset", 0).put("data", new JSONArray().put(o.station(s)));
        });
        p.on("MusicControl/getRPChannel", (q, pl) -> new JSONObject().put("code", 200).put("data", new JSONArray(o.rpChannels)));
        p.on("MusicControl/playRPStation", (q, pl) -> {
            for (JSONObject c : o.rpChannels) {
                if (c.getString("chan").equals(q.get("channel"))) {
                    o.nowPlaying = "rp:" + c.getString("chan");
                    pl.playing = true;
                    return new JSONObject().put("code", 200);
                }
            }
            return new JSONObject().put("code", 404);
        });
        p.on("MusicControl/getRPDefaultAuth", (q, pl) -> new JSONObject().put("code", 200).put("data", o.rpAccount()));
        p.on("MusicControl/loginRP", (q, pl) -> {
            String email = q.getOrDefault("email", "");
            if (!q.getOrDefault("password", "").equals(o.rpAccounts.get(email))) return new JSONObject().put("code", 401);
            o.rpUser = email;
            return new JSONObject().put("code", 200).put("data", o.rpAccount());
        });
        p.on("MusicControl/logoutRP", (q, pl) -> {
            o.rpUser = null;
            return new JSONObject().put("code", 200).put("data", o.rpAccount());
        });
        p.on("MusicControl/getEmbyServer", (q, pl) -> {
            JSONArray list = new JSONArray();
            for (JSONObject s : o.embyServers) if (s.getString("serverType").equals(q.get("serverType"))) list.put(s);
            return new JSONObject().put("status", 200).put("data", list);
        });
        p.on("MusicControl/pingEmbyServer", (q, pl) ->
                new JSONObject().put("status", o.embyUsers.containsKey(q.get("url")) ? 200 : 500));
        p.on("MusicControl/getEmbyServerPublicUser", (q, pl) -> {
            Map<String, String> users = o.embyUsers.get(q.get("serverAddress"));
            if (users == null) return new JSONObject().put("status", 500);
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> u : users.entrySet()) {
                list.put(new JSONObject().put("Name", u.getKey()).put("Id", "user-" + u.getKey().toLowerCase())
                        .put("HasPassword", !u.getValue().isEmpty()));
            }
            return new JSONObject().put("status", 200).put("data", list);
        });
        p.on("MusicControl/loginEmbyUser", (q, pl) -> {
            Map<String, String> users = o.embyUsers.get(q.get("serverAddress"));
            String password = users == null ? null : users.get(q.get("username"));
            if (password == null || !password.equals(q.getOrDefault("password", ""))) return new JSONObject().put("status", 401);
            o.embyServer = q.get("serverAddress");
            o.embyUserName = q.get("username");
            return new JSONObject().put("status", 200);
        });
        p.on("MusicControl/getEmbyCurrentUserInfo", (q, pl) -> new JSONObject().put("status", 200).put("data",
                new JSONObject().put("token", o.embyUserName == null ? "" : "token-" + o.embyUserName)
                        .put("serverIp", o.embyServer == null ? "" : o.embyServer).put("userName", o.embyUserName)));
        p.on("MusicControl/logoutEmbyUser", (q, pl) -> {
            o.embyServer = o.embyUserName = null;
            return new JSONObject().put("status", 200);
        });
        p.on("MusicControl/getWebServerFileInfoList", (q, pl) -> {
            String netType = q.getOrDefault("netType", "1");
            String url = "true".equals(q.get("isRoot")) ? "" : q.getOrDefault("pathUrl", "");
            List<JSONObject> items = o.webFolders.get(netType + ":" + url);
            if (items == null) return new JSONObject().put("status", 404);
            String keyword = q.get("keyword");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject i : items) {
                if (keyword == null || i.getString("name").toLowerCase().contains(keyword.toLowerCase())) found.add(i);
            }
            int start = Math.max(0, Math.min(found.size(), PlayerStandIn.num(q, "start", 0)));
            int end = Math.min(found.size(), start + PlayerStandIn.num(q, "count", 50));
            return new JSONObject().put("status", 200).put("fileList", new JSONArray(found.subList(start, end)));
        });
        p.on("MusicControl/addWebDavServer", (q, pl) -> {
            String address = (PlayerStandIn.flag(q, "isHttps") ? "https://" : "http://") + q.getOrDefault("serverAddress", "")
                    + ":" + q.getOrDefault("port", "80");
            o.webFolders.get("5:").add(web(q.getOrDefault("serverName", address), address, true, false));
            o.webFolders.putIfAbsent("5:" + address, new ArrayList<>());
            return new JSONObject().put("status", 200);
        });
        p.on("MusicControl/playWebServerMusicList", (q, pl) -> {
            o.nowPlaying = "web:" + q.getOrDefault("netType", "") + ":" + q.getOrDefault("pathUrl", "");
            pl.playing = true;
            return new JSONObject().put("status", 200);
        });
    }

    private void seed() {
        try {
            String[][] rb = {{"rb-1", "Harbour FM", "DE", "german", "pop", "MP3", "128"},
                    {"rb-2", "Jazz Lounge", "FR", "french", "jazz", "AAC", "96"},
                    {"rb-3", "Classic Hall", "AT", "german", "classical", "FLAC", "0"},
                    {"rb-4", "Night Talk", "GB", "english", "talk", "MP3", "64"}};
            for (String[] s : rb) {
                stations.add(new JSONObject().put("stationuuid", s[0]).put("name", s[1])
                        .put("url", PlayerStandIn.BASE + "/radio/" + s[0] + ".mp3").put("favicon", "")
                        .put("countrycode", s[2]).put("language", s[3]).put("tags", s[4]).put("codec", s[5])
                        .put("bitrate", Integer.parseInt(s[6])).put("lastcheckok", 1).put("custom", false));
            }
            stations.add(new JSONObject().put("stationuuid", "rb-custom-1").put("name", "Kitchen stream")
                    .put("url", PlayerStandIn.BASE + "/radio/kitchen.mp3").put("favicon", "").put("countrycode", "")
                    .put("language", "").put("tags", "").put("codec", "MP3").put("bitrate", 128).put("custom", true));
            favouriteStations.add("rb-2");
            String[][] rp = {{"0", "Main Mix"}, {"1", "Mellow Mix"}, {"2", "Rock Mix"}, {"3", "Global Mix"}};
            for (String[] c : rp) rpChannels.add(new JSONObject().put("chan", c[0]).put("title", c[1]));
            rpAccounts.put("listener@example.com", "paradise");
            embyServers.add(new JSONObject().put("serverName", "Home Emby").put("serverAddress", "http://127.0.0.1:8096")
                    .put("serverType", "emby"));
            embyServers.add(new JSONObject().put("serverName", "Home Jellyfin").put("serverAddress", "http://127.0.0.1:8097")
                    .put("serverType", "jellyfit"));
            embyUsers.put("http://127.0.0.1:8096", new LinkedHashMap<>(Map.of("anna", "secret")));
            embyUsers.put("http://127.0.0.1:8097", new LinkedHashMap<>(Map.of("ben", "")));
            String upnp = "upnp://stand-in-server/";
            webFolders.put("1:", new ArrayList<>(List.of(web("Stand-in Media Server", upnp, true, true))));
            webFolders.put("1:" + upnp, new ArrayList<>(List.of(web("Albums", upnp + "Albums", false, true),
                    web("Radio edit.mp3", upnp + "Radio edit.mp3", false, false).put("audio", true).put("size", 5_000_000))));
            webFolders.put("1:" + upnp + "Albums", new ArrayList<>(List.of(
                    web("Blue Morning.flac", upnp + "Albums/Blue Morning.flac", false, false).put("audio", true).put("size", 31_000_000))));
            webFolders.put("5:", new ArrayList<>());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject web(String name, String url, boolean device, boolean dir) throws Exception {
        return new JSONObject().put("name", name).put("url", url).put("isDevice", device).put("isDir", dir)
                .put("supported", true).put("playJson", new JSONObject().put("url", url).toString());
    }

    private JSONObject find(String id) {
        for (JSONObject s : stations) if (s.optString("stationuuid").equals(id)) return s;
        return null;
    }

    private JSONObject station(JSONObject s) throws Exception {
        return PlayerStandIn.copy(s).put("favor", favouriteStations.contains(s.getString("stationuuid")));
    }

    private JSONObject page(List<JSONObject> all, Map<String, String> q) throws Exception {
        int offset = Math.max(0, Math.min(all.size(), PlayerStandIn.num(q, "offset", 0)));
        int end = Math.min(all.size(), offset + PlayerStandIn.num(q, "limit", 50));
        return new JSONObject().put("code", 200).put("offset", offset).put("data", new JSONArray(all.subList(offset, end)));
    }

    private JSONObject rpAccount() throws Exception {
        return rpUser == null
                ? new JSONObject().put("uid", "guest").put("username", "Guest").put("img", "").put("level", 1)
                : new JSONObject().put("uid", "uid-" + rpUser.hashCode()).put("username", rpUser).put("img", "").put("level", 3);
    }
}
