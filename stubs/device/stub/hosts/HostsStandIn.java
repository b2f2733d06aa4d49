package stub.hosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import stub.player.PlayerStandIn;

/**
 * Part of the stand-ins for the internet hosts the app calls (tests only): the server. An HTTPS server on
 * 127.0.0.1:443 and an HTTP server on 127.0.0.1:80 (the tests run as root) hand each request to the host named
 * by its Host header, an HTTP server on 127.0.0.1:32400 to the Plex media server; each host (the *Host classes
 * beside this one) answers from a small state it holds.
 * The test JVM reaches them without any change to the code's URLs:
 * <pre>
 *   -Djdk.net.hosts.file=stubs/device/hosts
 *   -Djavax.net.ssl.trustStore=stubs/device/tls/truststore.p12 -Djavax.net.ssl.trustStorePassword=stand-in-hosts
 * </pre>
 * The server's key (stubs/device/tls/server.p12, found beside the trust store, else under the working
 * directory or where -Dstub.hosts.keystore says) and the trust store were made once with:
 * <pre>
 *   keytool -genkeypair -alias hosts -keyalg RSA -keysize 2048 -startdate "2020/01/01 00:00:00" -validity 36500
 *     -dname "CN=Stand-in hosts (tests only)" -ext "SAN=dns:&lt;every name in stubs/device/hosts&gt;,ip:127.0.0.1"
 *     -keystore server.p12 -storetype PKCS12 -storepass stand-in-hosts -keypass stand-in-hosts
 *   keytool -exportcert -rfc -alias hosts -keystore server.p12 -storepass stand-in-hosts -file hosts.pem
 *   keytool -importcert -noprompt -alias hosts -file hosts.pem -keystore truststore.p12 -storetype PKCS12 -storepass stand-in-hosts
 * </pre>
 * Tests call {@link #start()} in @BeforeClass and {@link #stop()} in @AfterClass; start() hands back the
 * running server when there is one, so one server serves the whole JVM. The public fields are the hosts'
 * state, for a test to read or change (e.g. config.updateVersionCode to offer an update).
 */
public class HostsStandIn implements AutoCloseable {

    public static final String PASSWORD = "stand-in-hosts";
    /** The host name a request must name to close the server (only over loopback). */
    static final String CLOSE = "close.stand-in.invalid";
    private static HostsStandIn running;

    /** One host's answers: a JSONObject/JSONArray (JSON), a String (HTML when it starts with '<', else text), a Reply, or null (404). */
    public interface Host {
        Object answer(Req r) throws Exception;
    }

    public final KkboxHost kkbox = new KkboxHost();
    public final SoundCloudHost soundCloud = new SoundCloudHost();
    public final NeteaseHost netease = new NeteaseHost();
    public final TuneinHost tunein = new TuneinHost();
    public final PlexHost plex = new PlexHost();
    public final PlexServerHost plexServer = new PlexServerHost();
    public final TidalHost tidal = new TidalHost();
    public final ConfigHosts config = new ConfigHosts();
    public final SonyHost sony = new SonyHost();

    /** Every request, in order: "METHOD scheme://host/path?query". */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, Host> hosts = new HashMap<>();
    private HttpsServer https;
    private HttpServer http;
    private HttpServer media;
    private ExecutorService pool;

    public HostsStandIn() {
        serve(kkbox, "api.kkbox.com", "account.kkbox.com");
        serve(soundCloud, "api.soundcloud.com");
        serve(netease, "openapi.music.163.com", "music.163.com", "st.music.163.com");
        serve(tunein, "api.radiotime.com", "tunein.com", "report.core-api.tunein.com");
        serve(plex, "plex.tv");
        serve(tidal, "api.tidalhifi.com");
        serve(config, ConfigHosts.NAMES);
        serve(sony, SonyHost.NAME);
    }

    /** Answers these host names with this host (a test may put its own in place of one). */
    public HostsStandIn serve(Host host, String... names) {
        for (String name : names) hosts.put(name, host);
        return this;
    }

    /**
     * The running server, started if there is none. A server that another class loader of this JVM started
     * (Robolectric loads test classes once per sandbox) is asked to close first, so that the ports are free.
     */
    public static synchronized HostsStandIn start() throws IOException {
        if (running != null) return running;
        for (int attempt = 0; ; attempt++) {
            try {
                running = new HostsStandIn().open();
                return running;
            } catch (BindException e) {
                if (attempt == 20) throw e;
                closeOther();
            }
        }
    }

    public static synchronized void stop() {
        if (running != null) running.close();
    }

