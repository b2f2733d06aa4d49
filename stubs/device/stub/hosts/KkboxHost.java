package stub.hosts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;

import stub.hosts.Catalogue.Album;
import stub.hosts.Catalogue.Artist;
import stub.hosts.Catalogue.Playlist;
import stub.hosts.Catalogue.Track;
import stub.hosts.HostsStandIn.Reply;
import stub.hosts.HostsStandIn.Req;

import static stub.hosts.Catalogue.arr;
import static stub.hosts.Catalogue.o;
import static stub.hosts.Catalogue.with;

/**
 * Part of the stand-ins for the internet hosts the app calls (tests only): KKBox. api.kkbox.com answers the
 * Open API paths of KKBoxDataService (/v1.1/me and its collections and playlists, charts, featured and new-hit
 * playlists, categories, stations, albums, artists, tracks, search) in the shapes of the Box* beans, from its
 * catalogue; account.kkbox.com is the sign-in page and the token endpoint (/oauth2/authorize, /oauth2/token).
 * The /me paths want a token. The account is not a member: licence, streaming and device authorisation are
 * refused.
 */
public class KkboxHost implements HostsStandIn.Host {

    static final String BASE = "https://api.kkbox.com";
    private static final String[] MOODS = {"Calm", "Energy"};

    public final Catalogue catalogue = new Catalogue();
    private final Set<String> codes = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();
    private int tokens;

