package stub.hosts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stub.hosts.Catalogue.Track;
import stub.hosts.HostsStandIn.Reply;
import stub.hosts.HostsStandIn.Req;

import static stub.hosts.Catalogue.arr;
import static stub.hosts.Catalogue.filter;
import static stub.hosts.Catalogue.o;
import static stub.hosts.Catalogue.with;

/**
 * Part of the stand-ins for the internet hosts the app calls (tests only): TuneIn. api.radiotime.com answers
 * the paths of TuneinService in the shapes of the tuneinapi beans (Items/Item/Children, Actions, Pivots,
 * Paging): /categories/browse (the tabs), the category pages its Browse links name (genres, regions as a
 * Regions container, local and premium stations), their More pages, station profiles, now playing and
 * contents, /profiles/me with its follows, follow and unfollow, and full-text search with its More pages.
 * tunein.com is the sign-in page and /api/v1/auth/refresh; report.core-api.tunein.com takes the stream and
 * listen reports. The user is on the free tier: the premium station can't be played.
 */
public class TuneinHost implements HostsStandIn.Host {

    static final String BASE = "https://api.radiotime.com";
    /** How many children a category row shows before its More link. */
    static final int ROW = 3;
    private static final String[] REGIONS = {"Europe", "Americas", "Asia"};
    /** Stations: guide id, name, genre, region, premium. */
    private static final String[][] STATIONS = {
            {"s1001", "Harbour Jazz FM", "Jazz", "Europe", ""}, {"s1002", "Blue Note Radio", "Jazz", "Americas", ""},
            {"s1003", "Rock City 101", "Rock", "Americas", ""}, {"s1004", "Storm Radio", "Rock", "Europe", ""},
            {"s1005", "Classic Strings", "Classical", "Europe", ""}, {"s1006", "Tokyo Nights", "Jazz", "Asia", ""},
            {"s1007", "Morning Sonata", "Classical", "Asia", ""}, {"s1008", "Premium Lounge", "Jazz", "Europe", "premium"}};

    /** What the stations play. */
    public final Catalogue catalogue = new Catalogue();
    public final Set<String> follows = new LinkedHashSet<>();
    /** The reports received: {kind, body}. */
    public final List<JSONObject> reports = new ArrayList<>();
    private final Set<String> codes = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();
    private int tokens;

