package stub.hosts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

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
 * Part of the stand-ins for the internet hosts the app calls (tests only): TIDAL (api.tidalhifi.com/v1), the
 * paths of TidalApi's service in the shapes of the tidalmusic model: login/username and logout, the pages
 * (home, album, artist, my mixes: rows of modules whose lists name a data path), those data paths (paged
 * albums, artists, playlists, tracks), search, the user, favourites (ids, lists, add, remove) and the user's
 * playlists (list, create, read with an ETag, add items when the ETag matches, rename, delete). Signing in
 * takes the one test account; every other path wants a token.
 */
public class TidalHost implements HostsStandIn.Host {

    public static final String USERNAME = "listener@example.com";
    public static final String PASSWORD = "test-password";
    static final String USER_ID = "5001";

    public final Catalogue catalogue = new Catalogue();
    private int tokens;

    @Override
    public Object answer(Req r) throws Exception {
        if (!r.path.startsWith("/v1/")) return null;
        Catalogue c = catalogue;
        if (r.at("POST", "/v1/login/username")) {
            if (!USERNAME.equals(r.q("username")) || !PASSWORD.equals(r.q("password"))) {
                return Reply.json(401, o("status", 401, "subStatus", 3001, "userMessage", "Invalid username or password"));
            }
            tokens++;
            return o("access_token", "td-access-" + tokens, "refresh_token", "td-refresh-" + tokens, "userId", USER_ID, "countryCode", "US");
        }
        if (!r.signedIn()) return Reply.json(401, o("status", 401, "subStatus", 11002, "userMessage", "Missing or invalid token"));
        if (r.at("POST", "/v1/logout")) return "";
        if (r.at("GET", "/v1/pages/home")) {
            return page(module("ALBUM_LIST", "New albums", "data/albums/new", r), module("PLAYLIST_LIST", "Featured playlists", "data/playlists/featured", r),
                    module("TRACK_LIST", "Top tracks", "data/tracks/top", r), module("ARTIST_LIST", "Popular artists", "data/artists/popular", r));
        }
        if (r.at("GET", "/v1/pages/my_collection_my_mixes")) return page(module("PLAYLIST_LIST", "My mixes", "data/playlists/mixes", r));
        if (r.at("GET", "/v1/pages/album")) {
            Album a = c.album(r.q("albumId", ""));
            if (a == null) return Reply.json(404, o("status", 404, "userMessage", "Album not found"));
            return page(o("type", "ALBUM_HEADER", "title", a.title, "album", album(a)), module("ALBUM_ITEMS", "Tracks", "albums/" + a.id + "/items", r));
        }
        if (r.at("GET", "/v1/pages/artist")) {
            Artist a = c.artist(r.q("artistId", ""));
            if (a == null) return Reply.json(404, o("status", 404, "userMessage", "Artist not found"));
            return page(o("type", "ARTIST_HEADER", "title", a.name, "artist", artist(a)), module("TRACK_LIST", "Top tracks", "artists/" + a.id + "/toptracks", r),
                    module("ALBUM_LIST", "Albums", "artists/" + a.id + "/albums", r), module("ARTIST_LIST", "Fans also like", "artists/" + a.id + "/similar", r));
        }
        if (r.at("GET", "/v1/search")) {
            String q = r.q("query", "");
            List<Track> tracks = c.findTracks(q);
            JSONArray top = tracks.isEmpty() ? new JSONArray() : new JSONArray().put(o("type", "TRACKS", "value", track(tracks.get(0))));
            return o("artists", list(r, c.findArtists(q), this::artist), "albums", list(r, c.findAlbums(q), this::album),
                    "playlists", list(r, c.findPlaylists(q), this::playlist), "tracks", list(r, tracks, this::track), "topHits", top);
        }
        if (r.at("GET", "/v1/users/(\\w+)")) {
            return o("id", r.g(1), "username", USERNAME, "firstName", "Test", "lastName", "Listener", "picture", HostsStandIn.image("https://api.tidalhifi.com", "user"));
        }
        if (r.at("GET", "/v1/users/\\w+/favorites/ids")) {
            return o("PLAYLIST", ids(c.favourite(c.playlists, p -> p.id), p -> p.id), "ALBUM", ids(c.favourite(c.albums, a -> a.id), a -> a.id),
                    "ARTIST", ids(c.favourite(c.artists, a -> a.id), a -> a.id), "TRACK", ids(c.favourite(c.tracks, t -> t.id), t -> t.id));
        }
        if (r.at("GET", "/v1/users/\\w+/favorites/(albums|artists|playlists|tracks)")) {
            switch (r.g(1)) {
                case "albums": return list(r, ordered(r, c.favourite(c.albums, a -> a.id)), a -> wrap(album(a)));
                case "artists": return list(r, ordered(r, c.favourite(c.artists, a -> a.id)), a -> wrap(artist(a)));
                case "playlists": return list(r, ordered(r, c.favourite(c.playlists, p -> p.id)), p -> wrap(playlist(p)));
                default: return list(r, ordered(r, c.favourite(c.tracks, t -> t.id)), t -> wrap(track(t)));
            }
        }
        if (r.at("POST", "/v1/users/\\w+/favorites/(albums|artists|playlists|tracks)")) {
            String key = r.g(1).equals("playlists") ? "uuids" : r.g(1).substring(0, r.g(1).length() - 1) + "Ids";
            for (String id : r.q(key, "").split(",")) if (exists(r.g(1), id.trim())) c.favourites.add(id.trim());
            return "";
        }
        if (r.at("DELETE", "/v1/users/\\w+/favorites/(albums|artists|playlists|tracks)/([^/]+)")) {
            c.favourites.remove(r.g(2));
            return "";
        }
        if (r.at("GET", "/v1/users/\\w+/playlists")) return o("items", arr(ordered(r, c.mine()), this::playlist), "totalNumberOfItems", c.mine().size());
        if (r.at("POST", "/v1/users/\\w+/playlists")) {
            return Reply.json(201, playlist(c.create(r.q("title", "New playlist"), r.q("description", ""))));
        }
        if (r.at(null, "/v1/playlists/([^/]+)(/items)?")) {
            Playlist p = c.playlist(r.g(1));
            if (p == null) return Reply.json(404, o("status", 404, "userMessage", "Playlist not found"));
            String etag = "\"" + p.updated + "\"";
            if (r.method.equals("GET")) {
                Object json = r.g(2) == null ? playlist(p) : list(r, p.tracks, t -> o("item", track(t), "type", "track"));
                return Reply.json(200, json).header("ETag", etag);
            }
            if (!p.mine) return Reply.json(403, o("status", 403, "userMessage", "Not your playlist"));
            if (r.method.equals("DELETE")) {
                c.playlists.remove(p);
                return "";
            }
            if (r.g(2) == null) {
                p.title = r.q("title", p.title);
                p.description = r.q("description", p.description);
            } else {
                if (!etag.equals(r.header("If-None-Match"))) return Reply.json(412, o("status", 412, "userMessage", "The playlist has changed"));
                List<Track> add = new ArrayList<>();
                Playlist from = c.playlist(r.q("fromPlaylistUuid", ""));
                if (from != null) add.addAll(from.tracks);
                for (String id : r.q("trackIds", "").split(",")) if (c.track(id.trim()) != null) add.add(c.track(id.trim()));
                for (Track t : add) if (!p.tracks.contains(t) || !"FAIL".equals(r.q("onDupes"))) p.tracks.add(t);
            }
            p.updated = System.currentTimeMillis();
            return Reply.json(200, playlist(p)).header("ETag", "\"" + p.updated + "\"");
        }
        List<?> data = data(r.path.substring(4));
        if (data == null) return null;
        return list(r, data, x -> x instanceof Track ? track((Track) x) : x instanceof Album ? album((Album) x)
                : x instanceof Artist ? artist((Artist) x) : playlist((Playlist) x));
    }