    @Override
    public Object answer(Req r) throws Exception {
        if (r.host.startsWith("account.")) return account(r);
        String p = r.path.replaceFirst("^/v1\\.1", "");
        Catalogue c = catalogue;
        if (p.startsWith("/me") && !r.signedIn()) return Reply.error(401, "Unauthorized");
        if (r.at("GET", "/v1.1/me")) {
            return o("id", "kk-user-1", "name", c.user, "description", "", "url", "https://www.kkbox.com/tw/tc/profile/kk-user-1", "images", images("user"));
        }
        if (r.at(null, "/v1.1/me/album-collection")) return collection(r, "album_ids", c.albums, a -> a.id, this::album);
        if (r.at(null, "/v1.1/me/playlist-collection")) return collection(r, "playlist_ids", c.editors(), pl -> pl.id, this::playlist);
        if (r.at(null, "/v1.1/me/favorite")) return collection(r, "track_id", c.tracks, t -> t.id, this::track);
        if (r.at("GET", "/v1.1/me/playlists")) return page(r, c.mine(), this::playlist);
        if (r.at("POST", "/v1.1/me/playlists")) {
            Playlist pl = c.create(r.json().optString("name", "New playlist"), r.json().optString("description"));
            return o("playlist_id", pl.id, "id", pl.id, "title", pl.title);
        }
        if (r.at("DELETE", "/v1.1/me/playlists")) {
            for (String id : ids(r.json(), "playlist_ids")) {
                Playlist pl = c.playlist(id);
                if (pl != null && pl.mine) c.playlists.remove(pl);
            }
            return ok();
        }
        if (r.at(null, "/v1.1/me/playlists/([^/]+)/tracks")) {
            Playlist pl = c.playlist(r.g(1));
            if (pl == null || !pl.mine) return Reply.error(404, "Playlist not found");
            if (r.method.equals("POST")) {
                for (String id : ids(r.json(), "track_ids")) if (c.track(id) != null) pl.tracks.add(c.track(id));
            } else if (r.method.equals("DELETE")) {
                JSONArray positions = r.json().optJSONArray("positions");
                List<Integer> list = new ArrayList<>();
                for (int i = 0; positions != null && i < positions.length(); i++) list.add(positions.getInt(i));
                list.sort((a, b) -> b - a);
                for (int i : list) if (i >= 0 && i < pl.tracks.size()) pl.tracks.remove(i);
            } else {
                return page(r, pl.tracks, this::track);
            }
            pl.updated = System.currentTimeMillis();
            return ok();
        }
        if (r.at("GET", "/v1.1/me/recommended-seed-tracks")) {
            List<Track> seeds = c.favourite(c.tracks, t -> t.id);
            return o("seed_tracks", page(r, seeds.isEmpty() ? Catalogue.page(c.tracks, 0, 4) : seeds, this::track));
        }
        if (r.at("GET", "/v1.1/me/recommended-seed-tracks/([^/]+)")) {
            Track seed = c.track(r.g(1));
            if (seed == null) return Reply.error(404, "Track not found");
            return o("seed_tracks", track(seed), "tracks", page(r, c.similar(seed), this::track));
        }
        if (r.at("GET", "/v1.1/me/daily-recommended-tracks")) {
            int day = (int) (System.currentTimeMillis() / 86400000L);
            List<Track> daily = new ArrayList<>();
            for (int i = 0; i < 6; i++) daily.add(c.tracks.get((day + i * 5) % c.tracks.size()));
            return page(r, daily, this::track);
        }
        if (r.at("GET", "/v1.1/session-playlists")) {
            return page(r, c.editors(), this::playlist).put("greeting", "Good day, " + c.user);
        }
        if (r.at("GET", "/v1.1/shared-playlists/([^/]+)")) {
            Playlist pl = c.playlist(r.g(1));
            return pl == null ? Reply.error(404, "Playlist not found") : playlist(pl).put("tracks", page(r, pl.tracks, this::track));
        }
        if (r.at("GET", "/v1.1/shared-playlists/([^/]+)/tracks")) {
            Playlist pl = c.playlist(r.g(1));
            return pl == null ? Reply.error(404, "Playlist not found") : page(r, pl.tracks, this::track);
        }
        if (r.at("GET", "/v1.1/charts")) {
            return page(r, Catalogue.filter(c.editors(), pl -> pl.id.equals("405") || pl.id.equals("404")), this::playlist);
        }
        if (r.at("GET", "/v1.1/new-hits-playlists")) {
            return page(r, Catalogue.filter(c.editors(), pl -> pl.id.equals("404")), this::playlist);
        }
        if (r.at("GET", "/v1.1/featured-playlists")) return page(r, c.editors(), this::playlist);
        if (r.at("GET", "/v1.1/featured-playlist-categories")) return page(r, Arrays.asList(Catalogue.GENRES), g -> genre("c-", g));
        if (r.at("GET", "/v1.1/featured-playlist-categories/c-([a-z]+)")) {
            String g = r.g(1);
            return genre("c-", g).put("playlists", page(r, Catalogue.filter(c.editors(), pl -> pl.genre.equalsIgnoreCase(g)), this::playlist));
        }
        if (r.at("GET", "/v1.1/new-release-categories")) return page(r, Arrays.asList(Catalogue.GENRES), g -> genre("nr-", g));
        if (r.at("GET", "/v1.1/new-release-categories/nr-([a-z]+)(/albums)?")) {
            String g = r.g(1);
            JSONObject albums = page(r, Catalogue.filter(c.albums, a -> a.artist.genre.equalsIgnoreCase(g)), this::album);
            return r.g(2) != null ? albums : genre("nr-", g).put("albums", albums);
        }
        if (r.at("GET", "/v1.1/genre-stations")) return page(r, Arrays.asList(Catalogue.GENRES), g -> genre("gs-", g));
        if (r.at("GET", "/v1.1/genre-stations/gs-([a-z]+)")) {
            return genre("gs-", r.g(1)).put("tracks", page(r, c.tracksIn(r.g(1)), this::track));
        }
        if (r.at("GET", "/v1.1/mood-stations")) return page(r, Arrays.asList(MOODS), m -> genre("ms-", m));
        if (r.at("GET", "/v1.1/mood-stations/ms-([a-z]+)")) {
            String mood = r.g(1);
            List<Track> list = Catalogue.filter(c.tracks, t -> mood.equals("energy") == t.genre().equals("Rock"));
            return genre("ms-", mood).put("tracks", page(r, list, this::track));
        }
        if (r.at("GET", "/v1.1/radio-categories")) return page(r, Arrays.asList(Catalogue.GENRES), g -> genre("rc-", g));
        if (r.at("GET", "/v1.1/radio-categories/rc-([a-z]+)/tracks")) return page(r, c.tracksIn(r.g(1)), this::track);
        if (r.at("GET", "/tracks/([^/]+)/recommended-tracks")) {
            Track t = c.track(r.g(1));
            return t == null ? Reply.error(404, "Track not found") : page(r, c.similar(t), this::track);
        }
        if (r.at("GET", "/v1.1/albums/([^/]+)(/tracks)?")) {
            Album a = c.album(r.g(1));
            if (a == null) return Reply.error(404, "Album not found");
            return r.g(2) != null ? page(r, a.tracks, this::track) : album(a);
        }
        if (r.at("GET", "/v1.1/artists/([^/]+)(/albums|/top-tracks|/related-artists)?")) {
            Artist a = c.artist(r.g(1));
            if (a == null) return Reply.error(404, "Artist not found");
            if (r.g(2) == null) return artist(a);
            if (r.g(2).equals("/albums")) return page(r, c.albumsOf(a), this::album);
            if (r.g(2).equals("/top-tracks")) return page(r, c.tracksOf(a), this::track);
            return page(r, c.related(a), this::artist);
        }
        if (r.at("GET", "/v1.1/tracks")) {
            List<Track> list = new ArrayList<>();
            for (String id : r.q("ids", "").split(",")) if (c.track(id.trim()) != null) list.add(c.track(id.trim()));
            return o("data", arr(list, this::track));
        }
        if (r.at("GET", "/v1.1/tracks/([^/]+)")) {
            Track t = c.track(r.g(1));
            return t == null ? Reply.error(404, "Track not found") : track(t);
        }
        if (r.at("GET", "/v1.1/search")) return search(r);
        if (r.at(null, "/v1.1/(streaming|license-token|service-hosts|canplay|device-authorize)")) {
            return Reply.error(403, "Not a member: this account has no subscription");
        }
        if (r.at("POST", "/v1.1/device-deauthorize")) return ok();
        return null;
    }

