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
 * prefixes: internet radio (RB: tabs, station lists, favourites, the user's own stations, play), Radio Paradise
 * (RP: channels, the account, play), Emby/Jellyfin (servers on this machine, their users, sign-in, and the signed-in
 * server's music library: libraries, queries, play; the app sends server addresses %-encoded, often twice, and
 * typed ones without a scheme) and the UPnP/WebDAV storage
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
    public String embyServerType;
    /** The signed-in server's music: libraries {Id, Name, CollectionType}; items {Id, Name, Type, LibraryId, AlbumId, ...}. */
    public final List<JSONObject> embyLibraries = new ArrayList<>();
    public final List<JSONObject> embyItems = new ArrayList<>();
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
        // The user's own stations (custom): add, edit and delete answer {code, msg, data: the station}.
        p.on("MusicControl/addRBStation", (q, pl) -> {
            String name = q.getOrDefault("name", "").trim(), url = q.getOrDefault("addr", "").trim();
            if (name.isEmpty() || !url.matches("(?i)https?://.+")) return new JSONObject().put("code", "400").put("msg", "A name and an http(s) address, please");
            for (JSONObject s : o.stations) if (s.getString("url").equals(url)) return new JSONObject().put("code", "400").put("msg", "This station is there already");
            int n = 1;
            while (o.find("rb-custom-" + n) != null) n++;
            JSONObject s = new JSONObject().put("stationuuid", "rb-custom-" + n).put("countrycode", "").put("language", "").put("tags", "")
                    .put("codec", "").put("bitrate", 0).put("custom", true);
            o.stations.add(edit(s, name, url, q.getOrDefault("iconAddr", "")));
            return new JSONObject().put("code", 200).put("msg", "").put("data", o.station(s));
        });
        p.on("MusicControl/editRBStation", (q, pl) -> {
            JSONObject s = o.find(q.get("id"));
            String name = q.getOrDefault("name", "").trim(), url = q.getOrDefault("addr", "").trim();
            if (s == null || !s.optBoolean("custom")) return new JSONObject().put("code", "400").put("msg", "Only your own stations can be edited");
            if (name.isEmpty() || !url.matches("(?i)https?://.+")) return new JSONObject().put("code", "400").put("msg", "A name and an http(s) address, please");
            edit(s, name, url, q.getOrDefault("iconAddr", ""));
            return new JSONObject().put("code", 200).put("msg", "").put("data", o.station(s));
        });
        p.on("MusicControl/deleteRBStation", (q, pl) -> {
            JSONObject s = o.find(q.get("id"));
            if (s == null || !s.optBoolean("custom")) return new JSONObject().put("code", 404);
            o.stations.remove(s);
            o.favouriteStations.remove(s.getString("stationuuid"));
            return new JSONObject().put("code", 200).put("data", s.put("favor", false));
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
                new JSONObject().put("status", o.embyUsers.containsKey(address(q.get("url"))) ? 200 : 500));
        p.on("MusicControl/getEmbyServerPublicUser", (q, pl) -> {
            Map<String, String> users = o.embyUsers.get(address(q.get("serverAddress")));
            if (users == null) return new JSONObject().put("status", 500);
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> u : users.entrySet()) {
                list.put(new JSONObject().put("Name", u.getKey()).put("Id", "user-" + u.getKey().toLowerCase())
                        .put("HasPassword", !u.getValue().isEmpty()));
            }
            return new JSONObject().put("status", 200).put("data", list);
        });
        p.on("MusicControl/loginEmbyUser", (q, pl) -> {
            Map<String, String> users = o.embyUsers.get(address(q.get("serverAddress")));
            String password = users == null ? null : users.get(q.get("username"));
            if (password == null || !password.equals(q.getOrDefault("password", ""))) return new JSONObject().put("status", 401);
            o.embyServer = address(q.get("serverAddress"));
            o.embyUserName = q.get("username");
            o.embyServerType = q.getOrDefault("serverType", "emby");
            return new JSONObject().put("status", 200);
        });
        // Not signed in (to a server of this type): -2, which sends the app to the server list.
        p.on("MusicControl/getEmbyCurrentUserInfo", (q, pl) -> !o.embySignedIn(q) ? new JSONObject().put("status", -2)
                : new JSONObject().put("status", 200).put("data", new JSONObject().put("token", "token-" + o.embyUserName)
                        .put("serverIp", o.embyServer).put("serverName", o.embyServerName()).put("userId", "user-" + o.embyUserName)
                        .put("userName", o.embyUserName)));
        p.on("MusicControl/logoutEmbyUser", (q, pl) -> {
            o.embyServer = o.embyUserName = o.embyServerType = null;
            return new JSONObject().put("status", 200);
        });
        p.on("MusicControl/getEmbyLibraryList", (q, pl) -> !o.embySignedIn(q) ? new JSONObject().put("status", -2)
                : new JSONObject().put("status", 200).put("data", new JSONArray(o.embyLibraries)));
        p.on("MusicControl/getEmbyQueryMusic", (q, pl) -> !o.embySignedIn(q) ? new JSONObject().put("status", -2)
                : o.embyQuery(q));
        // url is the list query the app shows (%-encoded): the player runs it again and plays it from itemId.
        p.on("MusicControl/playEmbyMusic", (q, pl) -> {
            if (!o.embySignedIn(q)) return new JSONObject().put("status", -2);
            String url = address(q.getOrDefault("url", ""));
            JSONArray list = o.embyQuery(PlayerStandIn.parse(url.substring(url.indexOf('?') + 1))).getJSONObject("data").getJSONArray("Items");
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("Id").equals(q.get("itemId"))) {
                    o.nowPlaying = "emby:" + q.get("itemId");
                    pl.playing = true;
                    return new JSONObject().put("status", 200);
                }
            }
            return new JSONObject().put("status", 404);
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
            embyLibraries.add(new JSONObject().put("Id", "lib-music").put("Name", "Music").put("CollectionType", "music").put("Type", "CollectionFolder"));
            String[][] albums = {{"al-1", "Quiet Rooms", "ar-1", "Nora Lind"}, {"al-2", "Night Lines", "ar-2", "The Lanterns"}};
            for (String[] a : albums) {
                embyItems.add(emby(a[2], a[3], "MusicArtist", "", "", ""));
                embyItems.add(emby(a[0], a[1], "MusicAlbum", a[0], a[1], a[3]));
            }
            String[][] songs = {{"au-1", "First Light", "0"}, {"au-2", "Empty Hall", "0"}, {"au-3", "Lamp Post", "1"}, {"au-4", "Last Tram", "1"}};
            for (String[] t : songs) {
                String[] a = albums[Integer.parseInt(t[2])];
                embyItems.add(emby(t[0], t[1], "Audio", a[0], a[1], a[3]).put("RunTimeTicks", 2_000_000_000L).put("IsFolder", false)
                        .put("Container", "flac").put("ArtistItems", new JSONArray().put(new JSONObject().put("Name", a[3]).put("Id", a[2]))));
            }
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

    private static JSONObject emby(String id, String name, String type, String albumId, String album, String artist) throws Exception {
        return new JSONObject().put("Id", id).put("Name", name).put("SortName", name).put("Type", type).put("ServerId", "emby-1")
                .put("LibraryId", "lib-music").put("AlbumId", albumId).put("Album", album).put("AlbumArtist", artist)
                .put("IsFolder", true).put("UserData", new JSONObject().put("IsFavorite", false).put("PlayCount", 0));
    }

    /** A server address as the app sends it (%-encoded once or twice, or typed as host:port) as the player keeps it. */
    static String address(String sent) {
        String a = sent == null ? "" : sent;
        try {
            while (a.contains("%")) a = java.net.URLDecoder.decode(a, "UTF-8");
        } catch (Exception e) {
            return a;
        }
        return a.isEmpty() || a.contains("://") ? a : "http://" + a;
    }

    private boolean embySignedIn(Map<String, String> q) {
        return embyUserName != null && embyServerType.equals(q.getOrDefault("serverType", "emby"));
    }

    private String embyServerName() throws Exception {
        for (JSONObject s : embyServers) if (s.getString("serverAddress").equals(embyServer)) return s.getString("serverName");
        return embyServer;
    }

    /** getEmbyQueryMusic: the items of a type under itemId (a library or an album), favourites only with filters=IsFavorite, sorted, paged. */
    private JSONObject embyQuery(Map<String, String> q) throws Exception {
        String type = q.getOrDefault("type", "Audio").replaceAll("^(Album)?Artist$", "MusicArtist"), parent = q.getOrDefault("itemId", "");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject i : embyItems) {
            boolean under = parent.isEmpty() || parent.equals(i.getString("LibraryId")) || parent.equals(i.getString("AlbumId"));
            boolean favourite = i.getJSONObject("UserData").getBoolean("IsFavorite") || !q.getOrDefault("filters", "").contains("IsFavorite");
            if (i.getString("Type").equals(type) && under && favourite) found.add(i);
        }
        found.sort(java.util.Comparator.comparing(i -> i.optString("SortName")));
        if ("Descending".equals(q.get("sortOrder"))) Collections.reverse(found);
        int start = Math.max(0, Math.min(found.size(), PlayerStandIn.num(q, "startIndex", 0)));
        int end = Math.min(found.size(), start + PlayerStandIn.num(q, "limit", 50));
        return new JSONObject().put("status", 200).put("data", new JSONObject().put("TotalRecordCount", found.size())
                .put("Items", new JSONArray(found.subList(start, end))));
    }

    private static JSONObject edit(JSONObject station, String name, String url, String icon) throws Exception {
        return station.put("name", name).put("url", url).put("favicon", icon);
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
