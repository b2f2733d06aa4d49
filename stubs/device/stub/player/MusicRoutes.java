package stub.player;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the media player's stand-in (tests only): the music player (/…MusicControl/v2, every prefix):
 * playback state and queue, the library (songs, albums, artists, folders, favourites, song lists), search,
 * volume, power options and sleep timer, inputs and outputs, cover images and lyrics. Positions run on
 * while playing; every answer is computed from the state on PlayerStandIn.
 */
final class MusicRoutes {

    private static final String PATH = "/SelnoliaMusicControl/v2";
    private static final String[] SEARCH_TITLES = {"Tracks", "Artists", "Albums", "Playlists"};

    private MusicRoutes() {
    }

    static void install(PlayerStandIn p) {
        seed(p);

        // Playback.
        on(p, "getState", (q, pl) -> state(pl));
        on(p, "playOrPause", (q, pl) -> {
            setPlaying(pl, !pl.playing);
            return PlayerStandIn.ok();
        });
        on(p, "playNext", (q, pl) -> step(pl, 1));
        on(p, "playLast", (q, pl) -> step(pl, -1));
        on(p, "seekTo", (q, pl) -> {
            tick(pl);
            JSONObject song = current(pl);
            if (song != null) setPosition(pl, Math.max(0, Math.min(song.getInt("duration"), PlayerStandIn.num(q, "time", 0))));
            return PlayerStandIn.ok();
        });
        on(p, "setLoopMode", (q, pl) -> {
            pl.loopMode = PlayerStandIn.num(q, "loop", 0);
            return PlayerStandIn.ok();
        });
        on(p, "getEffects", (q, pl) -> PlayerStandIn.ok().put("index", pl.effect));
        on(p, "setEffect", (q, pl) -> {
            pl.effect = PlayerStandIn.num(q, "effect", pl.effect);
            return PlayerStandIn.ok();
        });

        // The queue.
        on(p, "getPlayQueue", (q, pl) -> PlayerStandIn.list(0, musics(pl, pl.queue), q).put("canAddPlaylist", !pl.queue.isEmpty()));
        on(p, "getPlayQueueTab", (q, pl) -> new JSONObject().put("data",
                new JSONArray().put(new JSONObject().put("title", "Play queue").put("fileName", ""))));
        on(p, "playQueueMusic", (q, pl) -> play(pl, new ArrayList<>(pl.queue), PlayerStandIn.num(q, "trackIndex", 0)));
        on(p, "removePlayQueue", (q, pl) -> {
            int at = pl.queue.indexOf((long) PlayerStandIn.num(q, "id", -1));
            if (at >= 0) {
                pl.queue.remove(at);
                if (at < pl.queueIndex) pl.queueIndex--;
                else if (at == pl.queueIndex) play(pl, new ArrayList<>(pl.queue), Math.min(at, pl.queue.size() - 1));
            }
            return PlayerStandIn.ok();
        });
        on(p, "removeAllPlayQueue", (q, pl) -> play(pl, new ArrayList<>(), -1));
        on(p, "playQueueDragSort", (q, pl) -> {
            int from = PlayerStandIn.num(q, "fromIndex", -1), to = PlayerStandIn.num(q, "toIndex", -1);
            if (from >= 0 && from < pl.queue.size() && to >= 0 && to < pl.queue.size()) {
                Long playingId = pl.queueIndex >= 0 ? pl.queue.get(pl.queueIndex) : null;
                pl.queue.add(to, pl.queue.remove(from));
                if (playingId != null) pl.queueIndex = pl.queue.indexOf(playingId);
            }
            return PlayerStandIn.ok();
        });
        on(p, "nextPlay", (q, pl) -> {
            long id = PlayerStandIn.num(q, "id", -1);
            if (song(pl, id) != null) pl.queue.add(pl.queueIndex + 1, id);
            return PlayerStandIn.ok();
        });
        on(p, "addAndPlay", (q, pl) -> {
            long id = PlayerStandIn.num(q, "id", -1);
            if (song(pl, id) == null) return new JSONObject().put("status", 404);
            List<Long> ids = new ArrayList<>(pl.queue);
            ids.add(pl.queueIndex + 1, id);
            play(pl, ids, pl.queueIndex + 1);
            return PlayerStandIn.ok();
        });
        // type: 0 queue, 1 favourites, 2 all songs, 3 artist, 4 album, 5 song list, 6 folder, 8 recent,
        // 9 one song; musicId is the song to start from.
        on(p, "playMusic", (q, pl) -> {
            int type = PlayerStandIn.num(q, "type", 2), id = PlayerStandIn.num(q, "id", -1);
            long musicId = PlayerStandIn.num(q, "musicId", 0);
            List<Long> ids = new ArrayList<>();
            for (JSONObject s : context(pl, type, id, musicId)) ids.add(s.getLong("id"));
            return play(pl, ids, Math.max(0, ids.indexOf(musicId)));
        });

        // The library.
        on(p, "getSingleMusics", (q, pl) -> PlayerStandIn.list(0, musics(pl, pl.songs), q));
        on(p, "getSongs", (q, pl) -> {
            JSONObject s = song(pl, PlayerStandIn.num(q, "id", -1));
            return s == null ? new JSONArray() : new JSONArray().put(music(pl, s));
        });
        on(p, "getAlbums", (q, pl) -> {
            List<JSONObject> all = new ArrayList<>();
            for (long id : pl.albums.keySet()) all.add(album(pl, id));
            return PlayerStandIn.list(0, all, q);
        });
        on(p, "getArtists", (q, pl) -> {
            List<JSONObject> all = new ArrayList<>();
            for (long id : pl.artists.keySet()) all.add(artist(pl, id));
            return PlayerStandIn.list(0, all, q);
        });
        on(p, "getAlbumMusics", (q, pl) -> PlayerStandIn.list(PlayerStandIn.num(q, "id", 0),
                musics(pl, context(pl, 4, PlayerStandIn.num(q, "id", -1), 0)), q));
        on(p, "getArtistMusics", (q, pl) -> PlayerStandIn.list(PlayerStandIn.num(q, "id", 0),
                musics(pl, context(pl, 3, PlayerStandIn.num(q, "id", -1), 0)), q));
        on(p, "getArtistAlbums", (q, pl) -> {
            long artistId = PlayerStandIn.num(q, "id", -1);
            List<JSONObject> all = new ArrayList<>();
            for (long id : pl.albums.keySet()) {
                JSONObject a = album(pl, id);
                if (a.getLong("artistId") == artistId) all.add(a);
            }
            return PlayerStandIn.list((int) artistId, all, q);
        });
        on(p, "getRecentlyPlayMusics", (q, pl) -> PlayerStandIn.list(0, musics(pl, context(pl, 8, 0, 0)), q));
        on(p, "getYearsList", (q, pl) -> {
            List<JSONObject> years = new ArrayList<>();
            for (JSONObject s : pl.songs) {
                boolean seen = false;
                for (JSONObject y : years) seen |= y.getString("title").equals(s.getString("date"));
                if (!seen) years.add(new JSONObject().put("id", Integer.parseInt(s.getString("date")))
                        .put("title", s.getString("date")).put("subtitle", ""));
            }
            return PlayerStandIn.list(0, years, q);
        });
        // The filters of the library: its songs' genres, numbered in the order they first come.
        on(p, "getSingleFilterList", (q, pl) -> {
            JSONArray genres = new JSONArray();
            List<String> names = new ArrayList<>();
            for (JSONObject s : pl.songs) {
                String genre = s.getString("genreName");
                if (names.contains(genre)) continue;
                names.add(genre);
                genres.put(new JSONObject().put("typeID", names.size()).put("name", genre).put("realName", genre));
            }
            return new JSONArray().put(new JSONObject().put("key", "genres").put("name", "Genres").put("data", genres));
        });
        on(p, "getFavorites", (q, pl) -> PlayerStandIn.list(0, musics(pl, context(pl, 1, 0, 0)), q));
        on(p, "getFavoriteAlbums", (q, pl) -> {
            List<JSONObject> all = new ArrayList<>();
            for (long id : pl.favouriteAlbums) all.add(album(pl, id));
            return PlayerStandIn.list(0, all, q);
        });
        on(p, "getFavoriteArtists", (q, pl) -> {
            List<JSONObject> all = new ArrayList<>();
            for (long id : pl.favouriteArtists) all.add(artist(pl, id));
            return PlayerStandIn.list(0, all, q);
        });
        on(p, "favor", (q, pl) -> {
            mark(pl.favourites, PlayerStandIn.num(q, "id", -1), PlayerStandIn.flag(q, "favor"));
            return PlayerStandIn.ok();
        });
        on(p, "favorAlbum", (q, pl) -> {
            long id = PlayerStandIn.num(q, "id", -1);
            mark(pl.favouriteAlbums, id, PlayerStandIn.flag(q, "favor"));
            return pl.albums.containsKey(id) ? album(pl, id) : new JSONObject();
        });
        on(p, "favorArtist", (q, pl) -> {
            mark(pl.favouriteArtists, PlayerStandIn.num(q, "id", -1), PlayerStandIn.flag(q, "favor"));
            return PlayerStandIn.ok();
        });
        on(p, "getMusicPlayerMyPageInfo", (q, pl) -> new JSONObject().put("recntlyPlayedCount", pl.recent.size())
                .put("playlistCount", pl.songLists.size()).put("favoriteTrackCount", pl.favourites.size())
                .put("favoriteArtistCount", pl.favouriteArtists.size()).put("favoriteAlbumCount", pl.favouriteAlbums.size())
                .put("recenltPlayMusics", new JSONArray(musics(pl, context(pl, 8, 0, 0)))));
        on(p, "getDetail", (q, pl) -> {
            JSONObject s = song(pl, PlayerStandIn.num(q, "id", -1));
            if (s == null) return new JSONObject().put("status", 404);
            return new JSONObject().put("genre", s.getString("genreName")).put("publishTime", s.getString("date"))
                    .put("recordCompany", "Stand-in Records").put("album", s.getString("album"))
                    .put("numberOfChannels", s.getInt("channels")).put("samplingRate", s.getString("sampleRate"))
                    .put("bitRate", s.getString("bitrate")).put("fileSize", s.getString("fileSize"))
                    .put("filePath", s.getString("uri")).put("artist", artist(pl, s.getLong("artistId")));
        });
        on(p, "isList", (q, pl) -> PlayerStandIn.ok().put("msg", "").put("data", false));
        // The optional features the app asks about that these routes answer (queue and list drag, years, clear queue).
        on(p, "getDeviceSupportedFeatures", (q, pl) -> PlayerStandIn.ok().put("data", new JSONArray()
                .put("isDropQueueList").put("DropPlayList").put("getYearsList").put("removeAllPlayQueue")));
        on(p, "getSignature", (q, pl) -> PlayerStandIn.ok().put("signature", signature(pl)));
        on(p, "getHistoryMusicIsMQA", (q, pl) -> {
            JSONObject s = song(pl, PlayerStandIn.num(q, "id", -1));
            return PlayerStandIn.ok().put("music", s == null ? "" : music(pl, s).toString());
        });

        // Folders the player scans for music.
        on(p, "getFolders", (q, pl) -> {
            JSONArray all = new JSONArray();
            for (JSONObject f : pl.musicFolders) all.put(folder(pl, f));
            return all;
        });
        on(p, "getFolderMusics", (q, pl) -> PlayerStandIn.list(PlayerStandIn.num(q, "id", 0),
                musics(pl, context(pl, 6, PlayerStandIn.num(q, "id", -1), 0)), q));
        on(p, "addFolder", (q, pl) -> {
            String url = q.getOrDefault("url", "");
            for (JSONObject f : pl.musicFolders) {
                if (f.getString("url").equals(url)) return new JSONObject().put("status", 1).put("msg", "exists").put("data", JSONObject.NULL);
            }
            int id = 1;
            for (JSONObject f : pl.musicFolders) id = Math.max(id, f.getInt("id") + 1);
            JSONObject f = new JSONObject().put("id", id).put("url", url)
                    .put("name", url.substring(url.replaceAll("/+$", "").lastIndexOf('/') + 1)).put("scanStatus", 0);
            pl.musicFolders.add(f);
            return new JSONObject().put("status", 0).put("msg", "").put("data", folder(pl, f));
        });
        on(p, "deleteFolder", (q, pl) -> {
            boolean removed = pl.musicFolders.removeIf(f -> f.optInt("id") == PlayerStandIn.num(q, "id", -1));
            return new JSONObject().put("status", removed ? 200 : 404);
        });
        on(p, "scanFolder", (q, pl) -> scan(pl, PlayerStandIn.num(q, "id", -1), 2));
        on(p, "cancelScan", (q, pl) -> scan(pl, PlayerStandIn.num(q, "id", -1), 0));
        on(p, "getScrapInfo", (q, pl) -> {
            JSONObject scanned = null;
            for (JSONObject f : pl.musicFolders) if (f.getInt("scanStatus") == 2) scanned = f;
            int n = pl.songs.size();
            return new JSONObject().put("isScrapping", false).put("folder", scanned == null ? JSONObject.NULL : folder(pl, scanned))
                    .put("scanProgress", 1).put("recogniseProgress", 1).put("matchProgress", 1).put("fileNumber", n)
                    .put("audioNumber", n).put("recogniseNumber", n).put("matchedNumber", n).put("matchSuccessNumber", n);
        });

        // Song lists.
        for (String name : new String[]{"getSongLists", "getSongListsV2"}) {
            on(p, name, (q, pl) -> {
                JSONArray all = new JSONArray();
                for (JSONObject l : pl.songLists) all.put(songList(l));
                return all;
            });
        }
        on(p, "getSongListMusics", (q, pl) -> PlayerStandIn.list(PlayerStandIn.num(q, "id", 0),
                musics(pl, context(pl, 5, PlayerStandIn.num(q, "id", -1), 0)), q));
        on(p, "addSongList", (q, pl) -> {
            String name = q.getOrDefault("name", "").trim();
            if (name.isEmpty() || songList(pl, name) != null) return new JSONObject().put("status", 1).put("msg", "exists").put("data", JSONObject.NULL);
            return new JSONObject().put("status", 0).put("msg", "").put("data", songList(newSongList(pl, name)));
        });
        on(p, "renameSongList", (q, pl) -> {
            JSONObject l = songList(pl, PlayerStandIn.num(q, "id", -1));
            String name = q.getOrDefault("name", "").trim();
            if (l == null || name.isEmpty()) return new JSONObject().put("code", -1);
            if (songList(pl, name) != null) return new JSONObject().put("code", -2);
            l.put("name", name);
            return new JSONObject().put("code", 0);
        });
        on(p, "deleteSongList", (q, pl) -> new JSONObject().put("status",
                pl.songLists.remove(songList(pl, PlayerStandIn.num(q, "id", -1))) ? 200 : 404));
        on(p, "addAudioToSongList", (q, pl) -> addToList(pl, PlayerStandIn.num(q, "songListId", -1),
                context(pl, 9, 0, PlayerStandIn.num(q, "id", -1))));
        on(p, "addAlbumToSongList", (q, pl) -> addToList(pl, PlayerStandIn.num(q, "songListId", -1),
                context(pl, 4, PlayerStandIn.num(q, "id", -1), 0)));
        on(p, "addArtistToSongList", (q, pl) -> addToList(pl, PlayerStandIn.num(q, "songListId", -1),
                context(pl, 3, PlayerStandIn.num(q, "id", -1), 0)));
        on(p, "addPlayQueueToSongList", (q, pl) -> addToList(pl, PlayerStandIn.num(q, "songListId", -1), context(pl, 0, 0, 0)));
        on(p, "addToSongList", (q, pl) -> addToList(pl, PlayerStandIn.num(q, "songListId", -1),
                context(pl, 9, 0, PlayerStandIn.num(q, "musicId", -1))));
        on(p, "addToNewSongList", (q, pl) -> {
            String name = q.getOrDefault("name", "").trim();
            JSONObject l = songList(pl, name) != null ? songList(pl, name) : newSongList(pl, name);
            return addToList(pl, l.getLong("id"), context(pl, 9, 0, PlayerStandIn.num(q, "musicId", -1)));
        });
        on(p, "removeSongFromSongList", (q, pl) -> {
            JSONObject l = songList(pl, PlayerStandIn.num(q, "sheetId", -1));
            if (l != null) remove(l.getJSONArray("songs"), PlayerStandIn.num(q, "audioId", -1));
            return PlayerStandIn.ok();
        });
        on(p, "playListDragSort", (q, pl) -> {
            JSONObject l = songList(pl, PlayerStandIn.num(q, "songListId", -1));
            int from = PlayerStandIn.num(q, "fromIndex", -1), to = PlayerStandIn.num(q, "toIndex", -1);
            if (l != null) {
                List<Long> ids = ids(l.getJSONArray("songs"));
                if (from >= 0 && from < ids.size() && to >= 0 && to < ids.size()) ids.add(to, ids.remove(from));
                l.put("songs", new JSONArray(ids));
            }
            return PlayerStandIn.ok();
        });

        // Search in the library.
        for (String v : new String[]{"", "V2"}) {
            on(p, "searchMusic" + v, (q, pl) -> search(pl, q, 0));
            on(p, "searchArtist" + v, (q, pl) -> search(pl, q, 1));
            on(p, "searchAlbum" + v, (q, pl) -> search(pl, q, 2));
        }
        // The player's own library, then each asked service (tags=a,b,...) that the player has.
        on(p, "getSearchMusicPlatformList", (q, pl) -> {
            JSONArray data = new JSONArray().put(new JSONObject().put("tag", "local").put("title", pl.name).put("iconUrl", "")
                    .put("fromType", 0).put("choose", true));
            for (String tag : q.getOrDefault("tags", "").split(",")) {
                if (pl.services.containsKey(tag)) {
                    data.put(new JSONObject().put("tag", tag).put("title", pl.services.get(tag)).put("iconUrl", "").put("fromType", 0).put("choose", true));
                }
            }
            return new JSONObject().put("status", 200).put("data", data);
        });
        on(p, "getSearchContentTypeList", (q, pl) -> {
            JSONArray types = new JSONArray();
            if (q.getOrDefault("tags", "local").contains("local")) {
                for (int t = 0; t < 3; t++) types.put(new JSONObject().put("searchType", t).put("title", SEARCH_TITLES[t]));
            }
            return PlayerStandIn.ok().put("data", types);
        });
        on(p, "searchPlatformContentByType", (q, pl) -> {
            JSONArray data = new JSONArray();
            int type = PlayerStandIn.num(q, "searchType", 0);
            if ("local".equals(q.get("tags")) && type < 3) {
                Map<String, String> sq = new java.util.HashMap<>(q);
                sq.put("key", q.getOrDefault("keyword", ""));
                JSONArray hits = search(pl, sq, type).getJSONArray("array");
                for (int i = 0; i < hits.length(); i++) {
                    JSONObject r = hits.getJSONObject(i).getJSONObject("result");
                    String field = type == 0 ? "audio" : type == 1 ? "artist" : "album";
                    long imageId = type == 0 ? r.getLong("albumId") : r.getLong("id");
                    data.put(new JSONObject().put("fromType", 0).put("searchType", type)
                            .put("localResult", new JSONObject().put(field, hits.getJSONObject(i)))
                            .put("resultJson", r.toString()).put("title", r.optString("title", r.optString("name")))
                            .put("subtitle", r.optString("artist")).put("iconUrl", "")
                            .put("albumUrl", image(type == 1 ? 2 : 1, imageId)));
                }
            }
            return PlayerStandIn.ok().put("data", data);
        });

        // The phone's own songs: the phone serves them (requestIp is its server's address) and the player streams
        // one (playPath) or, with no path, the phone's whole list.
        on(p, "isSupportPhoneLocalMusic", (q, pl) -> PlayerStandIn.ok());
        on(p, "playControlDeviceMusic", (q, pl) -> {
            String phone = q.getOrDefault("requestIp", "");
            if (!phone.startsWith("http")) return new JSONObject().put("status", 400);
            String path = q.getOrDefault("playPath", "");
            play(pl, new ArrayList<>(), -1);
            pl.phoneMusic = phone + (path.isEmpty() ? "getPhoneLocalMusic" : "phoneMusic/" + java.net.URLEncoder.encode(path, "UTF-8"));
            pl.playing = true;
            return PlayerStandIn.ok();
        });

        // Volume, power, inputs and outputs.
        on(p, "getSoundVolume", (q, pl) -> PlayerStandIn.ok().put("current", pl.volume).put("max", pl.maxVolume));
        on(p, "setSoundVolume", (q, pl) -> volume(pl, PlayerStandIn.num(q, "index", PlayerStandIn.num(q, "volume", pl.volume))));
        on(p, "setDevicesVolume", (q, pl) -> volume(pl, PlayerStandIn.num(q, "volume", pl.volume)));
        on(p, "getPowerOption", (q, pl) -> {
            JSONArray data = new JSONArray();
            String[][] options = {{"standby", "Standby"}, {"reboot", "Reboot"}, {"poweroff", "Power off"},
                    {"timeshutdown", "Sleep timer"}, {"screen", "Screen off"}};
            for (String[] o : options) data.put(new JSONObject().put("tag", o[0]).put("name", o[1]));
            return PlayerStandIn.ok().put("data", data);
        });
        on(p, "setPowerOption", (q, pl) -> {
            pl.power = q.getOrDefault("tag", pl.power);
            return PlayerStandIn.ok();
        });
        on(p, "getTimePowerOff", (q, pl) -> {
            long left = pl.powerOffAt == 0 ? 0 : pl.powerOffAt - System.currentTimeMillis();
            if (pl.powerOffAt != 0 && left <= 0) {
                pl.power = "poweroff";
                pl.powerOffAt = 0;
            }
            JSONArray data = new JSONArray();
            int[] minutes = {0, 30, 60, 90};
            for (int i = 0; i < minutes.length; i++) {
                data.put(new JSONObject().put("index", i).put("name", i == 0 ? "Off" : minutes[i] + " minutes").put("time", minutes[i] * 60));
            }
            data.put(new JSONObject().put("index", minutes.length).put("name", "Custom").put("time", 0).put("isCustom", true));
            String time = left <= 0 ? "" : String.format(Locale.ROOT, "%02d:%02d:%02d", left / 3600000, left / 60000 % 60, left / 1000 % 60);
            return PlayerStandIn.ok().put("time", time).put("data", data);
        });
        on(p, "setTimePowerOff", (q, pl) -> {
            int seconds = PlayerStandIn.num(q, "time", 0);
            pl.powerOffAt = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0;
            return PlayerStandIn.ok();
        });
        on(p, "getInputAndOutputList", (q, pl) -> sources(pl));
        on(p, "setInputList", (q, pl) -> {
            pl.inputIndex = Math.max(0, Math.min(INPUTS.length - 1, PlayerStandIn.num(q, "index", pl.inputIndex)));
            return sources(pl);
        });
        on(p, "setOutInputList", (q, pl) -> {
            int index = PlayerStandIn.num(q, "index", pl.outputIndex);
            if (index >= 0 && index < OUTPUTS.length && !"USB".equals(OUTPUTS[index][0])) pl.outputIndex = index;
            return sources(pl);
        });
        on(p, "renameInputListItem", (q, pl) -> {
            for (int i = 0; i < INPUTS.length; i++) {
                if (INPUTS[i][0].equals(q.get("tag"))) pl.inputNames.set(i, q.getOrDefault("displayTitle", INPUTS[i][1]));
            }
            return PlayerStandIn.ok();
        });

        // Cover images (type 1 album, 2 artist, any other: the song's album) and lyrics (LRC text).
        on(p, "getImage", (q, pl) -> {
            int type = PlayerStandIn.num(q, "type", 0);
            long id = PlayerStandIn.num(q, "id", 0);
            if (type != 1 && type != 2) {
                JSONObject s = song(pl, id);
                id = s == null ? id : s.getLong("albumId");
                type = 1;
            }
            return PlayerStandIn.png(64, 64, PlayerStandIn.colour(id * 10 + type));
        });
        on(p, "getLyric", (q, pl) -> {
            JSONObject s = song(pl, PlayerStandIn.num(q, "id", -1));
            if (s == null) return "";
            StringBuilder lrc = new StringBuilder("[ti:" + s.getString("title") + "]\n[ar:" + s.getString("artist") + "]\n");
            String[] words = (s.getString("title") + " by " + s.getString("artist") + " from " + s.getString("album")).split(" ");
            for (int i = 0; i < words.length; i++) {
                int at = i * s.getInt("duration") / words.length / 10;
                lrc.append(String.format(Locale.ROOT, "[%02d:%02d.%02d]%s\n", at / 6000, at / 100 % 60, at % 100, words[i]));
            }
            return lrc.toString();
        });
        // A lyrics search: the songs whose title holds the searched title, as candidates (song, singer).
        on(p, "searchSongLyrics", (q, pl) -> {
            JSONArray found = new JSONArray();
            String title = q.getOrDefault("audioTitle", "").toLowerCase(Locale.ROOT);
            for (JSONObject s : pl.songs) {
                if (s.getString("title").toLowerCase(Locale.ROOT).contains(title)) found.put(new JSONObject().put("song", s.getString("title")).put("singer", s.getString("artist")));
            }
            return new JSONObject().put("lyricsResult", found).put("selectIndex", 0);
        });
    }

