package stub.player;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Part of the media player's stand-in (tests only): the poster wall (/…Poster/v2, every prefix): movies, a
 * TV show with its season and episodes, a collection and an unmatched video, with categories, filters,
 * search, details, video info, playing (which opens the video player), favourites, poster and backdrop
 * images, sources, wall settings and the children lock. Favourites, history and settings are state.
 */
final class PosterRoutes {

    private static final String PATH = "/SelnoliaPoster/v2";
    private static final String[] VIDEO_TYPES = {"4K", "Blu-ray", "3D"};
    private static final String[] SORTS = {"Title", "Date added", "Rating", "Year"};
    private static final Object[][] GENRES = {{18, "Drama"}, {53, "Thriller"}, {10751, "Family"}};
    private static final Object[][] AREAS = {{"United States", 1}, {"United Kingdom", 2}};
    private static final String[][] MOVIE_CERTS = {{"G", "All ages"}, {"PG", "Parental guidance"}, {"PG-13", "13 and over"}, {"R", "Restricted"}};
    private static final String[][] TV_CERTS = {{"TV-Y", "All children"}, {"TV-PG", "Parental guidance"}, {"TV-14", "14 and over"}, {"TV-MA", "Mature"}};

    private PosterRoutes() {
    }

    static void install(PlayerStandIn p) {
        seed(p);
        on(p, "getConfig", (q, pl) -> PlayerStandIn.copy(pl.posterConfig).put("status", 200)
                .put("signature", pl.posterConfig.getLong("scanned")).put("protection", pl.certification.getBoolean("protection")));
        on(p, "setConfig", (q, pl) -> config(pl, q.get("name"), q.get("value")));
        on(p, "setPosterSize", (q, pl) -> config(pl, "posterSize", q.get("size")));
        on(p, "showPosterTitle", (q, pl) -> config(pl, "showTitle", q.get("show")));
        on(p, "showPosterLabel", (q, pl) -> config(pl, "showLabel", q.get("show")));
        on(p, "showWatched", (q, pl) -> config(pl, "showWatched", q.get("show")));
        on(p, "setPosterDirectory", (q, pl) -> config(pl, "posterDirectoryUrl", q.get("url")));
        on(p, "getWallpaper", (q, pl) -> new JSONObject().put("mode", pl.posterConfig.getInt("wallpaperMode"))
                .put("shade", pl.posterConfig.getInt("dynamicBackgroundShade")).put("vacuity", pl.posterConfig.getInt("dynamicBackgroundVacuity")));
        on(p, "setWallpaper", (q, pl) -> {
            config(pl, "wallpaperMode", q.get("mode"));
            config(pl, "dynamicBackgroundShade", q.get("shade"));
            return config(pl, "dynamicBackgroundVacuity", q.get("vacuity"));
        });
        on(p, "setDynamicBackground", (q, pl) -> {
            config(pl, "dynamicBackgroundEnable", q.get("enable"));
            config(pl, "dynamicBackgroundShade", q.get("shade"));
            return config(pl, "dynamicBackgroundVacuity", q.get("vacuity"));
        });

        // The wall.
        on(p, "getAggregations", (q, pl) -> PlayerStandIn.list(0, category(pl, PlayerStandIn.num(q, "type", 0)), q));
        on(p, "getRecommends", (q, pl) -> {
            List<JSONObject> all = category(pl, 0);
            all.sort(Comparator.comparingDouble(a -> -a.optDouble("voteAverage")));
            return PlayerStandIn.list(0, all.subList(0, Math.min(3, all.size())), q);
        });
        on(p, "getFilters", (q, pl) -> {
            JSONArray genres = new JSONArray(), areas = new JSONArray(), years = new JSONArray();
            for (Object[] g : GENRES) genres.put(new JSONObject().put("id", g[0]).put("name", g[1]));
            for (Object[] a : AREAS) areas.put(new JSONObject().put("name", a[0]).put("area", a[1]));
            for (JSONObject r : pl.posters) {
                String year = r.optString("year");
                if (!year.isEmpty() && !years.toString().contains("\"" + year + "\"")) years.put(year);
            }
            return PlayerStandIn.ok().put("sources", new JSONArray().put(source(pl))).put("videoTypes", new JSONArray(List.of(VIDEO_TYPES)))
                    .put("genres", genres).put("areas", areas).put("years", years).put("sorts", new JSONArray(List.of(SORTS)));
        });
        on(p, "getFilterAggregations", (q, pl) -> {
            int type = PlayerStandIn.num(q, "type", 0), videoType = PlayerStandIn.num(q, "videoType", -1);
            int genre = PlayerStandIn.num(q, "genre", -1), area = PlayerStandIn.num(q, "area", -1);
            String year = q.getOrDefault("year", "");
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject r : pl.posters) {
                int t = r.getInt("type");
                boolean in = (t == 1 || t == 3) && (type == 0 || type == 1 && t == 1 || type == 2 && t == 3)
                        && (genre < 0 || r.getJSONArray("genres").toString().matches(".*\\b" + genre + "\\b.*"))
                        && (area < 0 || r.optInt("area") == area) && (year.isEmpty() || year.equals(r.optString("year")))
                        && (videoType < 0 || r.optBoolean(new String[]{"is4k", "isBluRay", "is3d"}[Math.min(2, videoType)]));
                if (in) hits.add(r);
            }
            sort(hits, PlayerStandIn.num(q, "sort", 0));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : hits) out.add(aggregation(pl, r, true));
            return PlayerStandIn.list(0, out, q);
        });
        on(p, "getAggregation", (q, pl) -> {
            JSONObject r = find(pl, PlayerStandIn.num(q, "id", -1));
            return r == null ? new JSONObject().put("status", 404) : aggregation(pl, r, true);
        });
        on(p, "getCollection", (q, pl) -> {
            JSONObject r = find(pl, PlayerStandIn.num(q, "id", -1));
            JSONArray list = new JSONArray();
            if (r != null && r.getInt("type") == 3) {
                for (int i = 0; i < r.getJSONArray("seasons").length(); i++) {
                    JSONObject season = r.getJSONArray("seasons").getJSONObject(i);
                    list.put(member(season(pl, r, season), r).put("tvName", r.getString("name"))
                            .put("episodeCount", season.getJSONArray("episodes").length()));
                }
            } else if (r != null && r.getInt("type") == 2) {
                JSONArray members = r.getJSONArray("members");
                for (int i = 0; i < members.length(); i++) {
                    JSONObject m = find(pl, members.getInt(i));
                    list.put(member(aggregation(pl, m, true), m));
                }
            }
            return PlayerStandIn.ok().put("list", list);
        });
        on(p, "getDetail", (q, pl) -> {
            int id = PlayerStandIn.num(q, "id", -1);
            JSONObject r = find(pl, id), show = null, agg = null;
            if (r != null) agg = aggregation(pl, r, true);
            for (JSONObject s : pl.posters) {
                for (int i = 0; s.has("seasons") && i < s.getJSONArray("seasons").length(); i++) {
                    JSONObject season = s.getJSONArray("seasons").getJSONObject(i);
                    if (season.getInt("id") == id) {
                        r = s;
                        show = s;
                        agg = season(pl, s, season);
                    }
                }
            }
            if (agg == null) return new JSONObject().put("status", 404);
            JSONArray actors = new JSONArray(), directors = new JSONArray(), genres = new JSONArray();
            for (Object[] g : GENRES) if (r.getJSONArray("genres").toString().matches(".*\\b" + g[0] + "\\b.*")) {
                genres.put(new JSONObject().put("id", g[0]).put("name", g[1]));
            }
            directors.put(person(r.getString("director"), "Director"));
            JSONArray cast = r.getJSONArray("cast");
            for (int i = 0; i < cast.length(); i++) actors.put(person(cast.getJSONArray(i).getString(0), cast.getJSONArray(i).getString(1)));
            String country = (String) AREAS[r.getInt("area") - 1][0];
            JSONObject detail = PlayerStandIn.ok().put("aggregation", agg).put("directors", directors).put("actors", actors)
                    .put("genres", genres).put("countries", country).put("languages", "en").put("displayCountry", country)
                    .put("displayLanguage", "English").put("vote", new JSONObject().put("voteAverage", r.getDouble("vote"))
                            .put("weightedVote", r.getDouble("vote")).put("count", r.getInt("votes")));
            if (show != null) detail.put("tv", info(show));
            return detail;
        });
        on(p, "getVideoInfo", (q, pl) -> {
            JSONObject[] owner = video(pl, PlayerStandIn.num(q, "id", -1));
            return owner == null ? new JSONObject().put("status", 404) : videoInfo(owner[0], owner[1]);
        });
        on(p, "getAggregationOfFile", (q, pl) -> {
            for (JSONObject r : pl.posters) {
                JSONObject v = r.optJSONObject("video");
                if (v != null && v.getString("path").equals(q.get("path"))) return PlayerStandIn.ok().put("movie", aggregation(pl, r, false));
            }
            return new JSONObject().put("status", 404);
        });
        on(p, "playVideo", (q, pl) -> {
            JSONObject[] owner = video(pl, PlayerStandIn.num(q, "id", -1));
            if (owner == null) return new JSONObject().put("status", 404);
            JSONObject v = owner[1];
            owner[0].put("watched", true).put("lastWatch", System.currentTimeMillis());
            v.put("lastWatch", System.currentTimeMillis());
            VideoRoutes.open(pl, v.optString("title", owner[0].getString("name")), v.getString("path"), v.getInt("duration"));
            return PlayerStandIn.ok();
        });
        on(p, "favorite", (q, pl) -> {
            JSONObject r = find(pl, PlayerStandIn.num(q, "id", -1));
            if (r == null) return new JSONObject().put("status", 404);
            r.put("favor", PlayerStandIn.flag(q, "favor"));
            return PlayerStandIn.ok();
        });
        on(p, "searchAggregation", (q, pl) -> {
            String key = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            JSONArray all = new JSONArray(), movies = new JSONArray(), tvs = new JSONArray(), collections = new JSONArray();
            for (JSONObject r : pl.posters) {
                int at = r.getString("name").toLowerCase(Locale.ROOT).indexOf(key);
                if (key.isEmpty() || at < 0 || r.getInt("type") == 0) continue;
                JSONObject hit = new JSONObject().put("aggregation", aggregation(pl, r, false)).put("keyName", new JSONObject()
                        .put("filterName", r.getString("name")).put("start", at).put("keyNumber", key.length())
                        .put("keyArrays", new JSONArray().put(new JSONObject().put("start", at).put("count", key.length()))));
                all.put(hit);
                (r.getInt("type") == 1 ? movies : r.getInt("type") == 3 ? tvs : collections).put(hit);
            }
            return PlayerStandIn.ok().put("key", q.getOrDefault("q", "")).put("start", 0).put("count", all.length())
                    .put("searchType", PlayerStandIn.num(q, "type", -1)).put("allSize", all.length()).put("movieSize", movies.length())
                    .put("tvSize", tvs.length()).put("collectionSize", collections.length())
                    .put("all", all).put("movies", movies).put("tvs", tvs).put("collections", collections);
        });

        // Images: poster, backdrop and people (profilePath hands out the latter).
        on(p, "getPoster", (q, pl) -> PlayerStandIn.png(40, 60, PlayerStandIn.colour(PlayerStandIn.num(q, "id", 0))));
        on(p, "getBackdrop", (q, pl) -> PlayerStandIn.png(96, 54, PlayerStandIn.colour(PlayerStandIn.num(q, "id", 0) + 7)));
        on(p, "getProfile", (q, pl) -> PlayerStandIn.ok().put("profilePath", PlayerStandIn.BASE + PATH + "/getProfileImage?uri="
                + java.net.URLEncoder.encode(q.getOrDefault("profileUri", ""), "UTF-8")));
        on(p, "getProfileImage", (q, pl) -> PlayerStandIn.png(32, 32, PlayerStandIn.colour(q.getOrDefault("uri", "").hashCode())));

        // Sources.
        on(p, "getSources", (q, pl) -> new JSONArray().put(source(pl)));
        on(p, "getSourcesStatus", (q, pl) -> PlayerStandIn.ok().put("isScrapping", false).put("updateTime", pl.posterConfig.getLong("scanned"))
                .put("scrap", new JSONObject().put("sourceId", 1).put("progress", 1).put("matchedNumber", matched(pl))
                        .put("successNumber", matched(pl)).put("videoCount", pl.posters.size())));
        on(p, "scanSource", (q, pl) -> config(pl, "scanned", String.valueOf(System.currentTimeMillis())));
        on(p, "cancelScan", (q, pl) -> PlayerStandIn.ok());
        on(p, "getSourceDirs", (q, pl) -> {
            JSONArray dirs = new JSONArray();
            for (String dir : pl.files.keySet()) if (dir.startsWith(q.getOrDefault("url", "/"))) dirs.put(dir);
            return dirs;
        });
        on(p, "getVideoListOfSource", (q, pl) -> {
            JSONArray data = new JSONArray();
            for (JSONObject f : pl.files.getOrDefault(q.getOrDefault("directoryUri", MOVIES), List.of())) {
                JSONObject item = new JSONObject().put("name", f.getString("name")).put("uri", f.getString("url"))
                        .put("isDirectory", f.getInt("fileType") == 0).put("isBackup", false);
                for (JSONObject r : pl.posters) {
                    JSONObject v = r.optJSONObject("video");
                    if (v != null && v.getString("path").equals(f.getString("url"))) item.put("video", videoInfo(r, v));
                }
                data.put(item);
            }
            return PlayerStandIn.ok().put("data", data);
        });

        // Children lock.
        on(p, "getChildrenLockInfo", (q, pl) -> {
            JSONObject c = pl.certification;
            return PlayerStandIn.ok().put("protection", c.getBoolean("protection"))
                    .put("certification", new JSONObject().put("certificationCountry", "US")
                            .put("movieCertification", MOVIE_CERTS[c.getInt("movieOrder")][0]).put("movieOrder", c.getInt("movieOrder"))
                            .put("tvCertification", TV_CERTS[c.getInt("tvOrder")][0]).put("tvOrder", c.getInt("tvOrder")))
                    .put("movieCertifications", certs(MOVIE_CERTS)).put("tvCertifications", certs(TV_CERTS));
        });
        on(p, "setProtection", (q, pl) -> {
            pl.certification.put("protection", PlayerStandIn.flag(q, "enable"));
            return PlayerStandIn.ok();
        });
        on(p, "identify", (q, pl) -> new JSONObject().put("code", pl.lockPassword.equals(q.get("password")) ? 1 : 0));
        on(p, "changePassword", (q, pl) -> {
            if (!pl.lockPassword.equals(q.get("oldPassword")) || q.getOrDefault("newPassword", "").isEmpty()) {
                return new JSONObject().put("code", 1);
            }
            pl.lockPassword = q.get("newPassword");
            return new JSONObject().put("code", 0);
        });
        on(p, "setCertification", (q, pl) -> {
            int order = PlayerStandIn.num(q, "order", 0);
            if (order < 0 || order >= MOVIE_CERTS.length) return new JSONObject().put("status", 400);
            pl.certification.put(PlayerStandIn.num(q, "type", 0) == 1 ? "tvOrder" : "movieOrder", order);
            return PlayerStandIn.ok();
        });
    }

    private static final String MOVIES = "/storage/emulated/0/Movies";

    private static void seed(PlayerStandIn p) {
        try {
            long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
            p.posters.add(movie(101, "The Long Road", "2020", new int[]{18}, 1, "A driver crosses a continent to keep a promise.",
                    118, "PG-13", 7.6, 1280, now - 40 * day, "Mara Quinn", 1001).put("cast", cast("Leo Hart", "Sam", "Ivy Cole", "June")));
            p.posters.add(movie(102, "Glass Harbour", "2022", new int[]{53, 18}, 2, "A harbour town keeps a secret under its ice.",
                    104, "R", 6.9, 860, now - 10 * day, "Owen Reyes", 1002).put("is4k", true).put("cast", cast("Nina Frost", "Elsa", "Tom Bell", "Harbour master")));
            p.posters.add(movie(103, "Summer Field", "2018", new int[]{10751}, 1, "Three siblings build a kite for the county fair.",
                    95, "G", 7.1, 540, now - 90 * day, "Ada Lin", 1003).put("isBluRay", true).put("children", true).put("cast", cast("Max Dale", "Ben", "Lily Dale", "Rose")));
            JSONObject show = new JSONObject().put("id", 104).put("type", 3).put("name", "Night Shift").put("year", "2021")
                    .put("genres", new JSONArray().put(18)).put("area", 2).put("overview", "Nurses on the night shift of a city hospital.")
                    .put("runtime", 45).put("cert", "TV-14").put("vote", 8.2).put("votes", 2100).put("added", now - 5 * day)
                    .put("director", "Ruth Kemp").put("cast", cast("Ava Stone", "Dr. Hale", "Raj Patel", "Nurse Amir"));
            JSONArray episodes = new JSONArray();
            for (int e = 1; e <= 2; e++) {
                episodes.put(new JSONObject().put("id", 10410 + e).put("number", e).put("video", new JSONObject().put("id", 1010 + e)
                        .put("title", "Night Shift S01E0" + e).put("path", "/storage/emulated/0/TV/Night Shift/S01E0" + e + ".mkv").put("duration", 45 * 60000)));
            }
            show.put("seasons", new JSONArray().put(new JSONObject().put("id", 1041).put("number", 1)
                    .put("overview", "The first year on the ward.").put("episodes", episodes)));
            p.posters.add(show);
            p.posters.add(new JSONObject().put("id", 105).put("type", 2).put("name", "Harbour Stories").put("year", "2022")
                    .put("genres", new JSONArray()).put("area", 1).put("overview", "Two films from the same coast.").put("vote", 7.2)
                    .put("votes", 0).put("added", now - 10 * day).put("members", new JSONArray().put(101).put(102)));
            p.posters.add(new JSONObject().put("id", 106).put("type", 0).put("name", "holiday_2019.mp4").put("year", "")
                    .put("genres", new JSONArray()).put("area", 1).put("vote", 0).put("votes", 0).put("added", now - day)
                    .put("video", new JSONObject().put("id", 1006).put("path", MOVIES + "/holiday_2019.mp4").put("duration", 12 * 60000)));
            for (String k : new String[]{"posterDirectoryUrl", "language", "languageDisplayName"}) p.posterConfig.put(k, "");
            p.posterConfig.put("language", "en").put("languageDisplayName", "English").put("posterLoadMode", 0).put("displayRating", 1)
                    .put("scrapSource", 0).put("scrapSourceMovie", 0).put("scrapSourceTv", 0).put("nfoMode", 0)
                    .put("localImageSupport", true).put("autoScan", true).put("autoUpdate", true).put("sortFilter", false)
                    .put("dynamicBackgroundEnable", true).put("dynamicBackgroundShade", 40).put("dynamicBackgroundVacuity", 20)
                    .put("wallpaperMode", 0).put("posterSize", 1).put("showTitle", true).put("showLabel", true).put("showWatched", true)
                    .put("scanned", now - day);
            p.certification.put("protection", false).put("movieOrder", 2).put("tvOrder", 2);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject movie(int id, String name, String year, int[] genres, int area, String overview, int runtime,
                                    String cert, double vote, int votes, long added, String director, int videoId) throws Exception {
        return new JSONObject().put("id", id).put("type", 1).put("name", name).put("year", year).put("genres", new JSONArray(genres))
                .put("area", area).put("overview", overview).put("runtime", runtime).put("cert", cert).put("vote", vote)
                .put("votes", votes).put("added", added).put("director", director).put("video", new JSONObject().put("id", videoId)
                        .put("path", MOVIES + "/" + name + " (" + year + ").mkv").put("duration", runtime * 60000));
    }

    private static JSONArray cast(String... nameAndRole) {
        JSONArray cast = new JSONArray();
        for (int i = 0; i + 1 < nameAndRole.length; i += 2) cast.put(new JSONArray().put(nameAndRole[i]).put(nameAndRole[i + 1]));
        return cast;
    }

    private static void on(PlayerStandIn p, String method, PlayerStandIn.Route route) {
        p.on("Poster/" + method, route);
    }

    private static JSONObject config(PlayerStandIn p, String name, String value) throws Exception {
        if (name == null || value == null || !p.posterConfig.has(name)) return new JSONObject().put("status", 400);
        Object old = p.posterConfig.get(name);
        if (old instanceof Boolean) p.posterConfig.put(name, "1".equals(value) || "true".equalsIgnoreCase(value));
        else if (old instanceof Number) p.posterConfig.put(name, Long.parseLong(value));
        else p.posterConfig.put(name, value);
        return PlayerStandIn.ok();
    }

    private static JSONObject find(PlayerStandIn p, int id) {
        for (JSONObject r : p.posters) if (r.optInt("id") == id) return r;
        return null;
    }

    /** The poster and the video record for a video id (a movie's, an episode's or an unmatched file's). */
    private static JSONObject[] video(PlayerStandIn p, int videoId) throws Exception {
        for (JSONObject r : p.posters) {
            JSONObject v = r.optJSONObject("video");
            if (v != null && v.getInt("id") == videoId) return new JSONObject[]{r, v};
            for (int i = 0; r.has("seasons") && i < r.getJSONArray("seasons").length(); i++) {
                JSONArray episodes = r.getJSONArray("seasons").getJSONObject(i).getJSONArray("episodes");
                for (int e = 0; e < episodes.length(); e++) {
                    v = episodes.getJSONObject(e).getJSONObject("video");
                    if (v.getInt("id") == videoId) return new JSONObject[]{r, v};
                }
            }
        }
        return null;
    }

    /** Category codes of the wall: 1 favourites, 2 watched, 3 collections, 4 TV, 5 Blu-ray, 6 4K, 7 3D,
     * 8 for children, 9 recently added, 10 not watched, 11 not matched, 12 movies, 0 and others all. */
    private static List<JSONObject> category(PlayerStandIn p, int type) throws Exception {
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject r : p.posters) {
            int t = r.getInt("type");
            boolean titled = t == 1 || t == 3;
            boolean in;
            switch (type) {
                case 1: in = r.optBoolean("favor"); break;
                case 2: in = r.optBoolean("watched"); break;
                case 3: in = t == 2; break;
                case 4: in = t == 3; break;
                case 5: in = titled && r.optBoolean("isBluRay"); break;
                case 6: in = titled && r.optBoolean("is4k"); break;
                case 7: in = titled && r.optBoolean("is3d"); break;
                case 8: in = titled && r.optBoolean("children"); break;
                case 10: in = titled && !r.optBoolean("watched"); break;
                case 11: in = t == 0; break;
                case 12: in = t == 1; break;
                default: in = titled;
            }
            if (in) hits.add(r);
        }
        if (type == 2) hits.sort(Comparator.comparingLong(r -> -r.optLong("lastWatch")));
        else if (type == 9) hits.sort(Comparator.comparingLong(r -> -r.optLong("added")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : hits) out.add(aggregation(p, r, false));
        return out;
    }

    private static void sort(List<JSONObject> list, int sort) {
        if (sort == 0) list.sort(Comparator.comparing(r -> r.optString("name")));
        if (sort == 1) list.sort(Comparator.comparingLong(r -> -r.optLong("added")));
        if (sort == 2) list.sort(Comparator.comparingDouble(r -> -r.optDouble("vote")));
        if (sort == 3) list.sort(Comparator.comparing(r -> r.optString("year"), Comparator.reverseOrder()));
    }

    /** A poster as the app's Aggregation reads it; with children, the videos (movies) or seasons (shows). */
    private static JSONObject aggregation(PlayerStandIn p, JSONObject r, boolean children) throws Exception {
        int type = r.getInt("type");
        JSONObject v = r.optJSONObject("video");
        boolean locked = p.certification.getBoolean("protection") && !r.optBoolean("children") && type != 0;
        JSONObject a = new JSONObject().put("id", r.getInt("id")).put("parentId", 0).put("collectionId", 0)
                .put("aggregationId", v != null ? v.getInt("id") : r.getInt("id")).put("type", type)
                .put("favor", r.optBoolean("favor")).put("lock", locked).put("voteAverage", r.optDouble("vote", 0))
                .put("name", r.getString("name")).put("isBluRay", r.optBoolean("isBluRay")).put("is3d", r.optBoolean("is3d"))
                .put("is4k", r.optBoolean("is4k")).put("aggregation", type == 0 ? videoInfo(r, v) : info(r));
        JSONArray kids = new JSONArray();
        if (children && v != null && type != 0) kids.put(videoAggregation(r, v, r.getInt("id")));
        if (children && type == 3) {
            for (int i = 0; i < r.getJSONArray("seasons").length(); i++) kids.put(season(p, r, r.getJSONArray("seasons").getJSONObject(i)));
        }
        return a.put("aggregations", kids);
    }

    private static JSONObject info(JSONObject r) throws Exception {
        JSONObject info = new JSONObject().put("overview", r.optString("overview"));
        if (r.getInt("type") == 1) {
            info.put("releaseDate", r.getString("year") + "-01-01").put("runtime", r.getInt("runtime")).put("certification", r.getString("cert"));
        } else if (r.getInt("type") == 3) {
            info.put("firstAirDate", r.getString("year") + "-09-01").put("episodeRunTimes", String.valueOf(r.getInt("runtime")))
                    .put("certification", r.getString("cert"));
        }
        return info;
    }

    /** A season (type 4) with its episodes (type 5), each holding its video (type 0). */
    private static JSONObject season(PlayerStandIn p, JSONObject show, JSONObject season) throws Exception {
        JSONArray episodes = new JSONArray();
        JSONArray list = season.getJSONArray("episodes");
        for (int e = 0; e < list.length(); e++) {
            JSONObject ep = list.getJSONObject(e);
            episodes.put(new JSONObject().put("id", ep.getInt("id")).put("parentId", season.getInt("id")).put("aggregationId", ep.getInt("id"))
                    .put("type", 5).put("name", "Episode " + ep.getInt("number")).put("voteAverage", show.getDouble("vote"))
                    .put("aggregation", new JSONObject().put("episodeNumber", ep.getInt("number")))
                    .put("aggregations", new JSONArray().put(videoAggregation(show, ep.getJSONObject("video"), ep.getInt("id")))));
        }
        return new JSONObject().put("id", season.getInt("id")).put("parentId", show.getInt("id")).put("aggregationId", season.getInt("id"))
                .put("type", 4).put("name", "Season " + season.getInt("number")).put("favor", show.optBoolean("favor"))
                .put("lock", p.certification.getBoolean("protection")).put("voteAverage", show.getDouble("vote"))
                .put("aggregation", new JSONObject().put("overview", season.getString("overview"))).put("aggregations", episodes);
    }

    private static JSONObject videoAggregation(JSONObject r, JSONObject v, int parent) throws Exception {
        return new JSONObject().put("id", v.getInt("id") + 1000).put("parentId", parent).put("aggregationId", v.getInt("id")).put("type", 0)
                .put("name", fileName(v)).put("aggregation", videoInfo(r, v)).put("aggregations", new JSONArray());
    }

    private static JSONObject videoInfo(JSONObject r, JSONObject v) throws Exception {
        return new JSONObject().put("id", v.getInt("id")).put("deviceId", 1).put("uri", v.getString("path")).put("types", 0)
                .put("aggregationId", r.getInt("id")).put("addedTime", r.optLong("added")).put("lastWatchTime", v.optLong("lastWatch", -1))
                .put("playPoint", 0).put("duration", v.getInt("duration")).put("state", r.getInt("type") == 0 ? 0 : 1)
                .put("name", fileName(v)).put("modifiedTime", r.optLong("added")).put("displayPath", v.getString("path"))
                .put("mediaInfos", "").put("medias", new JSONArray());
    }

    private static String fileName(JSONObject v) throws Exception {
        String path = v.getString("path");
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static JSONObject member(JSONObject aggregation, JSONObject r) throws Exception {
        return new JSONObject().put("aggregation", aggregation).put("runtime", r.optInt("runtime"))
                .put("country", AREAS[r.optInt("area", 1) - 1][0]).put("certification", r.optString("cert")).put("genres", "");
    }

    private static JSONObject person(String name, String character) throws Exception {
        return new JSONObject().put("name", name).put("character", character).put("profilePath", "/people/" + name.replace(' ', '_') + ".jpg")
                .put("dataType", 0);
    }

    private static JSONArray certs(String[][] certs) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < certs.length; i++) out.put(new JSONObject().put("order", i).put("certification", certs[i][0]).put("meaning", certs[i][1]));
        return out;
    }

    private static int matched(PlayerStandIn p) throws Exception {
        int n = 0;
        for (JSONObject r : p.posters) if (r.getInt("type") != 0) n++;
        return n;
    }

    private static JSONObject source(PlayerStandIn p) throws Exception {
        return new JSONObject().put("id", 1).put("name", "Movies").put("matchedCount", matched(p)).put("connect", true)
                .put("exist", true).put("url", MOVIES).put("scanState", 0).put("scanStatus", 0).put("videos", "").put("blacklist", "");
    }
}