    /** The items of a data path that a page's module names. */
    private List<?> data(String path) {
        Catalogue c = catalogue;
        if (path.equals("data/albums/new")) {
            List<Album> list = new ArrayList<>(c.albums);
            list.sort((a, b) -> b.year - a.year);
            return list;
        }
        if (path.equals("data/playlists/featured")) return c.editors();
        if (path.equals("data/playlists/mixes")) return filter(c.editors(), p -> Arrays.asList(Catalogue.GENRES).contains(p.genre) && !p.id.equals("404") && !p.id.equals("405"));
        if (path.equals("data/tracks/top")) return c.playlist("405").tracks;
        if (path.equals("data/artists/popular")) return c.artists;
        String[] parts = path.split("/");
        if (parts.length == 3 && parts[0].equals("albums") && c.album(parts[1]) != null) return c.album(parts[1]).tracks;
        if (parts.length == 3 && parts[0].equals("artists") && c.artist(parts[1]) != null) {
            Artist a = c.artist(parts[1]);
            switch (parts[2]) {
                case "toptracks": return c.tracksOf(a);
                case "albums": return c.albumsOf(a);
                case "similar": return c.related(a);
                default: return null;
            }
        }
        return null;
    }

    private boolean exists(String kind, String id) {
        switch (kind) {
            case "albums": return catalogue.album(id) != null;
            case "artists": return catalogue.artist(id) != null;
            case "playlists": return catalogue.playlist(id) != null;
            default: return catalogue.track(id) != null;
        }
    }

