package stub.hosts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Part of the stand-ins for the internet hosts the app calls (tests only): the small music catalogue each
 * music service host holds its own copy of (artists, albums with their tracks, playlists, genres), with the
 * user's favourites and own playlists, which the hosts' calls change. Search filters it, paging pages it.
 * Also the JSON helpers the hosts share.
 */
final class Catalogue {

    static final String[] GENRES = {"Jazz", "Rock", "Classical"};

    static final class Artist {
        final String id, name, genre;

        Artist(String id, String name, String genre) {
            this.id = id;
            this.name = name;
            this.genre = genre;
        }
    }

    static final class Album {
        final String id, title;
        final Artist artist;
        final int year;
        final List<Track> tracks = new ArrayList<>();

        Album(String id, String title, Artist artist, int year) {
            this.id = id;
            this.title = title;
            this.artist = artist;
            this.year = year;
        }

        String date() {
            return year + "-0" + (1 + Integer.parseInt(id) % 9) + "-15";
        }
    }

    static final class Track {
        final String id, title;
        final Album album;
        final int seconds;
        /** Only members may play it (the user of every host is not one). */
        final boolean membersOnly;

        Track(String id, String title, Album album, int seconds, boolean membersOnly) {
            this.id = id;
            this.title = title;
            this.album = album;
            this.seconds = seconds;
            this.membersOnly = membersOnly;
        }

        Artist artist() {
            return album.artist;
        }

        String genre() {
            return album.artist.genre;
        }
    }

    static final class Playlist {
        final String id;
        String title, description;
        final String genre;
        /** The user's own playlist (else an editor's). */
        final boolean mine;
        final List<Track> tracks = new ArrayList<>();
        long updated = 1700000000000L;

