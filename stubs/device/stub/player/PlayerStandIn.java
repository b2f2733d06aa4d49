package stub.player;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the media player (a device, not rebuilt here): an HTTP server on loopback, port 9529, that
 * answers the paths the app calls from a small state it holds, and changes that state on commands, so that
 * what the app shows is computed by the app. Routes are keyed by the last path segment (the method name,
 * the same under every prefix the app mixes), or by the whole path where a segment is ambiguous.
 * Used by the tests and by the README's start command only.
 */
public class PlayerStandIn {

    public static final int PORT = 9529;

    /** One answer: the query parameters (and the body, under key "body") and the player's state. */
    public interface Route {
        Object answer(Map<String, String> query, PlayerStandIn player) throws Exception;
    }

    // The player's state.
    public String name = "Living room";
    public String uuid = "0a1b2c3d-0000-4000-8000-00000000cafe";
    public String netMac = "02:00:00:00:00:01";
    public String firmware = "1.0.0";
    public int appCode = 170;
    public boolean newPhone = true;
    /** What connect answers: 200, or -2 while the player waits for the user to allow a new phone. */
    public int connectStatus = 200;
    public int volume = 30;
    public boolean playing;
    public int position;
    public final List<JSONObject> songs = new ArrayList<>();
    public final List<String> favourites = new ArrayList<>();
    public final List<String> keys = Collections.synchronizedList(new ArrayList<>());
    /** Every path the app called, in order, with its query. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer server;

    public PlayerStandIn() {
        for (int i = 1; i <= 3; i++) {
            songs.add(new JSONObject(new LinkedHashMap<>(Map.of("id", i, "title", "Song " + i,
                    "artist", "Artist " + (i % 2 + 1), "album", "Album " + (i % 2 + 1), "duration", 180000 + i * 1000))));
        }
        on("connect", (q, p) -> {
            JSONObject reply = new JSONObject().put("status", p.connectStatus);
            if (p.connectStatus == 200 || "1".equals(q.get("tag")) && p.connectStatus == -2) {
                reply.put("status", 200).put("device", new JSONObject().put("host", "127.0.0.1").put("port", PORT)
                        .put("uuid", p.uuid).put("name", p.name).put("type", 1))
                        .put("net_mac", p.netMac).put("firmware", p.firmware).put("appcode", p.appCode)
                        .put("isNewphone", p.newPhone).put("dType", 0);
            }
            return reply;
        });
        on("sendkey", (q, p) -> {
            String key = q.get("key");
            p.keys.add(key);
            if ("Key.VolumeUp".equals(key)) p.volume = Math.min(100, p.volume + 1);
            if ("Key.VolumeDown".equals(key)) p.volume = Math.max(0, p.volume - 1);
            return new JSONObject().put("status", 200);
        });
        on("playOrPause", (q, p) -> {
            p.playing = !p.playing;
            return new JSONObject().put("status", 200);
        });
        on("getSoundVolume", (q, p) -> new JSONObject().put("status", 200).put("volume", p.volume));
        on("setSoundVolume", (q, p) -> {
            p.volume = Integer.parseInt(q.getOrDefault("volume", String.valueOf(p.volume)));
            return new JSONObject().put("status", 200);
        });
    }

    /** Adds or replaces the answer to a method name (last path segment) or a whole path. */
    public PlayerStandIn on(String nameOrPath, Route route) {
        routes.put(nameOrPath, route);
        return this;
    }

    public PlayerStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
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
        Route route = routes.get(path);
        if (route == null) route = routes.get(path.substring(path.lastIndexOf('/') + 1));
        int code = 200;
        String answer;
        try {
            if (route == null) {
                code = 404;
                answer = new JSONObject().put("status", 404).toString();
            } else {
                Object value = route.answer(query, this);
                answer = value instanceof byte[] ? null : String.valueOf(value);
                if (value instanceof byte[]) {
                    send(exchange, 200, (byte[]) value, "application/octet-stream");
                    return;
                }
            }
        } catch (Exception e) {
            code = 500;
            answer = "{\"status\":500}";
        }
        send(exchange, code, answer.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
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
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A JSON array of the songs, for answers that list them. */
    public JSONArray songArray() {
        return new JSONArray(songs);
    }
}
