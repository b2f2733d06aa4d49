package stub.hosts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import stub.hosts.HostsStandIn.Reply;
import stub.hosts.HostsStandIn.Req;
import stub.player.PlayerStandIn;

import static stub.hosts.Catalogue.o;
import static stub.hosts.Catalogue.with;

/**
 * Part of the stand-ins for the internet hosts the app calls (tests only): the maker's placeholder hosts.
 * The device catalogue (/config/devices_v2.txt, the AddDeviceBean shape), the music-service config (any
 * .../*musicservice*.txt: the five characters the code cuts, then Base64 of the OnlineConfigBean JSON, with
 * plain test values; each service lists the player models it is offered on: the catalogue's players), the
 * app update files (/dac/app/app_update.txt, vendor_app_update.txt; their versionCode is the app's own, so no
 * update is offered unless a test raises it) and the download they name, the Bluetooth DAC's model list
 * (/dac/model.txt) and firmware check (/index.php?m=Ota), the caller's address (/v.php?v=getip), the DSP
 * manuals (PDF), icons and cover art (any .png/.jpg, also arts.calmradio.com), and the pages that sign-in
 * flows return to.
 */
public class ConfigHosts implements HostsStandIn.Host {

    static final String[] NAMES = {"config.example", "music.example", "config.vendor.example", "music.vendor.example", "dl.vendor.example",
            "api.example", "update.example", "ota.example", "ota.vendor.example", "api.vendor.example", "docs.vendor.example", "manuals.example",
            "getip.example", "vendor.example", "www.vendor.example", "return.example", "app.example", "player.example", "redirect.example",
            "arts.calmradio.com"};
    /** What the code cuts off the music-service config before decoding it. */
    static final String PREFIX = "wGNTw";

    /** The app update offered by the update files; versionCode 1 is the app's own (its manifest). */
    public int updateVersionCode = 1;
    public String updateVersionName = "1.0";
    public boolean updateEnabled = true;
    /** The latest DAC firmware per model; a DAC on an older one is offered an update. */
    public final Map<String, String> firmware = new LinkedHashMap<>();
    /** The device catalogue: AddDeviceBean. */
    public final JSONObject devices;
    /** The music-service config: OnlineConfigBean. */
    public final JSONObject musicServices;
    /** The player models of the catalogue, which the services are offered on. */
    private final JSONArray players = new JSONArray();

    public ConfigHosts() {
        firmware.put("DAC One", "1.2.0");
        devices = o("code", 200, "data", new JSONArray().put(device("Player 4K", "PLAYER", true)).put(device("Player Mini", "PLAYER", true))
                .put(device("DAC One", "DAC1", true)).put(device("Prototype X", "PLAYER", false)));
        JSONArray catalogue = devices.optJSONArray("data");
        for (int i = 0; i < catalogue.length(); i++) {
            JSONObject d = catalogue.optJSONObject(i);
            if (d.optBoolean("enble") && d.optString("tag").equals("PLAYER")) players.put(d.optString("name"));
        }
        JSONArray streaming = new JSONArray()
                .put(service("tidal", "TIDAL")).put(service("qobuz", "Qobuz"))
                .put(service("neteasemusic", "NetEase Cloud Music", "clientID", "test-netease-client", "secretsID", "test-netease-secret", "enkey", "test-enkey"))
                .put(service("soundcloud", "SoundCloud", "clientID", "test-soundcloud-client", "secretsID", "test-soundcloud-secret",
                        "redirectUrl", "https://www.vendor.example/soundcloud_callback"))
                .put(service("kkboxmusic", "KKBOX", "clientID", "test-kkbox-client", "secretsID", "test-kkbox-secret",
                        "redirectUrl", "https://www.vendor.example/kkbox_callback"))
                .put(service("tuneInradio", "TuneIn", "clientID", "test-tunein-partner", "secretsID", "test-tunein-secret"))
                .put(service("sonymusic", "Sony Music", "apiurl", "https://" + SonyHost.NAME, "authurl", "https://" + SonyHost.NAME))
                .put(service("calmradio", "Calm Radio")).put(service("internetradio", "Internet radio")).put(service("radioparadise", "Radio Paradise"));
        JSONArray cloud = new JSONArray().put(service("upnp", "UPnP")).put(service("webdav", "WebDAV")).put(service("everemby", "Emby"))
                .put(service("everplex", "Plex")).put(service("everjellyfin", "Jellyfin"));
        JSONArray connect = new JSONArray().put(service("airplay", "AirPlay")).put(service("dlna", "DLNA")).put(service("spotifyconnect", "Spotify Connect"))
                .put(service("roonready", "Roon Ready")).put(service("tidalconnect", "TIDAL Connect"));
        musicServices = o("code", 200, "count", streaming.length() + cloud.length() + connect.length(), "version", 1, "data", new JSONArray()
                .put(group("musicservice", "Music services", streaming)).put(group("musiccloud", "Music cloud", cloud)).put(group("musicconnect", "Music streaming", connect)));
    }

