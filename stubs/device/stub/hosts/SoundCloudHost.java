package stub.hosts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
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

/**
 * Part of the stand-ins for the internet hosts the app calls (tests only): SoundCloud (api.soundcloud.com),
 * the paths of SoundCloudService in the shapes of the Sound* beans: the sign-in page (/connect) and
 * /oauth2/token, /me and /users/{id} with their tracks, likes, playlists, followings and followers, tracks
 * (search by q or genres, streams, comments, reposters, favoriters), playlists (search, create, update,
 * delete), likes and reposts. The artists are users; their albums are their playlists. Paged lists with
 * linked_partitioning carry next_href. Tracks for members only stream as a preview (the user is not one).
 */
public class SoundCloudHost implements HostsStandIn.Host {

    static final String BASE = "https://api.soundcloud.com";
    static final long ME = 9001;

    public final Catalogue catalogue = new Catalogue();
    public final Set<Long> followings = new LinkedHashSet<>();
    public final Set<String> reposts = new LinkedHashSet<>();
    /** Comments: {trackId, body, timestamp}. */
    public final List<JSONObject> comments = new ArrayList<>();
    private final Set<String> codes = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();
    private int tokens;

    @Override
    public Object answer(Req r) throws Exception {
        Catalogue c = catalogue;
        if (r.at("GET", "/connect")) {
            String redirect = r.q("redirect_uri", "");
            String code = "sc-code-" + (codes.size() + 1);
            codes.add(code);
            String sep = redirect.contains("?") ? "&" : "?";
            return HostsStandIn.page("Sign in to SoundCloud", "Connect the app to " + c.user + "?",
                    "Connect", redirect + sep + "code=" + code, "Cancel", redirect + sep + "error=access_denied");
        }
        if (r.at("POST", "/oauth2/token")) return token(r);
        if (!r.signedIn()) return Reply.error(401, "Unauthorized");
        if (r.at("GET", "/me")) return me();
        if (r.at("GET", "/users/(\\d+)")) {
            Artist a = c.artist(r.g(1));
            return Long.parseLong(r.g(1)) == ME ? me() : a == null ? Reply.error(404, "Not found") : user(a);
        }
        if (r.at("GET", "/me/activities/tracks")) {
            List<Track> list = Catalogue.filter(c.tracks, t -> followings.isEmpty() || followings.contains(Long.parseLong(t.artist().id)));
            return page(r, list, this::track);
        }
        if (r.at("GET", "/(me|users/(\\d+))/likes/tracks")) {
            List<Track> liked = mine(r) ? c.favourite(c.tracks, t -> t.id) : new ArrayList<>();
            return r.g(2) == null ? page(r, liked, this::track) : arr(Catalogue.page(liked, 0, r.num("limit", 0)), this::track);
        }
        if (r.at("GET", "/(me|users/(\\d+))/likes/playlists")) {
            List<Object> liked = new ArrayList<>();
            if (mine(r)) for (Object p : playlists()) if (c.favourites.contains(id(p))) liked.add(p);
            return r.g(2) == null ? page(r, liked, this::playlist) : arr(Catalogue.page(liked, 0, r.num("limit", 0)), this::playlist);
        }
        if (r.at("GET", "/(me|users/(\\d+))/playlists")) {
            if (mine(r)) return page(r, new ArrayList<Object>(c.mine()), this::playlist);
            Artist a = c.artist(r.g(2));
            return page(r, a == null ? new ArrayList<Object>() : new ArrayList<Object>(c.albumsOf(a)), this::playlist);
        }
        if (r.at("GET", "/(me|users/(\\d+))/tracks")) {
            Artist a = mine(r) ? null : c.artist(r.g(2));
            return page(r, a == null ? new ArrayList<Track>() : c.tracksOf(a), this::track);
        }
        if (r.at("GET", "/(me|users/(\\d+))/followings")) {
            List<Artist> list = Catalogue.filter(c.artists, a -> mine(r) && followings.contains(Long.parseLong(a.id)));
            return page(r, list, this::user);
        }
        if (r.at("GET", "/(me|users/(\\d+))/followers")) {
            boolean followed = !mine(r) && followings.contains(Long.parseLong(r.g(2)));
            return o("collection", followed ? new JSONArray().put(me()) : new JSONArray(), "next_href", null);
        }
        if (r.at(null, "/me/followings/(\\d+)")) {
            if (r.method.equals("DELETE")) followings.remove(Long.parseLong(r.g(1)));
            else if (c.artist(r.g(1)) != null) followings.add(Long.parseLong(r.g(1)));
            else return Reply.error(404, "Not found");
            return o("status", "200 - OK");
        }
        if (r.at("GET", "/users")) return page(r, c.findArtists(r.q("q", "")), this::user);
        if (r.at("GET", "/tracks")) {
            String genres = r.q("genres");
            return page(r, genres != null ? c.tracksIn(genres) : c.findTracks(r.q("q", "")), this::track);
        }
        if (r.at("GET", "/playlists")) {
            String genres = r.q("genres");
            List<Object> list = new ArrayList<>();
            for (Object p : playlists()) {
                boolean match = genres != null ? genre(p).equalsIgnoreCase(genres) : Catalogue.has(title(p), r.q("q", ""));
                if (match) list.add(p);
            }
            return page(r, list, this::playlist);
        }
        if (r.at("POST", "/playlists")) {
            JSONObject body = r.json().optJSONObject("playlist");
            if (body == null) return Reply.error(422, "playlist missing");
            Playlist p = c.create(body.optString("title", "New playlist"), body.optString("description"));
            setTracks(p, body.optJSONArray("tracks"));
            return Reply.json(201, playlist(p).put("tracks", arr(p.tracks, this::track)));
        }
        if (r.at(null, "/playlists/(\\d+)(/tracks)?")) {
            Object p = c.playlist(r.g(1)) != null ? c.playlist(r.g(1)) : c.album(r.g(1));
            if (p == null) return Reply.error(404, "Not found");
            if (r.g(2) != null) return page(r, tracks(p), this::track);
            if (r.method.equals("GET")) {
                JSONObject json = playlist(p);
                return r.q("show_tracks", "true").equals("false") ? json : json.put("tracks", arr(tracks(p), this::track));
            }
            if (!(p instanceof Playlist) || !((Playlist) p).mine) return Reply.error(403, "Forbidden");
            Playlist mine = (Playlist) p;
            if (r.method.equals("DELETE")) {
                c.playlists.remove(mine);
                return o("status", "200 - OK");
            }
            JSONObject body = r.json().optJSONObject("playlist");
            if (body != null) {
                if (body.has("title")) mine.title = body.optString("title");
                if (body.has("description")) mine.description = body.optString("description");
                if (body.has("tracks")) setTracks(mine, body.optJSONArray("tracks"));
                mine.updated = System.currentTimeMillis();
            }
            return playlist(mine).put("tracks", arr(mine.tracks, this::track));
        }
        if (r.at(null, "/(likes|reposts)/(tracks|playlists)/(\\d+)")) {
            String id = r.g(3);
            boolean exists = r.g(2).equals("tracks") ? c.track(id) != null : c.playlist(id) != null || c.album(id) != null;
            if (!exists) return Reply.error(404, "Not found");
            Set<String> set = r.g(1).equals("likes") ? c.favourites : reposts;
            if (r.method.equals("DELETE")) set.remove(id);
            else set.add(id);
            return o("status", r.method.equals("DELETE") ? "200 - OK" : "201 - Created");
        }
        if (r.at(null, "/tracks/(\\d+)(/streams|/comments|/reposters|/favoriters)?")) {
            Track t = c.track(r.g(1));
            if (t == null) return Reply.error(404, "Not found");
            String sub = r.g(2) == null ? "" : r.g(2);
            if (sub.isEmpty()) return r.method.equals("GET") ? track(t) : Reply.error(403, "Forbidden");
            if (sub.equals("/streams")) {
                String preview = BASE + "/stream/" + t.id + "/preview.mp3";
                return t.membersOnly ? o("preview_mp3_128_url", preview) : o("http_mp3_128_url", BASE + "/stream/" + t.id + ".mp3", "preview_mp3_128_url", preview);
            }
            if (sub.equals("/comments") && r.method.equals("POST")) {
                JSONObject body = r.json().optJSONObject("comment");
                if (body == null || body.optString("body").isEmpty()) return Reply.error(422, "body missing");
                JSONObject comment = o("id", comments.size() + 1, "trackId", t.id, "body", body.optString("body"), "timestamp", body.optLong("timestamp"), "user", me());
                comments.add(comment);
                return Reply.json(201, comment);
            }
            if (sub.equals("/comments")) {
                List<JSONObject> list = Catalogue.filter(comments, x -> t.id.equals(x.optString("trackId")));
                return arr(Catalogue.page(list, r.num("offset", 0), r.num("limit", 0)), x -> x);
            }
            boolean mineToo = (sub.equals("/reposters") ? reposts : c.favourites).contains(t.id);
            JSONArray users = mineToo ? new JSONArray().put(me()) : new JSONArray();
            return sub.equals("/reposters") ? o("collection", users) : users;
        }
        return null;
    }

