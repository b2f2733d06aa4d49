package stub.player;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the media player's stand-in (tests only): the control centre (/…ControlCenter): pairing, remote
 * keys, typed text, the screenshot, the "about" model info and screen casting, plus the music services the
 * player supports (getSupportServer, which the app filters its service list with).
 */
final class ControlRoutes {

    /** The port the player would stream its screen on; nothing streams here. */
    static final int CAST_PORT = 27183;

    private ControlRoutes() {
    }

    static void install(PlayerStandIn p) {
        String[][] services = {{"internetradio", "Internet radio"}, {"radioparadise", "Radio Paradise"}, {"tuneInradio", "TuneIn"},
                {"soundcloud", "SoundCloud"}, {"kkboxmusic", "KKBOX"}, {"neteasemusic", "NetEase Cloud Music"}, {"calmradio", "Calm Radio"},
                {"sonymusic", "Sony Music"}, {"upnp", "UPnP"}, {"webdav", "WebDAV"}, {"everplex", "Plex"}};
        for (String[] service : services) p.services.put(service[0], service[1]);
        p.on("ControlCenter/connect", (q, pl) -> {
            JSONObject reply = new JSONObject().put("status", pl.connectStatus);
            if (pl.connectStatus == 200 || "1".equals(q.get("tag")) && pl.connectStatus == -2) {
                // The power keys it takes (sendkey Key.PowerOn.*), and whether it has DSP configs (the DSP routes).
                reply.put("status", 200).put("device", new JSONObject().put("host", "127.0.0.1").put("port", PlayerStandIn.PORT)
                        .put("uuid", pl.uuid).put("name", pl.name).put("type", 1).put("ableRemoteReboot", true)
                        .put("ableRemoteShutdown", true).put("ableRemoteSleep", true))
                        .put("net_mac", pl.netMac).put("duuid", pl.duuid).put("firmware", pl.firmware).put("appcode", pl.appCode)
                        .put("isNewphone", pl.newPhone).put("dType", 0).put("hasDspSetting", !pl.dspConfigs.isEmpty())
                        .put("hasEqSetting", false);
            }
            return reply;
        });
        p.on("ControlCenter/sendkey", (q, pl) -> {
            String key = q.getOrDefault("key", "");
            pl.keys.add(key);
            switch (key) {
                case "Key.VolumeUp":
                    pl.volume = Math.min(pl.maxVolume, pl.volume + 1);
                    pl.muted = false;
                    break;
                case "Key.VolumeDown":
                    pl.volume = Math.max(0, pl.volume - 1);
                    break;
                case "Key.Mute":
                    pl.muted = !pl.muted;
                    break;
                case "Key.MediaPlay":
                case "Key.MediaPause":
                    if (VideoRoutes.current(pl) != null) VideoRoutes.setPlaying(pl, key.endsWith("Play"));
                    else MusicRoutes.setPlaying(pl, key.endsWith("Play"));
                    break;
                case "Key.MediaStop":
                    VideoRoutes.close(pl);
                    break;
                case "Key.MediaNext":
                case "Key.MediaPrev":
                    int by = key.endsWith("Next") ? 1 : -1;
                    if (VideoRoutes.current(pl) != null) VideoRoutes.step(pl, by, 0);
                    else MusicRoutes.step(pl, by);
                    break;
                case "Key.MediaForward":
                case "Key.MediaBackward":
                    VideoRoutes.step(pl, 0, key.endsWith("Forward") ? 10000 : -10000);
                    break;
                default:
                    if (key.startsWith("Key.PowerOn.")) pl.power = key.substring("Key.PowerOn.".length()).toLowerCase();
            }
            return PlayerStandIn.ok();
        });
        p.on("ControlCenter/inputtext", (q, pl) -> {
            pl.typed.append(q.getOrDefault("text", ""));
            return PlayerStandIn.ok();
        });
        // The screen: its colour follows what the player shows (video, music, an app, or the home screen).
        p.on("ControlCenter/getScreenShot", (q, pl) -> PlayerStandIn.png(160, 90,
                pl.videoIndex >= 0 ? 0x203060 : pl.playing ? 0x205030 : pl.openedApp != null
                        ? PlayerStandIn.colour(pl.openedApp.hashCode()) : 0x303030));
        // mode=1: one row per item (tag, its title as name, value); without it the older flat fields.
        p.on("ControlCenter/getModel", (q, pl) -> {
            if (PlayerStandIn.num(q, "mode", 0) != 1) {
                return PlayerStandIn.ok().put("model", pl.model).put("net_mac", pl.netMac).put("ip", "127.0.0.1").put("firmware", pl.firmware);
            }
            JSONArray infos = new JSONArray();
            String[][] rows = {{"deviceName", "Device name", pl.name}, {"model", "Model", pl.model},
                    {"firmware", "Firmware", pl.firmware}, {"net_mac", "MAC address", pl.netMac},
                    {"ip", "IP address", "127.0.0.1"}, {"uuid", "Serial number", pl.uuid}};
            for (String[] row : rows) {
                infos.put(new JSONObject().put("tag", row[0]).put("name", row[1]).put("value", row[2]).put("icon", ""));
            }
            return PlayerStandIn.ok().put("infos", infos);
        });
        p.on("ControlCenter/setcastmode", (q, pl) -> {
            pl.casting = PlayerStandIn.num(q, "mode", 0) == 1;
            JSONObject reply = PlayerStandIn.ok();
            if (pl.casting) {
                reply.put("ip", "127.0.0.1").put("port", CAST_PORT).put("videoWidth", 1280).put("videoHeight", 720);
            }
            return reply;
        });
        p.on("MusicControl/getSupportServer", (q, pl) -> new JSONObject().put("code", 200).put("data", new JSONArray(pl.services.keySet())));
    }
}
