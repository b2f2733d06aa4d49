package stub.player;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the media player (a device, not rebuilt here): an HTTP server on loopback, port 9529, that
 * answers the paths the app calls from a small state it holds, and changes that state on commands, so that
 * what the app shows is computed by the app. A route is found by the whole path, else by "area/method" (the
 * first path segment without its leading brand word, e.g. "MusicControl/getDetail" or "Poster/getDetail", so
 * every brand prefix of one service reaches the same route), else by the method name alone.
 * The answers of each service are in the *Routes files beside this one; the state they keep is here.
 * The app writes some queries with raw JSON in them (getApps?data={"order":2}), which the JDK's server refuses
 * before any route: a small front on the port takes each request as sent, escapes what the JDK's URI parser
 * refuses, and hands it on to the server (one request per connection). Port 18888 takes the APKs that phones
 * upload (a multipart POST) into {@link #uploads}.
 * Used by the tests and by the README's start command only.
 */
public class PlayerStandIn {

    public static final int PORT = 9529;
    /** Where phones upload APKs (ShareActivity). */
    public static final int UPLOAD_PORT = 18888;
    /** Where the player says it is, for the addresses it hands out. */
    public static final String BASE = "http://127.0.0.1:" + PORT;

    /** One answer: the query parameters (and the body, under key "body") and the player's state. */
    public interface Route {
        Object answer(Map<String, String> query, PlayerStandIn player) throws Exception;
    }

    // The device. Until renamed it goes by its model's name (the name the music-service config lists).
    public String name = "Player 4K";
    public String uuid = "0a1b2c3d-0000-4000-8000-00000000cafe";
    public String netMac = "02:00:00:00:00:01";
    /** The id it gives the online services (colon-separated, as the app reads it). */
    public String duuid = "5a:1d:00:00:ca:fe";
    public String model = "Player 4K";
    public String firmware = "1.0.0";
    public int appCode = 170;
    public boolean newPhone = true;
    /** What connect answers: 200, or -2 while the player waits for the user to allow a new phone. */
    public int connectStatus = 200;
    /** The last power command ("on" until one comes), and when the sleep timer fires (0 = off). */
    public String power = "on";
    public long powerOffAt;
    public final List<String> keys = Collections.synchronizedList(new ArrayList<>());
    /** What the phone typed into the player's text fields. */
    public final StringBuilder typed = new StringBuilder();
    public boolean casting;
    /** The music services it has: tag -> name. */
    public final Map<String, String> services = new LinkedHashMap<>();

    // Music: the library (songs hold albumId/artistId), the queue and the playback.
    public final List<JSONObject> songs = new ArrayList<>();
    public final Map<Long, String> albums = new LinkedHashMap<>();
    public final Map<Long, String> artists = new LinkedHashMap<>();
    public final Set<Long> favourites = new LinkedHashSet<>();
    public final Set<Long> favouriteAlbums = new LinkedHashSet<>();
    public final Set<Long> favouriteArtists = new LinkedHashSet<>();
    /** Song lists: {id, name, songs: [ids]}. */
    public final List<JSONObject> songLists = new ArrayList<>();
    /** Music folders: {id, url, name, scanStatus}. */
    public final List<JSONObject> musicFolders = new ArrayList<>();
    public final List<Long> queue = new ArrayList<>();
    public final List<Long> recent = new ArrayList<>();
    public int queueIndex = -1;
    /** What the player streams from a phone's server (playControlDeviceMusic), null until a phone sends some. */
    public String phoneMusic;
    public boolean playing;
    /** Position in ms at {@link #positionAt}; it runs on while playing. */
    public int position;
    public long positionAt = System.currentTimeMillis();
    public int loopMode;
    public int effect;
    public int volume = 30;
    public int maxVolume = 100;
    public boolean muted;
    public int inputIndex;
    public int outputIndex;
    public final List<String> inputNames = new ArrayList<>();

    // Video: what the video player has open.
    /** The video player's list: {title, path, duration}. */
    public final List<JSONObject> videos = new ArrayList<>();
    public int videoIndex = -1;
    public boolean videoPlaying;
    public int videoPosition;
    public long videoPositionAt;
    public int audioTrack;
    public int subtitleTrack;

    // Posters: movies, shows, collections; each {id, type, name, ...}.
    public final List<JSONObject> posters = new ArrayList<>();
    public final JSONObject posterConfig = new JSONObject();
    public String lockPassword = "0000";
    public final JSONObject certification = new JSONObject();

    // Files: folder url -> entries; favourites are urls.
    public final Map<String, List<JSONObject>> files = new LinkedHashMap<>();
    public final List<String> fileFavourites = new ArrayList<>();

    // Apps: installed {label, packageName, versionName, versionCode, system}; installable {apk_name, package, ...}.
    public final List<JSONObject> apps = new ArrayList<>();
    public final List<JSONObject> installable = new ArrayList<>();
    public String openedApp;
    /** The APKs phones sent to the upload port: file name -> its bytes. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();

    // Settings: key -> value (an index, a switch 0/1, or a level).
    public final Map<String, Integer> settings = new LinkedHashMap<>();

    // DSP: configs (the app's config shape), sources {id, name, sourceType, enable, eqId}.
    public final List<JSONObject> dspConfigs = new ArrayList<>();
    public final List<JSONObject> dspSources = new ArrayList<>();

    /** Every path the app called, in order, with its query. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer server;
    private HttpServer upload;
    private ServerSocket front;

    public PlayerStandIn() {
        ControlRoutes.install(this);
        MusicRoutes.install(this);
        VideoRoutes.install(this);
        PosterRoutes.install(this);
        FileRoutes.install(this);
        SettingRoutes.install(this);
        AppRoutes.install(this);
        DspRoutes.install(this);
        OnlineRoutes.install(this);
        ServiceRoutes.install(this);
    }

    /** Adds or replaces the answer to a method name, an "area/method" key or a whole path. */
    public PlayerStandIn on(String nameOrPath, Route route) {
        routes.put(nameOrPath, route);
        return this;
    }

    /** Serves a small PNG at this path (an icon the player hands out) and returns the path. */
    public String icon(String path, int rgb) {
        on(path, (q, p) -> png(24, 24, rgb));
        return path;
    }

    public PlayerStandIn start() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        front = new ServerSocket(PORT, 50, loopback);
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/", this::handle);
        server.start();
        upload = HttpServer.create(new InetSocketAddress(loopback, UPLOAD_PORT), 0);
        upload.createContext("/", this::upload);
        upload.start();
        Thread accept = new Thread(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    Thread t = new Thread(() -> pass(client), "player stand-in front");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "player stand-in");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public void stop() {
        try {
            if (front != null) front.close();
        } catch (IOException ignored) {
        }
        if (server != null) server.stop(0);
        if (upload != null) upload.stop(0);
    }

    /** One request from the front to the server: its request line escaped, then the rest as it comes, both ways. */
    private void pass(Socket client) {
        try (Socket c = client; Socket s = new Socket(server.getAddress().getAddress(), server.getAddress().getPort())) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b, n = 0; n < 4 && (b = in.read()) != -1; ) {
                head.write(b);
                n = b == (n % 2 == 0 ? '\r' : '\n') ? n + 1 : b == '\r' ? 1 : 0;
            }
            String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
            if (lines.length == 0 || lines[0].isEmpty()) return;
            StringBuilder out = new StringBuilder(escape(lines[0])).append("\r\n");
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].isEmpty() && !lines[i].regionMatches(true, 0, "Connection:", 0, 11)) out.append(lines[i]).append("\r\n");
            }
            OutputStream toServer = s.getOutputStream();
            toServer.write(out.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            Thread body = new Thread(() -> {
                try {
                    in.transferTo(toServer);
                } catch (IOException ignored) {
                }
            });
            body.setDaemon(true);
            body.start();
            s.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    /** The request line with every character that java.net.URI refuses in its target %-escaped (UTF-8). */
    static String escape(String requestLine) {
        int a = requestLine.indexOf(' '), z = requestLine.lastIndexOf(' ');
        if (a < 0 || z <= a) return requestLine;
        StringBuilder target = new StringBuilder();
        byte[] raw = requestLine.substring(a + 1, z).getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i < raw.length; i++) {
            int b = raw[i] & 0xff;
            boolean escapeOk = b == '%' && i + 2 < raw.length && isHex(raw[i + 1]) && isHex(raw[i + 2]);
            if (b > 32 && b < 127 && "\"<>\\^`{|}".indexOf(b) < 0 && (b != '%' || escapeOk)) target.append((char) b);
            else target.append(String.format("%%%02X", b));
        }
        return requestLine.substring(0, a + 1) + target + requestLine.substring(z);
    }

    private static boolean isHex(byte b) {
        return Character.digit(b, 16) >= 0;
    }

    /** The upload port: the file parts of a multipart POST go into uploads. */
    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        int stored = 0;
        if (at >= 0) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(at + 9).replace("\"", "");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(end < 0 ? "" : part.substring(0, end));
                if (!name.find()) continue;
                String content = part.substring(end + 4, part.length() - 2);
                synchronized (this) {
                    uploads.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                }
                stored++;
            }
        }
        calls.add(":" + UPLOAD_PORT + exchange.getRequestURI());
        int code = stored > 0 ? 200 : 400;
        send(exchange, code, ("{\"status\":" + code + "}").getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            query.put("body", text);
            if (!text.startsWith("{") && !text.startsWith("[")) query.putAll(parse(text));
        }
        calls.add(path + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
        Route route = find(path);
        int code = 200;
        String answer;
        try {
            if (route == null) {
                code = 404;
                answer = new JSONObject().put("status", 404).toString();
            } else {
                Object value;
                synchronized (this) {
                    value = route.answer(query, this);
                }
                if (value instanceof byte[]) {
                    send(exchange, 200, (byte[]) value, "image/png");
                    return;
                }
                answer = String.valueOf(value);
            }
        } catch (Exception e) {
            code = 500;
            answer = "{\"status\":500}";
        }
        send(exchange, code, answer.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private Route find(String path) {
        Route route = routes.get(path);
        if (route != null) return route;
        String method = path.substring(path.lastIndexOf('/') + 1);
        String[] segments = path.split("/");
        if (segments.length > 2) {
            String area = segments[1].replaceFirst("^[A-Z][a-z]+(?=[A-Z])", "");
            route = routes.get(area + "/" + method);
            if (route != null) return route;
        }
        return routes.get(method);
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                map.put(key, value);
            }
        }
        return map;
    }

    // Small helpers the route files share.

    static int num(Map<String, String> q, String key, int fallback) {
        try {
            return (int) Double.parseDouble(q.get(key));
        } catch (Exception e) {
            return fallback;
        }
    }

    static boolean flag(Map<String, String> q, String key) {
        String v = q.get(key);
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    static JSONObject ok() throws Exception {
        return new JSONObject().put("status", 200);
    }

    /** A page of a list: start, count (-1 or absent = all). */
    static List<JSONObject> page(List<JSONObject> all, Map<String, String> q) {
        int start = Math.max(0, Math.min(all.size(), num(q, "start", 0)));
        int count = num(q, "count", -1);
        int end = count < 0 ? all.size() : Math.min(all.size(), start + count);
        return new ArrayList<>(all.subList(start, end));
    }

    /** The paged list answer the app's list readers take: id, start, count, total, array. */
    static JSONObject list(int id, List<JSONObject> all, Map<String, String> q) throws Exception {
        List<JSONObject> part = page(all, q);
        return new JSONObject().put("status", 200).put("id", id).put("start", num(q, "start", 0))
                .put("count", part.size()).put("total", all.size()).put("array", new JSONArray(part));
    }

    /** A copy of a JSON object, so that answers never hand out the state itself. */
    static JSONObject copy(JSONObject o) throws Exception {
        return new JSONObject(o.toString());
    }

    /** A PNG of w x h pixels in one colour with a lighter diagonal band, so that images differ by colour. */
    public static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    boolean band = Math.abs(x * h / Math.max(1, w) - y) < Math.max(1, h / 8);
                    int c = band ? rgb | 0x404040 : rgb;
                    raw.write(c >> 16 & 255);
                    raw.write(c >> 8 & 255);
                    raw.write(c & 255);
                }
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
                raw.writeTo(z);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            header.write(int4(w));
            header.write(int4(h));
            header.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", zipped.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A colour that follows a number, for images that stand for an item. */
    static int colour(long seed) {
        int h = Long.hashCode(seed * 0x9E3779B97F4A7C15L);
        return 0x202020 | h & 0x9f9f9f;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}
