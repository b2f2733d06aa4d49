package stub.player;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Comparator;
import java.util.List;

/**
 * Part of the media player's stand-in (tests only): the apps on the player (/…ControlCenter/Apps): the
 * installed list (sortable), icons, open, clear data, uninstall; and one-key installation (/AppInstall):
 * the installable list, install and cancel, with the progress of an install moving on at each state read
 * until the app is installed.
 */
final class AppRoutes {

    private AppRoutes() {
    }

    static void install(PlayerStandIn p) {
        Object[][] installed = {{"Media Center", "com.example.mediacenter", "3.2.1", 321, true},
                {"Web Browser", "com.example.browser", "118.0", 1180, false},
                {"Radio", "com.example.radio", "2.4", 24, false},
                {"Settings", "com.example.settings", "1.0", 10, true}};
        Object[][] offered = {{"Podcasts", "com.example.podcasts", "1.8"}, {"Weather", "com.example.weather", "5.0"}};
        try {
            for (Object[] a : installed) p.apps.add(app((String) a[0], (String) a[1], (String) a[2], (Integer) a[3], (Boolean) a[4]));
            for (Object[] a : offered) {
                p.installable.add(new JSONObject().put("apk_name", a[0]).put("package", a[1]).put("version", a[2])
                        .put("focus_icon", PlayerStandIn.BASE + "/SelnoliaControlCenter/Apps/getAppIcon?packageName=" + a[1])
                        .put("upDate", false).put("states", 0).put("progress", 0));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        // data={"order":...}: 45 A-Z, 46 Z-A, 2 and 47 newest install first, 3 most opened first.
        p.on("ControlCenter/getApps", (q, pl) -> {
            List<JSONObject> apps = new java.util.ArrayList<>(pl.apps);
            int order = q.containsKey("data") ? new JSONObject(q.get("data")).optInt("order") : 0;
            if (order == 45) apps.sort(Comparator.comparing(a -> a.optString("label")));
            if (order == 46) apps.sort(Comparator.comparing((JSONObject a) -> a.optString("label")).reversed());
            if (order == 47 || order == 2) apps.sort(Comparator.comparingLong(a -> -a.optLong("installed")));
            if (order == 3) apps.sort(Comparator.comparingInt(a -> -a.optInt("opened")));
            JSONArray list = new JSONArray();
            for (JSONObject a : apps) list.put(PlayerStandIn.copy(a).put("isCanOpen", true).put("isSystemApp", a.getBoolean("system"))
                    .put("isCanUninstall", !a.getBoolean("system")));
            return PlayerStandIn.ok().put("apps", list);
        });
        p.on("ControlCenter/getAppIcon", (q, pl) -> PlayerStandIn.png(48, 48, PlayerStandIn.colour(q.getOrDefault("packageName", "").hashCode())));
        p.on("ControlCenter/openApp", (q, pl) -> {
            if (find(pl, q.get("packageName")) == null) return new JSONObject().put("status", 404);
            pl.openedApp = q.get("packageName");
            JSONObject app = find(pl, pl.openedApp);
            app.put("opened", app.optInt("opened") + 1);
            return PlayerStandIn.ok();
        });
        p.on("ControlCenter/clearDataApp", (q, pl) -> new JSONObject().put("status", find(pl, q.get("packageName")) == null ? 404 : 200));
        p.on("ControlCenter/uninstallApp", (q, pl) -> {
            JSONObject a = find(pl, q.get("packageName"));
            if (a == null || a.getBoolean("system")) return new JSONObject().put("status", 403);
            pl.apps.remove(a);
            if (a.getString("packageName").equals(pl.openedApp)) pl.openedApp = null;
            for (JSONObject i : pl.installable) if (i.getString("package").equals(a.getString("packageName"))) i.put("states", 0).put("progress", 0);
            return PlayerStandIn.ok();
        });

        // states: 0 not installed, 2 downloading, 3 installing, 5 installed.
        p.on("/AppInstall/installationList", (q, pl) -> installation(pl));
        p.on("/AppInstall/state", (q, pl) -> {
            for (JSONObject i : pl.installable) {
                int state = i.getInt("states");
                if (state != 2 && state != 3) continue;
                int progress = Math.min(100, i.getInt("progress") + 25);
                i.put("progress", progress).put("states", progress < 75 ? 2 : progress < 100 ? 3 : 5);
                if (progress == 100 && find(pl, i.getString("package")) == null) {
                    pl.apps.add(app(i.getString("apk_name"), i.getString("package"), i.getString("version"), 1, false));
                }
            }
            return new JSONObject().put("installationList", installation(pl).toString());
        });
        p.on("/AppInstall/install", (q, pl) -> command(pl, PlayerStandIn.num(q, "position", -1), true));
        p.on("/AppInstall/cancel", (q, pl) -> command(pl, PlayerStandIn.num(q, "position", -1), false));
    }

    private static JSONObject app(String label, String pkg, String version, int code, boolean system) throws Exception {
        return new JSONObject().put("label", label).put("packageName", pkg).put("versionName", version).put("versionCode", code)
                .put("system", system).put("installed", System.nanoTime());
    }

    private static JSONObject find(PlayerStandIn p, String pkg) {
        for (JSONObject a : p.apps) if (a.optString("packageName").equals(pkg)) return a;
        return null;
    }

    private static JSONObject installation(PlayerStandIn p) throws Exception {
        return PlayerStandIn.ok().put("data", new JSONArray().put(new JSONObject().put("apk_list", new JSONArray(p.installable))));
    }

    private static JSONObject command(PlayerStandIn p, int position, boolean install) throws Exception {
        if (position >= 0 && position < p.installable.size()) {
            JSONObject i = p.installable.get(position);
            if (i.getInt("states") != 5) i.put("states", install ? 2 : 0).put("progress", 0);
        }
        return new JSONObject().put("installationList", installation(p).toString());
    }
}