    private Object search(Req r) {
        Catalogue c = catalogue;
        String q = r.q("q", "");
        String types = r.q("type", "track,album,artist,playlist");
        JSONObject result = new JSONObject();
        int total = 0;
        if (types.contains("track")) total += put(result, "tracks", page(r, c.findTracks(q), this::track));
        if (types.contains("album")) total += put(result, "albums", page(r, c.findAlbums(q), this::album));
        if (types.contains("artist")) total += put(result, "artists", page(r, c.findArtists(q), this::artist));
        if (types.contains("playlist")) total += put(result, "playlists", page(r, c.findPlaylists(q), this::playlist));
        return with(result, "summary", o("total", total), "paging", o("offset", r.num("offset", 0), "limit", r.num("limit", 0)));
    }

    private static int put(JSONObject into, String key, JSONObject page) {
        with(into, key, page);
        return page.optJSONObject("summary").optInt("total");
    }

    /** A favourites collection: GET pages the favourite items, POST adds the ids of the body, DELETE removes them. */
    private <T> Object collection(Req r, String key, List<T> all, Function<T, String> id, Function<T, Object> json) throws Exception {
        if (r.method.equals("GET")) return page(r, catalogue.favourite(all, id), json);
        List<String> ids = ids(r.json(), key);
        if (ids.isEmpty()) ids = ids(r.json(), key.endsWith("s") ? key.substring(0, key.length() - 1) : key + "s");
        for (String i : ids) {
            if (r.method.equals("DELETE")) catalogue.favourites.remove(i);
            else if (all.stream().anyMatch(x -> id.apply(x).equals(i))) catalogue.favourites.add(i);
        }
        return ok();
    }

    /** The ids under a key that holds one id or an array of them. */
    private static List<String> ids(JSONObject body, String key) {
        List<String> ids = new ArrayList<>();
        JSONArray a = body.optJSONArray(key);
        if (a != null) for (int i = 0; i < a.length(); i++) ids.add(a.optString(i));
        else if (body.has(key)) ids.add(body.optString(key));
        return ids;
    }

    private static JSONObject ok() {
        return o("code", 0, "message", "OK");
    }