        Playlist(String id, String title, String description, String genre, boolean mine) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.genre = genre;
            this.mine = mine;
        }
    }

    final List<Artist> artists = new ArrayList<>();
    final List<Album> albums = new ArrayList<>();
    final List<Track> tracks = new ArrayList<>();
    final List<Playlist> playlists = new ArrayList<>();
    /** Ids of the favourite tracks, albums, artists and playlists (ids are unique across kinds). */
    final Set<String> favourites = new LinkedHashSet<>();
    final String user = "Test Listener";
    private int nextId = 501;

    Catalogue() {
        Artist anna = artist("101", "Anna Lind", "Jazz");
        Artist harbour = artist("102", "The Harbour Lights", "Rock");
        Artist sol = artist("103", "Orquesta Sol", "Classical");
        Artist kenji = artist("104", "Kenji Mori", "Jazz");
        album("201", "Blue Morning", anna, 2019, "Early Light", "Coffee Steam", "Quiet Street");
        album("202", "Night Trains", anna, 2021, "Last Platform", "Sleeper Car", "Northern Line");
        album("203", "Paper Boats", harbour, 2018, "Paper Boats", "Lighthouse", "Low Tide");
        album("204", "Loud Weather", harbour, 2022, "Thunder Road Home", "Umbrella", "Storm Chaser");
        album("205", "Four Seasons Revisited", sol, 2020, "Spring Allegro", "Summer Storm", "Winter Largo");
        album("206", "Tokyo Rain", kenji, 2023, "Shibuya Crossing", "Rain on Neon", "Last Train Home");
        playlist("401", "Morning Jazz", "Slow jazz for the first coffee", "Jazz", t -> t.genre().equals("Jazz"));
        playlist("402", "Rock Hits", "Guitars up", "Rock", t -> t.genre().equals("Rock"));
        playlist("403", "Calm Classics", "Strings and quiet", "Classical", t -> t.genre().equals("Classical"));
        playlist("404", "New This Week", "The latest releases", "Jazz", t -> t.album.year >= 2022);
        playlist("405", "Top 10", "The most played tracks", "Rock", t -> Integer.parseInt(t.id) % 2 == 1);
    }

    private Artist artist(String id, String name, String genre) {
        Artist a = new Artist(id, name, genre);
        artists.add(a);
        return a;
    }

    private void album(String id, String title, Artist artist, int year, String... titles) {
        Album album = new Album(id, title, artist, year);
        albums.add(album);
        for (String t : titles) {
            int n = 301 + tracks.size();
            Track track = new Track(String.valueOf(n), t, album, 150 + n * 37 % 180, album.tracks.size() == 2);
            album.tracks.add(track);
            tracks.add(track);
        }
    }

    private void playlist(String id, String title, String description, String genre, Predicate<Track> which) {
        Playlist p = new Playlist(id, title, description, genre, false);
        for (Track t : tracks) if (which.test(t)) p.tracks.add(t);
        playlists.add(p);
    }

    /** A new playlist of the user's. */
    Playlist create(String title, String description) {
        Playlist p = new Playlist(String.valueOf(nextId++), title, description == null ? "" : description, "", true);
        p.updated = System.currentTimeMillis();
        playlists.add(p);
        return p;
    }

    Track track(String id) {
        for (Track t : tracks) if (t.id.equals(id)) return t;
        return null;
    }

    Album album(String id) {
        for (Album a : albums) if (a.id.equals(id)) return a;
        return null;
    }

    Artist artist(String id) {
        for (Artist a : artists) if (a.id.equals(id)) return a;
        return null;
    }

    Playlist playlist(String id) {
        for (Playlist p : playlists) if (p.id.equals(id)) return p;
        return null;
    }

    List<Playlist> mine() {
        return filter(playlists, p -> p.mine);
    }

    List<Playlist> editors() {
        return filter(playlists, p -> !p.mine);
    }

    List<Track> tracksOf(Artist a) {
        return filter(tracks, t -> t.artist() == a);
    }

    List<Album> albumsOf(Artist a) {
        return filter(albums, al -> al.artist == a);
    }

    List<Track> tracksIn(String genre) {
        return filter(tracks, t -> t.genre().equalsIgnoreCase(genre));
    }

    /** The other artists, those of the same genre first. */
    List<Artist> related(Artist a) {
        List<Artist> list = filter(artists, x -> x != a && x.genre.equals(a.genre));
        list.addAll(filter(artists, x -> x != a && !x.genre.equals(a.genre)));
        return list;
    }

    /** Tracks like this one: the same genre, the track itself left out. */
    List<Track> similar(Track t) {
        return filter(tracks, x -> x != t && x.genre().equals(t.genre()));
    }

    <T> List<T> favourite(List<T> all, Function<T, String> id) {
        return filter(all, x -> favourites.contains(id.apply(x)));
    }

    // Search: a case-insensitive match on the names (a track also matches on its artist and album).

    List<Track> findTracks(String q) {
        return filter(tracks, t -> has(t.title, q) || has(t.artist().name, q) || has(t.album.title, q));
    }

    List<Album> findAlbums(String q) {
        return filter(albums, a -> has(a.title, q) || has(a.artist.name, q));
    }

    List<Artist> findArtists(String q) {
        return filter(artists, a -> has(a.name, q));
    }

    List<Playlist> findPlaylists(String q) {
        return filter(playlists, p -> has(p.title, q) || has(p.description, q));
    }

    static boolean has(String text, String q) {
        return q != null && text != null && text.toLowerCase(Locale.ROOT).contains(q.trim().toLowerCase(Locale.ROOT));
    }

    static <T> List<T> filter(Collection<T> all, Predicate<T> which) {
        List<T> list = new ArrayList<>();
        for (T t : all) if (which.test(t)) list.add(t);
        return list;
    }

    /** The items from offset, at most limit of them (limit <= 0 = all). */
    static <T> List<T> page(List<T> all, int offset, int limit) {
        int from = Math.max(0, Math.min(all.size(), offset));
        int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        return new ArrayList<>(all.subList(from, to));
    }

    /** A JSON object from key/value pairs; a null value leaves the key out. */
    static JSONObject o(Object... kv) {
        return with(new JSONObject(), kv);
    }

    /** The object with more key/value pairs put in (a null value removes the key). */
    static JSONObject with(JSONObject o, Object... kv) {
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    /** A JSON array of the items, each turned into JSON. */
    static <T> JSONArray arr(Collection<T> items, Function<T, Object> json) {
        JSONArray a = new JSONArray();
        for (T t : items) a.put(json.apply(t));
        return a;
    }
}