    /** Asks a server that holds the ports to close (see {@link #CLOSE}), then waits a little. */
    private static void closeOther() {
        try (Socket socket = new Socket("127.0.0.1", 80)) {
            socket.setSoTimeout(2000);
            socket.getOutputStream().write(("POST /close HTTP/1.1\r\nHost: " + CLOSE + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            socket.getInputStream().read();
        } catch (IOException ignored) {
        }
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public HostsStandIn open() throws IOException {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in hosts");
            t.setDaemon(true);
            return t;
        });
        try {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            https.createContext("/", this::handle);
            https.setExecutor(pool);
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", this::handle);
            http.setExecutor(pool);
            media = HttpServer.create(new InetSocketAddress("127.0.0.1", PlexHost.SERVER_PORT), 0);
            media.createContext("/", this::handle);
            media.setExecutor(pool);
        } catch (IOException e) {
            // A server that was made but never started keeps its port until its dispatcher has run once.
            if (https != null) https.start();
            if (http != null) http.start();
            close();
            throw e;
        }
        https.start();
        http.start();
        media.start();
        return this;
    }

    @Override
    public void close() {
        HttpsServer secure = https;
        HttpServer plain = http;
        HttpServer server = media;
        https = null;
        http = null;
        media = null;
        if (secure != null) secure.stop(0);
        if (plain != null) plain.stop(0);
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        synchronized (HostsStandIn.class) {
            if (running == this) running = null;
        }
    }

    private static SSLContext tls() throws IOException {
        String trust = System.getProperty("javax.net.ssl.trustStore");
        File file = new File(System.getProperty("stub.hosts.keystore", "stubs/device/tls/server.p12"));
        if (System.getProperty("stub.hosts.keystore") == null && trust != null && new File(new File(trust).getParentFile(), "server.p12").exists()) {
            file = new File(new File(trust).getParentFile(), "server.p12");
        }
        try (InputStream in = new FileInputStream(file)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Req r = new Req(exchange);
        calls.add(r.method + " " + (exchange instanceof HttpsExchange ? "https://" : "http://") + r.host + r.path + (r.rawQuery == null ? "" : "?" + r.rawQuery));
        Reply reply;
        try {
            Object value;
            if (r.host.equals(CLOSE)) {
                new Thread(this::close).start();
                value = "closing";
            } else if (r.path.startsWith("/img/")) {
                value = new Reply(200, "image/png", PlayerStandIn.png(48, 48, colour(r.path)));
            } else {
                Host host = exchange.getLocalAddress().getPort() == PlexHost.SERVER_PORT ? plexServer : hosts.get(r.host);
                synchronized (this) {
                    value = host == null ? null : host.answer(r);
                }
            }
            reply = value == null ? Reply.error(404, "not found") : Reply.of(value);
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static int colour(String path) {
        int h = path.hashCode() * 0x9E3779B9;
        return 0x202020 | h & 0x9f9f9f;
    }

    /** The address of an image of an item, served by every host under /img/. */
    static String image(String base, String id) {
        return base + "/img/" + id + ".png";
    }

    static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    static Map<String, String> parse(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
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

    /** A simple page (sign-in, payment, terms) with a title, a text and links. */
    static String page(String title, String text, String... links) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h1>").append(title).append("</h1><p>").append(text).append("</p>");
        for (int i = 0; i + 1 < links.length; i += 2) {
            b.append("<p><a id=\"link").append(i / 2).append("\" href=\"").append(links[i + 1].replace("&", "&amp;")).append("\">")
                    .append(links[i]).append("</a></p>");
        }
        return b.append("</body></html>").toString();
    }

    /** One request: method, host (no port), path, query and form fields, headers and body. */
    public static final class Req {
        public final String method;
        public final String host;
        public final String path;
        public final String rawQuery;
        /** The caller's address. */
        public final String remote;
        /** The query parameters and, for a form body, its fields. */
        public final Map<String, String> q;
        public final String body;
        private final HttpExchange exchange;
        private Matcher match;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String h = exchange.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            path = exchange.getRequestURI().getPath();
            rawQuery = exchange.getRequestURI().getRawQuery();
            remote = exchange.getRemoteAddress().getAddress().getHostAddress();
            q = parse(rawQuery);
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) q.putAll(parse(body));
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** True when the method (null = any) and the whole path match; groups are then read with {@link #g}. */
        public boolean at(String method, String pathPattern) {
            if (method != null && !method.equals(this.method)) return false;
            Matcher m = Pattern.compile(pathPattern).matcher(path);
            if (!m.matches()) return false;
            match = m;
            return true;
        }

        public String g(int group) {
            return match.group(group);
        }

        public String q(String key) {
            return q.get(key);
        }

        public String q(String key, String fallback) {
            String v = q.get(key);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int num(String key, int fallback) {
            try {
                return (int) Double.parseDouble(q.get(key));
            } catch (Exception e) {
                return fallback;
            }
        }

        /** The body as JSON ({} when it is none). */
        public JSONObject json() {
            try {
                return new JSONObject(body);
            } catch (Exception e) {
                return new JSONObject();
            }
        }

        /** Whether the request carries a user's token (an Authorization header). */
        public boolean signedIn() {
            String auth = header("Authorization");
            return auth != null && !auth.replaceFirst("(?i)^(bearer|oauth)\\s*", "").trim().isEmpty();
        }

        /** This request's address with one query parameter set to a new value (for next-page links). */
        public String with(String key, Object value) {
            Map<String, String> query = parse(rawQuery);
            query.put(key, String.valueOf(value));
            StringBuilder b = new StringBuilder("https://").append(host).append(path);
            char sep = '?';
            for (Map.Entry<String, String> e : query.entrySet()) {
                b.append(sep).append(enc(e.getKey())).append('=').append(enc(e.getValue()));
                sep = '&';
            }
            return b.toString();
        }
    }

    /** An answer with its status, type and headers. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply of(Object value) {
            if (value instanceof Reply) return (Reply) value;
            if (value instanceof JSONObject || value instanceof JSONArray) return json(200, value);
            String s = String.valueOf(value);
            return new Reply(200, s.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(int status, Object json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(int status, String message) {
            try {
                return json(status, new JSONObject().put("error", new JSONObject().put("code", status).put("message", message)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        static Reply redirect(String location) {
            return new Reply(302, "text/plain", new byte[0]).header("Location", location);
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