    /** A paged list: data, paging (next is the address of the next page, or absent) and summary. */
    private static <T> JSONObject page(Req r, List<T> all, Function<T, Object> json) {
        int offset = Math.max(0, r.num("offset", 0));
        int limit = r.num("limit", 0) <= 0 ? 100 : r.num("limit", 0);
        List<T> part = Catalogue.page(all, offset, limit);
        String next = offset + limit < all.size() ? r.with("offset", offset + limit) : null;
        String previous = offset > 0 ? r.with("offset", Math.max(0, offset - limit)) : null;
        return o("data", arr(part, json), "paging", o("offset", offset, "limit", limit, "next", next, "previous", previous),
                "summary", o("total", all.size()));
    }

    private static JSONArray images(String id) {
        JSONArray images = new JSONArray();
        for (int size : new int[]{160, 500, 1000}) images.put(o("url", HostsStandIn.image(BASE, id + "-" + size), "width", size, "height", size));
        return images;
    }

    private static JSONObject genre(String prefix, String name) {
        String id = prefix + name.toLowerCase(Locale.ROOT);
        String title = name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
        return o("id", id, "title", title, "name", title, "images", images(id));
    }

    private JSONObject artist(Artist a) {
        return o("id", a.id, "name", a.name, "url", BASE + "/artists/" + a.id, "images", images("artist-" + a.id));
    }

    private JSONObject album(Album a) {
        return o("id", a.id, "name", a.title, "url", BASE + "/albums/" + a.id, "explicitness", false, "release_date", a.date(),
                "available_territories", new JSONArray().put("TW").put("HK").put("SG").put("MY").put("JP"),
                "images", images("album-" + a.id), "artist", artist(a.artist));
    }

    private JSONObject track(Track t) {
        return o("id", t.id, "name", t.title, "duration", t.seconds * 1000, "url", BASE + "/tracks/" + t.id,
                "track_number", t.album.tracks.indexOf(t) + 1, "explicitness", false,
                "available_territories", new JSONArray().put("TW").put("HK").put("SG").put("MY").put("JP"),
                "album", album(t.album), "favorite", catalogue.favourites.contains(t.id));
    }

    private JSONObject playlist(Playlist p) {
        String owner = p.mine ? catalogue.user : "KKBOX Editors";
        return o("id", p.id, "title", p.title, "description", p.description, "url", BASE + "/playlists/" + p.id,
                "images", images("playlist-" + p.id), "updated_at", String.format(Locale.ROOT, "%tFT%<tT+00:00", p.updated),
                "owner", o("id", p.mine ? "kk-user-1" : "kk-editors", "name", owner, "description", "", "images", images("user")));
    }

    /** The sign-in page (Allow gives the redirect address a code) and the token endpoint. */
    private Object account(Req r) throws Exception {
        if (r.at("GET", "/oauth2/authorize")) {
            String redirect = r.q("redirect_uri", "");
            String code = "kk-code-" + (codes.size() + 1);
            codes.add(code);
            String sep = redirect.contains("?") ? "&" : "?";
            return HostsStandIn.page("Sign in to KKBOX", "Allow the app to use your KKBOX account (" + catalogue.user + ")?",
                    "Allow", redirect + sep + "code=" + code + "&state=" + HostsStandIn.enc(r.q("state")),
                    "Cancel", redirect + sep + "error=access_denied&state=" + HostsStandIn.enc(r.q("state")));
        }
        if (r.at("POST", "/oauth2/token")) {
            String grant = r.q("grant_type", "");
            boolean valid = grant.equals("client_credentials")
                    || grant.equals("authorization_code") && codes.remove(r.q("code", ""))
                    || grant.equals("refresh_token") && refreshTokens.contains(r.q("refresh_token", ""));
            if (!valid) return Reply.json(400, o("error", "invalid_grant"));
            tokens++;
            String refresh = grant.equals("client_credentials") ? null : "kk-refresh-" + tokens;
            if (refresh != null) refreshTokens.add(refresh);
            return o("access_token", "kk-access-" + tokens, "token_type", "Bearer", "expires_in", 2592000, "refresh_token", refresh);
        }
        return null;
    }
}
