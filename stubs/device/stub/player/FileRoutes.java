package stub.player;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the media player's stand-in (tests only): the file browser (/…FileControl/v2): the player's
 * storage as a small folder tree (internal storage with the music and movie files the other services
 * know, a USB disk, a saved SMB share on this machine, a UPnP server), paging, favourites, and opening
 * a file (a movie opens the video player, a song plays in the music player).
 */
final class FileRoutes {

    static final String ROOT = "/storage/emulated/0";
    private static final String USB = "/mnt/media_rw/usb1";
    private static final String SMB = "smb://127.0.0.1/Media";
    private static final String UPNP = "upnp://stand-in-server/";
    private static final long GB = 1L << 30;

    private FileRoutes() {
    }

    static void install(PlayerStandIn p) {
        seed(p);
        on(p, "getFiles", (q, pl) -> {
            String url = q.getOrDefault("url", "/");
            List<JSONObject> items = pl.files.get(key(url));
            if (items == null) return new JSONObject().put("code", 403).put("msg", "No such folder: " + url);
            int start = Math.max(0, PlayerStandIn.num(q, "startIndex", 0)), count = PlayerStandIn.num(q, "requestCount", -1);
            int end = count < 0 ? items.size() : Math.min(items.size(), start + count);
            return reply(start >= end ? new ArrayList<>() : items.subList(start, end));
        });
        on(p, "openFile", (q, pl) -> {
            JSONObject file = find(pl, q.getOrDefault("url", ""));
            if (file == null) return new JSONObject().put("code", 403).put("msg", "No such file");
            String url = file.getString("url");
            if (file.getInt("fileType") == 2) {
                String name = file.getString("name");
                VideoRoutes.open(pl, name.replaceAll("\\.[^.]+$", ""), url, file.optInt("duration", 90 * 60000));
            } else if (file.getInt("fileType") == 1) {
                for (JSONObject s : pl.songs) {
                    if (s.getString("uri").equals(url)) MusicRoutes.play(pl, List.of(s.getLong("id")), 0);
                }
            }
            return new JSONObject().put("code", 0).put("msg", "");
        });
        on(p, "getFavorites", (q, pl) -> {
            List<JSONObject> items = new ArrayList<>();
            for (String url : pl.fileFavourites) if (find(pl, url) != null) items.add(find(pl, url));
            return reply(items);
        });
        on(p, "getSavedSmbDevices", (q, pl) -> reply(List.of(item(16, 0, "MEDIA-NAS", SMB, 0))));
        on(p, "getSmbDevicesByCifs", (q, pl) -> new JSONObject().put("code", 0).put("data", new JSONObject().put("list", new JSONArray().put("MEDIA-NAS"))));
        on(p, "isNfsConnect", (q, pl) -> new JSONObject().put("code", 0).put("data", false));
        on(p, "searchUpnp", (q, pl) -> new JSONObject().put("code", 0));
        on(p, "getUpnpDevices", (q, pl) -> reply(List.of(item(22, 0, "Stand-in Media Server", UPNP, 0))));
    }

    private static void on(PlayerStandIn p, String method, PlayerStandIn.Route route) {
        p.on("FileControl/" + method, route);
    }

