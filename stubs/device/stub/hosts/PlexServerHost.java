package stub.hosts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stub.hosts.Catalogue.Album;
import stub.hosts.Catalogue.Artist;
import stub.hosts.Catalogue.Track;
import stub.hosts.HostsStandIn.Req;

import static stub.hosts.Catalogue.o;
import static stub.hosts.Catalogue.with;

/**
 * Part of the stand-ins for the internet hosts the app calls (tests only): the Plex media server that plex.tv's
 * resources name, http://127.0.0.1:32400 (HostsStandIn serves it on that port). It answers the paths of
 * PlexMediaService that the Plex screens ask a server for (JSON, as the app asks for), from the music library it
 * holds in one section: the sections (/library/sections), the section's tracks, artists or albums
 * (/library/sections/{key}/all?type=10|8|9, with the section's types and their title sort when includeMeta=1,
 * sorted and paged as asked), one item (/library/metadata/{id}; an artist with the address of its popular tracks),
 * an artist's albums and an album's tracks (.../children) and an artist's popular tracks (.../popularLeaves).
 * Every path wants the X-Plex-Token of one of the account's home users, as plex.tv does.
 */
public class PlexServerHost implements HostsStandIn.Host {

    static final String SECTION = "1";
    static final String SECTION_UUID = "plex-section-music";
    /** The item types a section lists: Plex's number, type and title. */
    private static final String[][] TYPES = {{"10", "track", "Tracks"}, {"8", "artist", "Artists"}, {"9", "album", "Albums"}};

    /** The library: its artists, albums and tracks. */
    public final Catalogue library = new Catalogue();
    /** The music section's title; null: the server holds no section (it lists none). */
    public String sectionTitle = "Music";

    @Override
    public Object answer(Req r) throws Exception {
        if (PlexHost.user(r) == null) return PlexHost.unauthorized();
        if (r.at("GET", "/library/sections")) {
            if (sectionTitle == null) return o("MediaContainer", o("size", 0));
            JSONObject section = o("key", SECTION, "title", sectionTitle, "type", "artist", "uuid", SECTION_UUID,
                    "Location", new JSONArray().put(o("id", 1, "path", "/music")));
            return o("MediaContainer", o("size", 1, "Directory", new JSONArray().put(section)));
        }
        if (r.at("GET", "/library/sections/" + SECTION + "/all")) {
            String type = r.q("type", "8");
            List<JSONObject> items = new ArrayList<>();
            if (type.equals("10")) items.addAll(tracks(library.tracks));
            else if (type.equals("8")) for (Artist a : library.artists) items.add(artist(a));
            else if (type.equals("9")) for (Album a : library.albums) items.add(album(a));
            else return null;
            String sort = r.q("sort", "titleSort");
            if (sort.startsWith("titleSort")) items.sort(Comparator.comparing(i -> i.optString("title").toLowerCase(Locale.ROOT)));
            if (sort.equals("titleSort:desc")) Collections.reverse(items);
            int start = r.num("X-Plex-Container-Start", 0);
            List<JSONObject> page = Catalogue.page(items, start, r.num("X-Plex-Container-Size", 0));
            JSONObject container = container(page).put("totalSize", items.size()).put("offset", start);
            if ("1".equals(r.q("includeMeta"))) container.put("Meta", meta(type, sort));
            return o("MediaContainer", container);
        }
        if (r.at("GET", "/library/metadata/(\\d+)(/children|/popularLeaves)?")) {
            String id = r.g(1), part = r.g(2) == null ? "" : r.g(2);
            Artist artist = library.artist(id);
            Album album = library.album(id);
            Track track = library.track(id);
            List<JSONObject> items = new ArrayList<>();
            if (part.isEmpty() && artist != null) {
                items.add("1".equals(r.q("includePopularLeaves")) ? with(artist(artist), "PopularLeaves", o("key", "/library/metadata/" + id + "/popularLeaves")) : artist(artist));
            } else if (part.isEmpty() && album != null) {
                items.add(album(album));
            } else if (part.isEmpty() && track != null) {
                items.add(track(track));
            } else if (part.equals("/children") && artist != null) {
                for (Album a : library.albumsOf(artist)) items.add(album(a));
            } else if (part.equals("/children") && album != null) {
                items.addAll(tracks(album.tracks));
            } else if (part.equals("/popularLeaves") && artist != null) {
                items.addAll(tracks(library.tracksOf(artist)));
            } else {
                return null;
            }
            return o("MediaContainer", container(items));
        }
        return null;
    }

    private static List<JSONObject> tracks(List<Track> tracks) {
        List<JSONObject> items = new ArrayList<>();
        for (Track t : tracks) items.add(track(t));
        return items;
    }

    private static JSONObject container(List<JSONObject> items) {
        return o("size", items.size(), "librarySectionID", SECTION, "librarySectionUUID", SECTION_UUID, "Metadata", new JSONArray(items));
    }

    /** The section's types, each with its address and the title sort (active on the type asked for). */
    private static JSONObject meta(String type, String sort) {
        JSONArray types = new JSONArray();
        for (String[] t : TYPES) {
            boolean active = t[0].equals(type) && sort.startsWith("titleSort");
            types.put(o("key", "/library/sections/" + SECTION + "/all?type=" + t[0], "type", t[1], "title", t[2],
                    "Sort", new JSONArray().put(o("key", "titleSort", "descKey", "titleSort:desc", "title", "Title", "defaultDirection", "asc",
                            "active", active, "activeDirection", sort.endsWith(":desc") ? "desc" : "asc"))));
        }
        return o("Type", types);
    }

    private static JSONObject artist(Artist a) {
        return o("ratingKey", a.id, "key", "/library/metadata/" + a.id + "/children", "type", "artist", "title", a.name,
                "thumb", HostsStandIn.image("", a.id));
    }

    private static JSONObject album(Album a) {
        return o("ratingKey", a.id, "key", "/library/metadata/" + a.id + "/children", "type", "album", "title", a.title,
                "parentTitle", a.artist.name, "year", a.year, "thumb", HostsStandIn.image("", a.id));
    }

    private static JSONObject track(Track t) {
        return o("ratingKey", t.id, "key", "/library/metadata/" + t.id, "type", "track", "title", t.title,
                "parentTitle", t.album.title, "grandparentTitle", t.artist().name, "duration", t.seconds * 1000L,
                "thumb", HostsStandIn.image("", t.album.id));
    }
}