    private static final String[][] INPUTS = {{"player", "Music player"}, {"optical", "Optical"}, {"coaxial", "Coaxial"}, {"bluetooth", "Bluetooth"}};
    private static final String[][] OUTPUTS = {{"HDMI", "HDMI"}, {"SPDIF", "Optical / Coaxial"}, {"USB", "USB DAC"}};

    /** The tag of the current input ("player" is the player's own music). */
    static String inputTag(PlayerStandIn p) {
        return INPUTS[p.inputIndex][0];
    }

    private static void seed(PlayerStandIn p) {
        p.artists.put(1L, "Anna Vale");
        p.artists.put(2L, "The Quiet Hours");
        p.albums.put(1L, "Northern Lights");
        p.albums.put(2L, "Low Tide");
        p.albums.put(3L, "Paper Moons");
        Object[][] rows = {
                {"Aurora", 1L, 1L, 214000, "2019", "Pop"}, {"Polar Night", 1L, 1L, 187000, "2019", "Pop"},
                {"Midnight Sun", 1L, 1L, 241000, "2019", "Pop"}, {"Low Tide", 2L, 2L, 199000, "2021", "Folk"},
                {"Harbour", 2L, 2L, 226000, "2021", "Folk"}, {"Paper Moon", 3L, 2L, 175000, "2023", "Jazz"}};
        for (int i = 0; i < rows.length; i++) {
            Object[] r = rows[i];
            long albumId = (Long) r[1], artistId = (Long) r[2];
            int number = 1;
            for (JSONObject s : p.songs) if (s.optLong("albumId") == albumId) number++;
            try {
                p.songs.add(new JSONObject().put("id", i + 1).put("title", r[0]).put("album", p.albums.get(albumId))
                        .put("albumId", albumId).put("artist", p.artists.get(artistId)).put("artistId", artistId)
                        .put("artistIds", String.valueOf(artistId)).put("duration", r[3]).put("number", number)
                        .put("date", r[4]).put("genreName", r[5]).put("type", 1).put("audioType", 0)
                        .put("uri", "/storage/emulated/0/Music/" + p.albums.get(albumId) + "/" + number + " " + r[0] + ".flac")
                        .put("extension", "flac").put("codec", "FLAC").put("sampleRate", "44.1 kHz").put("sampleRateNumber", 44100)
                        .put("bits", "16").put("bitrate", "900 kbps").put("channels", 2).put("isLossless", true)
                        .put("fileSize", ((int) r[3] / 1000 * 110 / 1000.0) + " MB"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        p.favourites.add(1L);
        p.favourites.add(5L);
        p.favouriteAlbums.add(2L);
        p.favouriteArtists.add(1L);
        try {
            p.songLists.add(new JSONObject().put("id", 1).put("name", "Evening").put("songs", new JSONArray().put(2).put(4).put(6)));
            p.musicFolders.add(new JSONObject().put("id", 1).put("url", "/storage/emulated/0/Music").put("name", "Music").put("scanStatus", 0));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (String[] input : INPUTS) p.inputNames.add(input[1]);
        p.queue.add(1L);
        p.queue.add(2L);
        p.queue.add(3L);
        p.queueIndex = 0;
    }

    private static void on(PlayerStandIn p, String method, PlayerStandIn.Route route) {
        p.on("MusicControl/" + method, route);
    }

    static JSONObject song(PlayerStandIn p, long id) {
        for (JSONObject s : p.songs) if (s.optLong("id") == id) return s;
        return null;
    }

    /** The song as the app's Music bean reads it, with its favourite flag. */
    static JSONObject music(PlayerStandIn p, JSONObject s) throws Exception {
        return PlayerStandIn.copy(s).put("favor", p.favourites.contains(s.getLong("id")));
    }

    private static List<JSONObject> musics(PlayerStandIn p, Collection<?> songsOrIds) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : songsOrIds) {
            JSONObject s = o instanceof JSONObject ? (JSONObject) o : song(p, ((Number) o).longValue());
            if (s != null) out.add(music(p, s));
        }
        return out;
    }

    /** The songs of a play context (see playMusic); type 9 is the one song musicId. */
    private static List<JSONObject> context(PlayerStandIn p, int type, long id, long musicId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        List<Long> ids = null;
        switch (type) {
            case 0:
                ids = p.queue;
                break;
            case 1:
                ids = new ArrayList<>(p.favourites);
                break;
            case 5:
                JSONObject l = songList(p, id);
                ids = l == null ? new ArrayList<>() : ids(l.getJSONArray("songs"));
                break;
            case 8:
                ids = p.recent;
                break;
            case 9:
                ids = List.of(musicId);
                break;
            default:
                for (JSONObject s : p.songs) {
                    boolean in = type == 3 ? s.getLong("artistId") == id : type == 4 ? s.getLong("albumId") == id
                            : type == 6 ? folderHas(p, id, s) : type == 11 ? s.getString("date").equals(String.valueOf(id)) : true;
                    if (in) out.add(s);
                }
        }
        if (ids != null) {
            for (long i : ids) if (song(p, i) != null) out.add(song(p, i));
        }
        return out;
    }

    private static boolean folderHas(PlayerStandIn p, long folderId, JSONObject s) throws Exception {
        for (JSONObject f : p.musicFolders) {
            if (f.getLong("id") == folderId) return s.getString("uri").startsWith(f.getString("url"));
        }
        return false;
    }

    static JSONObject album(PlayerStandIn p, long id) throws Exception {
        int count = 0;
        JSONObject first = null;
        for (JSONObject s : p.songs) {
            if (s.getLong("albumId") == id) {
                count++;
                if (first == null) first = s;
            }
        }
        return new JSONObject().put("id", id).put("name", p.albums.get(id)).put("artist", first == null ? "" : first.getString("artist"))
                .put("artistId", first == null ? 0 : first.getLong("artistId")).put("count", count)
                .put("pubDate", first == null ? "" : first.getString("date")).put("favor", p.favouriteAlbums.contains(id));
    }

    static JSONObject artist(PlayerStandIn p, long id) throws Exception {
        int count = 0;
        for (JSONObject s : p.songs) if (s.getLong("artistId") == id) count++;
        return new JSONObject().put("id", id).put("artistId", id).put("name", p.artists.get(id)).put("count", count)
                .put("favor", p.favouriteArtists.contains(id));
    }

    private static JSONObject folder(PlayerStandIn p, JSONObject f) throws Exception {
        int count = 0;
        for (JSONObject s : p.songs) if (s.getString("uri").startsWith(f.getString("url"))) count++;
        return PlayerStandIn.copy(f).put("count", count).put("connectionStatus", 1);
    }

    private static JSONObject scan(PlayerStandIn p, int id, int status) throws Exception {
        for (JSONObject f : p.musicFolders) if (f.getInt("id") == id) f.put("scanStatus", status);
        return PlayerStandIn.ok();
    }

    private static JSONObject songList(JSONObject l) throws Exception {
        StringBuilder ids = new StringBuilder();
        JSONArray songs = l.getJSONArray("songs");
        for (int i = 0; i < songs.length(); i++) ids.append(i == 0 ? "" : " ").append(songs.getLong(i));
        return new JSONObject().put("id", l.getLong("id")).put("name", l.getString("name")).put("musicIds", ids.toString());
    }

    private static JSONObject songList(PlayerStandIn p, long id) {
        for (JSONObject l : p.songLists) if (l.optLong("id") == id) return l;
        return null;
    }

    private static JSONObject songList(PlayerStandIn p, String name) {
        for (JSONObject l : p.songLists) if (l.optString("name").equals(name)) return l;
        return null;
    }

    private static JSONObject newSongList(PlayerStandIn p, String name) throws Exception {
        long id = 1;
        for (JSONObject l : p.songLists) id = Math.max(id, l.getLong("id") + 1);
        JSONObject l = new JSONObject().put("id", id).put("name", name).put("songs", new JSONArray());
        p.songLists.add(l);
        return l;
    }

    private static JSONObject addToList(PlayerStandIn p, long listId, List<JSONObject> add) throws Exception {
        JSONObject l = songList(p, listId);
        if (l == null) return new JSONObject().put("status", 404);
        List<Long> ids = ids(l.getJSONArray("songs"));
        for (JSONObject s : add) if (!ids.contains(s.getLong("id"))) ids.add(s.getLong("id"));
        l.put("songs", new JSONArray(ids));
        return PlayerStandIn.ok();
    }

    private static List<Long> ids(JSONArray a) throws Exception {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) ids.add(a.getLong(i));
        return ids;
    }

    private static void remove(JSONArray a, long id) throws Exception {
        for (int i = a.length() - 1; i >= 0; i--) if (a.getLong(i) == id) a.remove(i);
    }

    private static void mark(java.util.Set<Long> set, long id, boolean on) {
        if (on) set.add(id);
        else set.remove(id);
    }

    private static long signature(PlayerStandIn p) {
        return p.songs.size() * 1000L + p.albums.size() * 10L + p.artists.size();
    }

    /** Search result: every item whose name holds the key (case-insensitive), with where it matched. */
    private static JSONObject search(PlayerStandIn p, Map<String, String> q, int type) throws Exception {
        String key = q.getOrDefault("key", "").toLowerCase(Locale.ROOT);
        List<JSONObject> hits = new ArrayList<>();
        List<JSONObject> items = new ArrayList<>();
        if (type == 0) items.addAll(musics(p, p.songs));
        if (type == 1) for (long id : p.artists.keySet()) items.add(artist(p, id));
        if (type == 2) for (long id : p.albums.keySet()) items.add(album(p, id));
        for (JSONObject item : items) {
            String name = item.optString("title", item.optString("name"));
            int at = name.toLowerCase(Locale.ROOT).indexOf(key);
            if (key.isEmpty() || at < 0) continue;
            JSONObject keyName = new JSONObject().put("filterName", name).put("start", at).put("keyNumber", key.length())
                    .put("keyArrays", new JSONArray().put(new JSONObject().put("start", at).put("count", key.length())));
            hits.add(new JSONObject().put("keyName", keyName).put("result", item));
        }
        return PlayerStandIn.list(0, hits, q);
    }

    private static String image(int type, long id) {
        return PlayerStandIn.BASE + PATH + "/getImage?id=" + id + "&musicType=0&type=" + type + "&target=16";
    }

    private static JSONObject volume(PlayerStandIn p, int value) throws Exception {
        p.volume = Math.max(0, Math.min(p.maxVolume, value));
        p.muted = false;
        return PlayerStandIn.ok();
    }

    private static JSONObject sources(PlayerStandIn p) throws Exception {
        JSONArray inputs = new JSONArray(), outputs = new JSONArray();
        for (int i = 0; i < INPUTS.length; i++) {
            inputs.put(new JSONObject().put("name", p.inputNames.get(i)).put("historyName", INPUTS[i][1]).put("tag", INPUTS[i][0])
                    .put("icon", p.icon(PATH + "/inputIcon/" + INPUTS[i][0] + ".png", 0x606060))
                    .put("selecticon", p.icon(PATH + "/inputIcon/" + INPUTS[i][0] + "_on.png", 0x2080c0)).put("edit", i > 0));
        }
        for (String[] o : OUTPUTS) {
            outputs.put(new JSONObject().put("name", o[1]).put("tag", o[0]).put("enable", !"USB".equals(o[0]))
                    .put("icon", p.icon(PATH + "/outputIcon/" + o[0] + ".png", 0x606060))
                    .put("selecticon", p.icon(PATH + "/outputIcon/" + o[0] + "_on.png", 0x2080c0)));
        }
        String[] out = OUTPUTS[p.outputIndex];
        JSONObject info = new JSONObject().put("isConnect", true).put("name", out[1]).put("vidPid", "").put("format", "PCM")
                .put("sampleRate", "192 kHz").put("title", out[1]).put("setUrl", "")
                .put("infolist", new JSONArray().put(new JSONObject().put("title", "DAC output")
                        .put("value", SettingRoutes.dacOutput(p)).put("urlTitle", "DAC output")
                        .put("setUrl", "/SystemSettings/dacSettings/getDacOutputList").put("option", 1)));
        return PlayerStandIn.ok().put("inputIndex", p.inputIndex).put("outputIndex", p.outputIndex)
                .put("inputData", inputs).put("outputData", outputs).put("outputInfo", info);
    }

    // Playback state.

    static JSONObject current(PlayerStandIn p) {
        return p.queueIndex >= 0 && p.queueIndex < p.queue.size() ? song(p, p.queue.get(p.queueIndex)) : null;
    }

    /** Lets the position run on since the last look; at the end of a song the queue moves on. */
    static void tick(PlayerStandIn p) throws Exception {
        long now = System.currentTimeMillis();
        if (p.playing) {
            p.position += (int) (now - p.positionAt);
            JSONObject s;
            while ((s = current(p)) != null && p.position >= s.getInt("duration")) {
                p.position -= s.getInt("duration");
                if (p.loopMode == 1) continue;
                if (p.queueIndex + 1 >= p.queue.size()) {
                    p.playing = false;
                    p.position = 0;
                    break;
                }
                p.queueIndex++;
                played(p);
            }
        }
        p.positionAt = now;
    }

    static void setPlaying(PlayerStandIn p, boolean playing) throws Exception {
        tick(p);
        p.playing = playing && current(p) != null;
        if (p.playing) VideoRoutes.close(p);
    }

    private static void setPosition(PlayerStandIn p, int position) {
        p.position = position;
        p.positionAt = System.currentTimeMillis();
    }

    static JSONObject play(PlayerStandIn p, List<Long> ids, int index) throws Exception {
        p.queue.clear();
        p.queue.addAll(ids);
        p.queueIndex = ids.isEmpty() ? -1 : Math.max(0, Math.min(index, ids.size() - 1));
        setPosition(p, 0);
        setPlaying(p, true);
        if (p.playing) played(p);
        return PlayerStandIn.ok();
    }

    static JSONObject step(PlayerStandIn p, int by) throws Exception {
        if (p.queue.isEmpty()) return PlayerStandIn.ok();
        tick(p);
        if (by < 0 && p.position > 3000) return play(p, new ArrayList<>(p.queue), p.queueIndex);
        return play(p, new ArrayList<>(p.queue), Math.floorMod(p.queueIndex + by, p.queue.size()));
    }

    private static void played(PlayerStandIn p) {
        Long id = p.queue.get(p.queueIndex);
        p.recent.remove(id);
        p.recent.add(0, id);
    }

    private static JSONObject state(PlayerStandIn p) throws Exception {
        tick(p);
        JSONObject s = current(p);
        JSONObject state = PlayerStandIn.ok().put("state", s == null ? 0 : p.playing ? 3 : 4).put("position", p.position)
                .put("duration", s == null ? 0 : s.getInt("duration")).put("trackIndex", Math.max(0, p.queueIndex))
                .put("loopModel", p.loopMode).put("playType", s == null ? 0 : 5).put("hasPlayQueue", !p.queue.isEmpty())
                .put("hasPlayMode", true).put("hasFavor", true).put("hasEQSetting", false)
                .put("hasDspSetting", !p.dspConfigs.isEmpty()).put("updateQueue", p.queue.hashCode())
                .put("currentOutput", p.outputIndex)
                .put("volumeData", new JSONObject().put("currenttVolume", p.muted ? 0 : p.volume).put("maxVolume", p.maxVolume)
                        .put("minVolume", 0).put("mMargin", 1).put("type", 0).put("isMute", p.muted).put("volumeTag", "")
                        .put("display", String.valueOf(p.muted ? 0 : p.volume)).put("isLock", false).put("isVolumeEnable", true));
        if (s == null) return state;
        JSONObject music = music(p, s);
        state.put("playingMusic", music).put("playingTrack", music);
        JSONObject audio = new JSONObject().put("albumName", s.getString("album")).put("albumUrl", image(1, s.getLong("albumId")))
                .put("artistName", s.getString("artist")).put("songName", s.getString("title")).put("audioDecodec", s.getString("codec"))
                .put("audioBitsPerSample", 16).put("audioChannels", s.getInt("channels")).put("audioSampleRate", s.getInt("sampleRateNumber"));
        JSONObject output = new JSONObject().put("outPutDecodec", "PCM").put("outPutBits", 16).put("outPutChannels", 2)
                .put("outPutMqaType", 0).put("outPutSampleRate", s.getInt("sampleRateNumber"));
        return state.put("zalnoRelPlayInfo", new JSONObject().put("icon", PATH + "/getImage?id=" + s.getLong("id") + "&musicType=0&type=0&target=16")
                .put("currentPosition", p.position).put("duration", s.getInt("duration")).put("zalnoRelPlayAudioInfo", audio)
                .put("zalnoRelPlayOutputInfo", output).put("playTypeSub", 0).put("playTypeSubtitle", "").put("iShowAlbumIcon", true)
                .put("iShowCurrentPosition", true).put("iShowDuration", true).put("iShowVu", false)
                .put("isCanChangePlayStatus", true).put("isCanLastPlay", true).put("isCanNextPlay", true).put("isCanSeek", true)
                .put("isCanShowSeekBar", true).put("isOpenApp", true).put("isVuMode", false).put("playType", 5).put("outType", 0)
                .put("isOutInfoEnabel", true).put("isLMS", false).put("isHasDSP", !p.dspConfigs.isEmpty()).put("isHasEq", false)
                .put("playStatus", p.playing ? 1 : 0));
    }
}