    private static void seed(PlayerStandIn p) {
        try {
            long now = System.currentTimeMillis();
            p.files.put("/", new ArrayList<>(List.of(item(10, 0, "Internal storage", ROOT, 0).put("totalSpace", 32 * GB)
                            .put("freeSpace", 20 * GB).put("usableSpace", 20 * GB),
                    item(11, 0, "USB disk", USB, 0).put("totalSpace", 512 * GB).put("freeSpace", 300 * GB).put("usableSpace", 300 * GB),
                    item(14, 0, "SMB", "smb://", 0), item(15, 0, "NFS", "nfs://", 0), item(21, 0, "UPnP", "upnp://", 0))));
            p.files.put(ROOT, new ArrayList<>());
            dir(p, ROOT, "Music", "Movies", "TV", "Download");
            // The music and video files are the ones the music library and the poster wall hold.
            for (JSONObject s : p.songs) {
                String uri = s.getString("uri"), folder = uri.substring(0, uri.lastIndexOf('/'));
                if (!p.files.containsKey(folder)) dir(p, ROOT + "/Music", folder.substring(folder.lastIndexOf('/') + 1));
                p.files.get(folder).add(item(18, 1, uri.substring(uri.lastIndexOf('/') + 1), uri, s.getInt("duration") * 110L)
                        .put("date", now));
            }
            for (JSONObject r : p.posters) {
                List<JSONObject> videos = new ArrayList<>();
                if (r.has("video")) videos.add(r.getJSONObject("video"));
                for (int i = 0; r.has("seasons") && i < r.getJSONArray("seasons").length(); i++) {
                    JSONArray episodes = r.getJSONArray("seasons").getJSONObject(i).getJSONArray("episodes");
                    for (int e = 0; e < episodes.length(); e++) videos.add(episodes.getJSONObject(e).getJSONObject("video"));
                }
                for (JSONObject v : videos) {
                    String path = v.getString("path"), folder = path.substring(0, path.lastIndexOf('/'));
                    if (!p.files.containsKey(folder)) dir(p, folder.substring(0, folder.lastIndexOf('/')), folder.substring(folder.lastIndexOf('/') + 1));
                    p.files.get(folder).add(item(18, 2, path.substring(path.lastIndexOf('/') + 1), path, v.getInt("duration") * 500L)
                            .put("duration", v.getInt("duration")));
                }
            }
            p.files.get(ROOT + "/Download").addAll(List.of(item(18, 6, "Manual.pdf", ROOT + "/Download/Manual.pdf", 2_400_000),
                    item(18, 3, "Cover.jpg", ROOT + "/Download/Cover.jpg", 310_000),
                    item(18, 11, "Backup.zip", ROOT + "/Download/Backup.zip", 48_000_000)));
            p.files.put(USB, new ArrayList<>(List.of(item(18, 0, "Concerts", USB + "/Concerts", 0),
                    item(18, 4, "Readme.txt", USB + "/Readme.txt", 1_200))));
            p.files.put(USB + "/Concerts", new ArrayList<>(List.of(item(18, 2, "Live at the Harbour.mkv", USB + "/Concerts/Live at the Harbour.mkv", 9 * GB)
                    .put("duration", 75 * 60000))));
            p.files.put(SMB, new ArrayList<>(List.of(item(18, 2, "Home video.mp4", SMB + "/Home video.mp4", 700_000_000)
                    .put("duration", 20 * 60000))));
            p.files.put(key("smb://"), new ArrayList<>(List.of(item(16, 0, "MEDIA-NAS", SMB, 0))));
            p.files.put(key("upnp://"), new ArrayList<>(List.of(item(22, 0, "Stand-in Media Server", UPNP, 0))));
            p.files.put(key(UPNP), new ArrayList<>(List.of(item(18, 632001001, "Radio edit.mp3", UPNP + "Radio edit.mp3", 5_000_000))));
            p.files.put(key("nfs://"), new ArrayList<>());
            p.fileFavourites.add(ROOT + "/Movies");
            p.fileFavourites.add(ROOT + "/Download/Manual.pdf");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void dir(PlayerStandIn p, String parent, String... names) throws Exception {
        for (String name : names) {
            p.files.get(parent).add(item(18, 0, name, parent + "/" + name, 0));
            p.files.put(parent + "/" + name, new ArrayList<>());
        }
    }

    private static JSONObject item(int type, int fileType, String name, String url, long size) throws Exception {
        return new JSONObject().put("type", type).put("fileType", fileType).put("name", name).put("url", url).put("size", size)
                .put("date", 1_700_000_000_000L).put("isSSD", false);
    }

    /** Folders are kept without a trailing slash ("/" stays). */
    private static String key(String url) {
        return url.length() > 1 ? url.replaceAll("/+$", "") : url;
    }

    private static JSONObject find(PlayerStandIn p, String url) {
        for (List<JSONObject> items : p.files.values()) {
            for (JSONObject i : items) if (i.optString("url").equals(url)) return i;
        }
        return null;
    }

    private static JSONObject reply(List<JSONObject> items) throws Exception {
        return new JSONObject().put("code", 0).put("msg", "").put("data", new JSONObject().put("list", new JSONArray(items)));
    }
}