    private boolean mine(Req r) {
        return r.g(1).equals("me") || String.valueOf(ME).equals(r.g(2));
    }

    private Object token(Req r) {
        String grant = r.q("grant_type", "");
        boolean valid = grant.equals("authorization_code") && codes.remove(r.q("code", ""))
                || grant.equals("refresh_token") && refreshTokens.contains(r.q("refresh_token", ""));
        if (!valid) return Reply.json(400, o("error", "invalid_grant"));
        tokens++;
        refreshTokens.add("sc-refresh-" + tokens);
        return o("access_token", "sc-access-" + tokens, "token_type", "bearer", "expires_in", 3599,
                "refresh_token", "sc-refresh-" + tokens, "scope", "*");
    }

    private void setTracks(Playlist p, JSONArray ids) {
        p.tracks.clear();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject t = ids.optJSONObject(i);
            Track track = catalogue.track(t != null ? t.optString("id") : ids.optString(i));
            if (track != null) p.tracks.add(track);
        }
    }

    /** Every playlist: the editors' and the user's, and the artists' albums. */
    private List<Object> playlists() {
        List<Object> all = new ArrayList<>(catalogue.playlists);
        all.addAll(catalogue.albums);
        return all;
    }

    private static String id(Object p) {
        return p instanceof Playlist ? ((Playlist) p).id : ((Album) p).id;
    }

    private static String title(Object p) {
        return p instanceof Playlist ? ((Playlist) p).title : ((Album) p).title;
    }

    private static String genre(Object p) {
        return p instanceof Playlist ? ((Playlist) p).genre : ((Album) p).artist.genre;
    }

    private static List<Track> tracks(Object p) {
        return p instanceof Playlist ? ((Playlist) p).tracks : ((Album) p).tracks;
    }

    /** A paged collection; next_href is the next page's address (offset + limit), or null. */
    private static <T> JSONObject page(Req r, List<T> all, Function<T, Object> json) {
        int offset = Math.max(0, r.num("offset", 0));
        int limit = r.num("limit", 0) <= 0 ? 50 : r.num("limit", 0);
        String next = offset + limit < all.size() ? r.with("offset", offset + limit) : null;
        return o("collection", arr(Catalogue.page(all, offset, limit), json), "next_href", next);
    }

    private JSONObject me() {
        return o("id", ME, "kind", "user", "username", catalogue.user, "avatar_url", HostsStandIn.image(BASE, "avatar-me-large"),
                "followers_count", 0, "followings_count", followings.size(), "plan", "Free");
    }

    private JSONObject user(Artist a) {
        long id = Long.parseLong(a.id);
        return o("id", id, "kind", "user", "username", a.name, "avatar_url", HostsStandIn.image(BASE, "avatar-" + a.id + "-large"),
                "followers_count", followings.contains(id) ? 1 : 0, "followings_count", 0, "like", followings.contains(id));
    }

    private JSONObject track(Track t) {
        return o("id", Long.parseLong(t.id), "kind", "track", "title", t.title, "description", t.album.title, "duration", t.seconds * 1000,
                "artwork_url", HostsStandIn.image(BASE, "artwork-" + t.id + "-large"), "sharing", "public", "genre", t.genre(),
                "user_id", Long.parseLong(t.artist().id), "user_favorite", catalogue.favourites.contains(t.id), "user", user(t.artist()),
                "access", t.membersOnly ? "preview" : "playable", "permalink_url", BASE + "/tracks/" + t.id);
    }

    private JSONObject playlist(Object p) {
        Playlist own = p instanceof Playlist && ((Playlist) p).mine ? (Playlist) p : null;
        Album album = p instanceof Album ? (Album) p : null;
        int duration = 0;
        for (Track t : tracks(p)) duration += t.seconds * 1000;
        JSONObject user = own != null ? me() : album != null ? user(album.artist)
                : o("id", 9000, "kind", "user", "username", "SoundCloud", "followers_count", 0, "followings_count", 0);
        return o("id", Long.parseLong(id(p)), "kind", "playlist", "title", title(p), "description", p instanceof Playlist ? ((Playlist) p).description : "",
                "artwork_url", HostsStandIn.image(BASE, "artwork-" + id(p) + "-large"), "sharing", "public", "genre", genre(p),
                "user_id", user.optLong("id"), "user", user, "track_count", tracks(p).size(), "duration", duration,
                "user_favorite", catalogue.favourites.contains(id(p)));
    }
}