    @Override
    public Object answer(Req r) throws Exception {
        if (r.host.equals("tunein.com")) return site(r);
        if (r.host.startsWith("report.")) {
            if (!r.at("POST", "/report/(stream|listen)")) return null;
            reports.add(o("kind", r.g(1), "body", r.json()));
            return o("status", 200);
        }
        List<String[]> all = Arrays.asList(STATIONS);
        if (r.at("GET", "/categories/browse")) {
            JSONArray tabs = new JSONArray().put(link("c-local", "Local Radio")).put(link("c-music", "Music"))
                    .put(link("c-location", "By Location")).put(link("c-premium", "Premium"));
            return o("Items", new JSONArray().put(o("Type", "Container", "ContainerType", "Categories", "GuideId", "root", "Title", "Browse", "Children", tabs)));
        }
        if (r.at("GET", "/categories/([a-z-]+)")) {
            String id = r.g(1);
            JSONArray items = new JSONArray();
            if (id.equals("c-music")) {
                JSONArray genres = arr(Arrays.asList(Catalogue.GENRES), g -> with(link("c-genre-" + g.toLowerCase(Locale.ROOT), g), "Presentation", o("Layout", "Link")));
                items.put(o("Type", "Container", "ContainerType", "Categories", "GuideId", "genres", "Title", "Genres", "Children", genres));
                items.put(row("c-popular", "Popular stations", stations(id)));
            } else if (id.equals("c-location")) {
                JSONArray regions = arr(Arrays.asList(REGIONS), g -> link("r-" + g.toLowerCase(Locale.ROOT), g));
                items.put(o("Type", "Container", "ContainerType", "Regions", "GuideId", "regions", "Title", "By Location", "Children", regions));
            } else if (!stations(id).isEmpty()) {
                items.put(row(id, title(id), stations(id)));
            } else {
                return Reply.json(404, o("status", 404, "title", "Not Found"));
            }
            return o("Header", o("Title", title(id)), "Items", items);
        }
        if (r.at("GET", "/categories/([a-z-]+)/more")) {
            return more(r, title(r.g(1)), stations(r.g(1)));
        }
        if (r.at("GET", "/profiles")) {
            String query = r.q("query", "");
            List<String[]> found = filter(all, s -> Catalogue.has(s[1], query) || Catalogue.has(s[2], query) || Catalogue.has(s[3], query));
            JSONArray items = new JSONArray();
            if (!found.isEmpty()) {
                JSONObject row = row("search", "Stations", found);
                if (found.size() > ROW) row.put("Pivots", o("More", o("Url", BASE + "/profiles/search/more?query=" + HostsStandIn.enc(query) + "&offset=" + ROW + "&limit=" + ROW)));
                items.put(row);
            }
            return o("Items", items);
        }
        if (r.at("GET", "/profiles/search/more")) {
            String query = r.q("query", "");
            return more(r, "Stations", filter(all, s -> Catalogue.has(s[1], query) || Catalogue.has(s[2], query) || Catalogue.has(s[3], query)));
        }
        if (r.path.startsWith("/profiles/me") && !r.signedIn()) return Reply.json(401, o("status", 401, "title", "Unauthorized"));
        if (r.at("GET", "/profiles/me")) {
            JSONObject user = o("Username", "testlistener", "Email", "listener@example.com", "IsOnboarded", true, "SubscriptionStatus", "None",
                    "SubscriptionAccessRestricted", true, "IsRegisteredUser", true, "IsVerifiedUser", true);
            JSONObject item = o("Type", "Profile", "GuideId", "u1", "Title", catalogue.user, "Image", HostsStandIn.image(BASE, "user"),
                    "Pivots", o("Follows", o("DisplayName", "Favorites", "Url", BASE + "/profiles/me/follows")),
                    "Properties", o("UserInfo", user, "Tier", o("Name", "Free")));
            return o("Header", o("Title", catalogue.user), "Item", item);
        }
        if (r.at("GET", "/profiles/me/follows")) {
            List<String[]> followed = filter(all, s -> follows.contains(s[0]));
            JSONArray items = new JSONArray();
            if (!followed.isEmpty()) items.put(row("follows", "Favorites", followed).put("Presentation", o("Layout", "List")));
            return o("Header", o("Title", "Favorites"), "Items", items);
        }
        if (r.at("POST", "/profiles/me/follows/(s\\d+)(/unfollow)?")) {
            if (station(r.g(1)) == null) return Reply.json(404, o("status", 404, "title", "Not Found"));
            if (r.g(2) == null) follows.add(r.g(1));
            else follows.remove(r.g(1));
            return o("status", 200, "GuideId", r.g(1), "IsFollowing", follows.contains(r.g(1)));
        }
        if (r.at("GET", "/profiles/(s\\d+)(/nowPlaying|/contents)?")) {
            String[] s = station(r.g(1));
            if (s == null) return Reply.json(404, o("status", 404, "title", "Not Found"));
            JSONObject child = station(s);
            if (r.g(2) == null) {
                JSONObject item = new JSONObject(child.toString());
                List<String[]> similar = filter(all, x -> x != s && x[2].equals(s[2]));
                return o("Header", o("Title", s[1]), "Item", item, "Items", new JSONArray().put(row("similar-" + s[0], "Similar stations", similar).put("Presentation", o("Layout", "List"))));
            }
            if (r.g(2).equals("/contents")) {
                JSONObject stream = o("Type", "Url", "GuideId", s[0], "Title", s[1] + " (128k MP3)", "Image", child.optString("Image"),
                        "Actions", o("Play", o("GuideId", s[0], "CanPlay", s[4].isEmpty(), "IsLive", true, "Stream", s[4].isEmpty() ? BASE + "/stream/" + s[0] + ".mp3" : null,
                                "SubscriptionRequired", !s[4].isEmpty())));
                return o("Items", new JSONArray().put(o("Type", "Container", "ContainerType", "Streams", "GuideId", "streams", "Title", "Streams", "Children", new JSONArray().put(stream))));
            }
            Track t = playing(s);
            return o("Header", o("Title", s[1], "Subtitle", t.title), "Primary", o("GuideId", s[0], "Image", child.optString("Image"), "Title", s[1], "Subtitle", s[2]),
                    "Secondary", o("GuideId", "t" + t.id, "Image", HostsStandIn.image(BASE, "album-" + t.album.id), "Title", t.title, "Subtitle", t.artist().name),
                    "Follow", child.getJSONObject("Actions").getJSONObject("Follow"), "Link", o("Url", "https://tunein.com/radio/" + s[0] + "/"),
                    "Classification", o("PrimaryGenreName", s[2]), "Ttl", 60);
        }
        return null;
    }

    private Object site(Req r) {
        if (r.at("GET", "/authorize")) {
            String redirect = r.q("redirect_uri", "");
            String code = "ti-code-" + (codes.size() + 1);
            codes.add(code);
            String sep = redirect.contains("?") ? "&" : "?";
            return HostsStandIn.page("Sign in to TuneIn", "Allow the app to use the account of " + catalogue.user + "?",
                    "Allow", redirect + sep + "code=" + code + "&state=" + HostsStandIn.enc(r.q("state")), "Cancel", redirect + sep + "error=access_denied");
        }
        if (r.at("POST", "/api/v1/auth/refresh")) {
            JSONObject body = r.json();
            boolean valid = "refresh_token".equals(body.optString("grant_type")) ? refreshTokens.contains(body.optString("refresh_token"))
                    : codes.remove(body.optString("code"));
            if (!valid) return Reply.json(400, o("status", 400, "title", "invalid_grant"));
            tokens++;
            refreshTokens.add("ti-refresh-" + tokens);
            return o("access_token", "ti-access-" + tokens, "refresh_token", "ti-refresh-" + tokens, "token_type", "bearer", "expires_in", 3600);
        }
        if (r.path.startsWith("/premium") || r.path.startsWith("/subscribe")) {
            return HostsStandIn.page("TuneIn Premium", "Premium can't be bought here. This account stays on the free tier.");
        }
        return null;
    }

