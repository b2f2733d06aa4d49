package stub.hosts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.hosts.HostsStandIn.Reply;
import stub.hosts.HostsStandIn.Req;

import static stub.hosts.Catalogue.o;

/**
 * Part of the stand-ins for the internet hosts the app calls (tests only): plex.tv, the paths of
 * PlexMediaService that go there (JSON, as the app asks for): sign-in PINs (/api/v2/pins and the older /pins),
 * which the page /link?code=... links to the account, the account's servers (/api/v2/resources, each with how
 * it is reached), the user (/api/v2/user) and the home users with switching (/api/v2/home/users,
 * .../{uuid}/switch, a protected user wants its PIN). All but the PINs want the X-Plex-Token of the account.
 * The account has no Plex Pass.
 */
public class PlexHost implements HostsStandIn.Host {

    static final String TOKEN = "plex-token-admin";
    /** Home users: uuid -> {title, pin (empty = not protected), token}. */
    private static final String[][] USERS = {{"plex-admin-1", "Test Listener", "", TOKEN}, {"plex-kids-2", "Kids", "1234", "plex-token-kids"}};

    /** PINs: id -> {id, code, authToken (null until linked)}. */
    public final Map<Long, JSONObject> pins = new LinkedHashMap<>();
    public String serverName = "Living room server";
    /** The port the account's server is reached on (on this machine), where PlexServerHost answers. */
    static final int SERVER_PORT = 32400;

    @Override
    public Object answer(Req r) throws Exception {
        if (r.at("POST", "/(api/v2/)?pins")) {
            long id = 80000 + pins.size() + 1;
            JSONObject pin = o("id", id, "code", Long.toString(id * 7919, 36).toUpperCase().substring(0, 4),
                    "clientIdentifier", r.q("X-Plex-Client-Identifier", ""), "expiresIn", 900, "authToken", null);
            pins.put(id, pin);
            return Reply.json(201, r.g(1) == null ? o("pin", oldPin(pin)) : pin);
        }
        if (r.at("GET", "/(api/v2/)?pins/(\\d+)")) {
            JSONObject pin = pins.get(Long.parseLong(r.g(2)));
            if (pin == null) return Reply.json(404, o("errors", new JSONArray().put(o("code", 1020, "message", "Code not found or expired"))));
            return r.g(1) == null ? o("pin", oldPin(pin)) : pin;
        }
        if (r.at("GET", "/link")) {
            String code = r.q("code", "").toUpperCase();
            for (JSONObject pin : pins.values()) {
                if (pin.optString("code").equals(code)) {
                    pin.put("authToken", TOKEN);
                    return HostsStandIn.page("Linked", "The player is linked to the account of " + USERS[0][1] + ".");
                }
            }
            return HostsStandIn.page("Link a device", "Enter the code the player shows: /link?code=XXXX");
        }
        String[] user = user(r);
        if (user == null) return unauthorized();
        String token = user[3];
        if (r.at("GET", "/api/v2/resources")) {
            return new JSONArray().put(o("name", serverName, "product", "Plex Media Server", "provides", "server", "owned", user == USERS[0],
                    "clientIdentifier", "plex-server-1", "accessToken", token, "presence", true, "httpsRequired", false,
                    "connections", new JSONArray().put(o("protocol", "http", "address", "127.0.0.1", "port", SERVER_PORT,
                            "uri", "http://127.0.0.1:" + SERVER_PORT, "local", true, "relay", false))));
        }
        if (r.at("GET", "/api/v2/user")) {
            return o("id", 1, "uuid", user[0], "username", user[1], "title", user[1], "email", "listener@example.com", "authToken", token,
                    "thumb", HostsStandIn.image("https://plex.tv", user[0]), "subscription", o("active", false, "status", "Inactive", "plan", null));
        }
        if (r.at("GET", "/api/v2/home/users")) {
            JSONArray users = new JSONArray();
            for (String[] u : USERS) {
                users.put(o("uuid", u[0], "title", u[1], "username", u == USERS[0] ? u[1] : "", "restrictionProfile", u == USERS[0] ? null : "little_kid",
                        "admin", u == USERS[0], "protected", !u[2].isEmpty()));
            }
            return o("users", users);
        }
        if (r.at("POST", "/api/v2/home/users/([^/]+)/switch")) {
            for (String[] u : USERS) {
                if (!u[0].equals(r.g(1))) continue;
                if (!u[2].isEmpty() && !u[2].equals(r.q("pin", ""))) {
                    return Reply.json(403, o("errors", new JSONArray().put(o("code", 1041, "message", "Invalid PIN"))));
                }
                return Reply.json(201, o("uuid", u[0], "title", u[1], "authToken", u[3]));
            }
            return Reply.json(404, o("errors", new JSONArray().put(o("code", 1002, "message", "User not found"))));
        }
        return null;
    }

    /** The home user whose token the request carries (X-Plex-Token in the query or a header), else null. */
    static String[] user(Req r) {
        String token = r.q("X-Plex-Token", r.header("X-Plex-Token") == null ? "" : r.header("X-Plex-Token"));
        for (String[] u : USERS) if (u[3].equals(token)) return u;
        return null;
    }

    static Reply unauthorized() {
        return Reply.json(401, o("errors", new JSONArray().put(o("code", 1001, "message", "User could not be authenticated"))));
    }

    private static JSONObject oldPin(JSONObject pin) {
        return o("id", pin.optLong("id"), "code", pin.optString("code"), "auth_token", pin.opt("authToken"));
    }
}