    /** The list in the order asked for (orderDirection DESC = newest first, as the list is oldest first). */
    private static <T> List<T> ordered(Req r, List<T> list) {
        if ("DESC".equals(r.q("orderDirection"))) Collections.reverse(list);
        return list;
    }

    private static <T> JSONArray ids(List<T> list, Function<T, String> id) {
        return arr(list, id::apply);
    }

    private static JSONObject wrap(JSONObject item) {
        return o("created", "2024-01-01T00:00:00.000+0000", "item", item);
    }

    private static JSONObject page(JSONObject... modules) {
        JSONArray rows = new JSONArray();
        for (JSONObject m : modules) rows.put(o("modules", new JSONArray().put(m)));
        return o("rows", rows);
    }

    /** A page module of a list type with the first items of its data path. */
    private JSONObject module(String type, String title, String dataPath, Req r) {
        JSONObject list = list(r, data(dataPath), x -> x instanceof Track ? (type.equals("ALBUM_ITEMS") ? o("item", track((Track) x), "type", "track") : track((Track) x))
                : x instanceof Album ? album((Album) x) : x instanceof Artist ? artist((Artist) x) : playlist((Playlist) x));
        return o("type", type, "title", title, "pagedList", with(list, "dataApiPath", dataPath));
    }

    private static <T> JSONObject list(Req r, List<T> all, Function<T, Object> json) {
        int offset = Math.max(0, r.num("offset", 0));
        int limit = r.num("limit", 0) <= 0 ? 50 : r.num("limit", 0);
        return o("limit", limit, "offset", offset, "totalNumberOfItems", all.size(), "items", arr(Catalogue.page(all, offset, limit), json));
    }

    private JSONObject artist(Artist a) {
        return o("id", a.id, "name", a.name, "type", "MAIN", "picture", "artist-" + a.id, "artistRoles", new JSONArray().put(o("category", "Artist")),
                "collected", catalogue.favourites.contains(a.id));
    }

    private JSONObject album(Album a) {
        return o("id", a.id, "title", a.title, "cover", "album-" + a.id, "releaseDate", a.date(), "audioQuality", "LOSSLESS", "explicit", false,
                "numberOfTracks", a.tracks.size(), "artists", new JSONArray().put(o("id", a.artist.id, "name", a.artist.name, "type", "MAIN")),
                "collected", catalogue.favourites.contains(a.id));
    }

    private JSONObject track(Track t) {
        return o("id", t.id, "title", t.title, "duration", t.seconds, "trackNumber", t.album.tracks.indexOf(t) + 1,
                "audioQuality", t.membersOnly ? "HI_RES" : "LOSSLESS", "explicit", false,
                "album", o("id", t.album.id, "title", t.album.title, "cover", "album-" + t.album.id),
                "artists", new JSONArray().put(o("id", t.artist().id, "name", t.artist().name, "type", "MAIN")),
                "collected", catalogue.favourites.contains(t.id));
    }

    private JSONObject playlist(Playlist p) {
        int duration = 0;
        for (Track t : p.tracks) duration += t.seconds;
        JSONObject creator = p.mine ? o("id", Integer.parseInt(USER_ID), "name", catalogue.user) : o("id", 0, "name", "TIDAL");
        return o("uuid", p.id, "id", p.id, "title", p.title, "description", p.description, "image", "playlist-" + p.id,
                "type", p.mine ? "USER" : "EDITORIAL", "duration", duration, "numberOfTracks", p.tracks.size(), "creator", creator,
                "creators", new JSONArray().put(creator), "lastUpdated", String.format("%tFT%<tT.000+0000", p.updated),
                "collected", catalogue.favourites.contains(p.id));
    }
}