    private static String[] station(String id) {
        for (String[] s : STATIONS) if (s[0].equals(id)) return s;
        return null;
    }

    /** The stations of a category: local (the first region), popular (all free), a genre, a region or premium. */
    private static List<String[]> stations(String category) {
        List<String[]> all = Arrays.asList(STATIONS);
        if (category.equals("c-local")) return filter(all, s -> s[3].equals(REGIONS[0]) && s[4].isEmpty());
        if (category.equals("c-music") || category.equals("c-popular")) return filter(all, s -> s[4].isEmpty());
        if (category.equals("c-premium")) return filter(all, s -> !s[4].isEmpty());
        if (category.startsWith("c-genre-")) return filter(all, s -> s[2].equalsIgnoreCase(category.substring(8)));
        if (category.startsWith("r-")) return filter(all, s -> s[3].equalsIgnoreCase(category.substring(2)));
        return new ArrayList<>();
    }

    private static String title(String category) {
        switch (category) {
            case "c-local": return "Local Radio";
            case "c-music": return "Music";
            case "c-popular": return "Popular stations";
            case "c-location": return "By Location";
            case "c-premium": return "Premium";
            default:
                String name = category.replaceFirst("^(c-genre-|r-)", "");
                return name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
        }
    }

    /** A row of stations; past ROW of them it shows the first ones and a More link. */
    private JSONObject row(String id, String title, List<String[]> stations) {
        JSONObject row = o("Type", "Container", "ContainerType", "Stations", "GuideId", id, "Title", title, "AccessibilityTitle", title,
                "IsTitleVisible", true, "Children", arr(Catalogue.page(stations, 0, ROW), this::station));
        if (stations.size() > ROW && !stations(id).isEmpty()) {
            with(row, "Pivots", o("More", o("Url", BASE + "/categories/" + id + "/more?offset=" + ROW + "&limit=" + ROW)));
        }
        return row;
    }

    /** A More page: a page of the stations and the address of the next page. */
    private JSONObject more(Req r, String title, List<String[]> stations) {
        int offset = Math.max(0, r.num("offset", 0));
        int limit = r.num("limit", 0) <= 0 ? ROW : r.num("limit", 0);
        String next = offset + limit < stations.size() ? r.with("offset", offset + limit) : null;
        return o("Header", o("Title", title), "Items", arr(Catalogue.page(stations, offset, limit), this::station), "Paging", o("Next", next));
    }

    private static JSONObject link(String id, String title) {
        return o("Type", "Link", "GuideId", id, "Title", title, "AccessibilityTitle", title, "IsTitleVisible", true,
                "Image", HostsStandIn.image(BASE, id), "Actions", o("Browse", o("CanBrowse", true, "Url", BASE + "/categories/" + id)));
    }

    private Track playing(String[] s) {
        List<Track> list = catalogue.tracksIn(s[2]);
        return list.get((int) (System.currentTimeMillis() / 180000L % list.size()));
    }

    private JSONObject station(String[] s) {
        boolean free = s[4].isEmpty();
        boolean following = follows.contains(s[0]);
        String follow = BASE + "/profiles/me/follows/" + s[0];
        return o("Type", "Station", "GuideId", s[0], "Title", s[1], "AccessibilityTitle", s[1], "Subtitle", playing(s).title,
                "Description", s[2] + " radio from " + s[3], "Image", HostsStandIn.image(BASE, "station-" + s[0]),
                "IsTitleVisible", true, "IsSubtitleVisible", true,
                "Actions", o("Play", o("GuideId", s[0], "CanPlay", free, "IsLive", true, "SubscriptionRequired", !free, "CanCast", true),
                        "Follow", o("FollowUrl", follow, "UnFollowUrl", follow + "/unfollow", "CanFollow", true, "IsFollowing", following,
                                "FollowerCount", following ? 1 : 0, "GuideId", s[0], "FollowText", following ? "Unfollow" : "Follow"),
                        "Profile", o("CanViewProfile", true, "Url", BASE + "/profiles/" + s[0]),
                        "Share", o("CanShare", true, "ShareUrl", "https://tunein.com/radio/" + s[0] + "/", "ShareText", s[1])),
                "Properties", o("Location", o("DisplayName", s[3]), "Classification", o("PrimaryGenreName", s[2]),
                        "Tier", o("Name", free ? "Free" : "Premium"), "LandscapeImage", o("ImageUrl", HostsStandIn.image(BASE, "wide-" + s[0]))));
    }
}