    private static JSONObject device(String name, String tag, boolean enabled) {
        String icon = "http://music.example/config/icon/" + name.toLowerCase(Locale.ROOT).replace(' ', '-');
        return o("name", name, "icon", icon + ".png", "mastIcon", icon + "-master.png", "tag", tag, "enble", enabled);
    }

    private static JSONObject group(String tag, String name, JSONArray contents) {
        return o("enble", true, "isBox", true, "isPhone", true, "name", name, "tag", tag, "contents", contents);
    }

    private JSONObject service(String tag, String name, Object... more) {
        return with(o("tag", tag, "name", name, "model", players, "icon", "http://music.example/dmp/icon/" + tag + ".png", "enble", true, "isPhone", true, "isAndroidPhone", true,
                "modelOption", true, "languageOption", true, "msgs", new JSONArray(), "isEncryption", false), more);
    }

    @Override
    public Object answer(Req r) throws Exception {
        String path = r.path;
        if (path.endsWith(".png") || path.endsWith(".jpg") || r.host.equals("arts.calmradio.com")) {
            return new Reply(200, "image/png", PlayerStandIn.png(64, 64, 0x202020 | path.hashCode() & 0x9f9f9f));
        }
        if (path.endsWith("/config/devices_v2.txt")) return devices.toString();
        if (path.matches(".*musicservice[^/]*\\.txt")) {
            return PREFIX + Base64.getEncoder().encodeToString(musicServices.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (path.endsWith("/dac/app/app_update.txt") || path.endsWith("/dac/app/vendor_app_update.txt")) {
            return o("code", 200, "enble", updateEnabled, "downloadUrl", "https://dl.vendor.example/dac/app/app-" + updateVersionCode + ".apk",
                    "versionCode", updateVersionCode, "versionName", updateVersionName, "showTime", 0,
                    "updateMsg", "Version " + updateVersionName + ": fixes and improvements.", "updateMsg_zh", "版本 " + updateVersionName + "：修复与改进。").toString();
        }
        if (path.matches("/dac/app/app-\\d+\\.apk")) {
            return new Reply(200, "application/vnd.android.package-archive", ("test package " + path).getBytes(StandardCharsets.UTF_8));
        }
        if (path.equals("/dac/model.txt")) return String.join(",", firmware.keySet());
        if (path.equals("/index.php") && "Ota".equals(r.q("m"))) {
            String latest = firmware.get(r.q("model", ""));
            boolean older = latest != null && compare(r.q("firmware", ""), latest) < 0;
            return o("status", older ? "update" : "latest", "data", older ? o("oversion", latest, "info", "Firmware " + latest + ": better sound.", "popup", "1") : null).toString();
        }
        if (r.host.equals("getip.example") && "getip".equals(r.q("v"))) return r.remote;
        if (path.matches("/dmp/instruction/DSP(_FIR)?\\.pdf")) {
            return new Reply(200, "application/pdf", pdf(path.contains("FIR") ? "DSP FIR filters: user guide" : "DSP: user guide"));
        }
        if (r.host.endsWith("vendor.example") && !r.host.startsWith("dl.") || r.host.matches("(return|app|player|redirect)\\.example")) {
            return HostsStandIn.page("Signed in", "You can go back to the app now." + (r.rawQuery == null ? "" : " (" + r.rawQuery.replace("<", "") + ")"));
        }
        return null;
    }

    /** Compares dotted version numbers ("1.2.0" < "1.10"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** A one-page PDF with a line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + text.replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
