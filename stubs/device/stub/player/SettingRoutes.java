package stub.player;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the media player's stand-in (tests only): the system settings (/SystemSettings). getSystemSettings
 * hands out groups of items, each with its own URL by kind (option 0 switch "…set<Key>?switch=", 1 choice
 * list "…get<Key>List" whose answer names "…set<Key>?index=", 3 sub-page, 4 special screens, 6 level
 * "…set<Key>?value="); the URLs answer from and change PlayerStandIn.settings. Also the DAC output list.
 */
final class SettingRoutes {

    private static final String PATH = "/SystemSettings/";

    /** key, group path, title, option, default value, then the choices of a list item. */
    private static final Object[][] ITEMS = {
            {"Resolution", "displaySettings", "Resolution", 1, 1, "Auto", "4K 60Hz", "1080P 60Hz", "720P 60Hz"},
            {"ScreenScale", "displaySettings", "Screen scale", 4, 100},
            {"LockResolution", "displaySettings", "Lock resolution", 0, 0},
            {"HdmiAudio", "audioSettings", "HDMI audio", 1, 0, "Auto", "PCM", "Bitstream"},
            {"SpdifAudio", "audioSettings", "S/PDIF audio", 1, 0, "PCM", "Bitstream"},
            {"DownmixHDAuido", "audioSettings", "Downmix HD audio", 0, 1},
            {"PlayMode", "playSettings", "Play mode", 1, 0, "Play once", "Repeat one", "Repeat all"},
            {"Bookmarks", "playSettings", "Resume from bookmark", 0, 1},
            {"defaultLanguage", "playSettings", "Default languages", 3, 0},
            {"DefaultSubtitle", "playSettings/defaultLanguage", "Subtitle language", 1, 1, "Off", "English", "French", "German"},
            {"DefaultTtack", "playSettings/defaultLanguage", "Audio language", 1, 0, "Original", "English", "French", "German"},
            {"Language", "functionSettings", "Language", 1, 0, "English", "Français", "Deutsch"},
            {"FrontBright", "functionSettings", "Front panel brightness", 6, 60},
            {"HddSleep", "functionSettings", "Hard disk sleep", 1, 2, "Never", "10 minutes", "30 minutes", "1 hour"},
            {"About", "geneicSettings", "About", 4, 0},
            {"ResetFactory", "geneicSettings", "Factory reset", 4, 0},
    };
    private static final String[][] GROUPS = {{"displaySettings", "Display"}, {"audioSettings", "Audio"},
            {"playSettings", "Playback"}, {"functionSettings", "System"}, {"geneicSettings", "General"}};
    private static final String[] DAC = {"Auto", "Fixed volume", "Variable volume"};

    private SettingRoutes() {
    }

    static void install(PlayerStandIn p) {
        for (Object[] item : ITEMS) p.settings.put((String) item[0], (Integer) item[4]);
        p.settings.put("DacOutput", 0);
        p.on(PATH + "getSystemSettings", (q, pl) -> {
            JSONArray groups = new JSONArray();
            for (String[] g : GROUPS) groups.put(page(pl, g[0], g[1]));
            return PlayerStandIn.ok().put("settings", groups);
        });
        p.on(PATH + "playSettings/defaultLanguage", (q, pl) -> page(pl, "playSettings/defaultLanguage", "Default languages").put("status", 200));
        for (Object[] item : ITEMS) {
            String key = (String) item[0], base = PATH + item[1] + "/";
            switch ((Integer) item[3]) {
                case 0:
                    p.on(base + "get" + key, (q, pl) -> PlayerStandIn.ok().put("switch", pl.settings.get(key) == 1));
                    p.on(base + "set" + key, (q, pl) -> set(pl, key, PlayerStandIn.num(q, "switch", -1), 2));
                    break;
                case 1:
                    p.on(base + "get" + key + "List", (q, pl) -> choices(pl, key, base + "set" + key + "?index=", choicesOf(item)));
                    p.on(base + "set" + key, (q, pl) -> set(pl, key, PlayerStandIn.num(q, "index", -1), item.length - 5));
                    break;
                case 4:
                case 6:
                    if (screen(key)) break;
                    p.on(base + "set" + key, (q, pl) -> set(pl, key, PlayerStandIn.num(q, "value", PlayerStandIn.num(q, "index", -1)), 101));
                    break;
                default:
            }
        }
        p.on(PATH + "displaySettings/getScreenScale", (q, pl) -> PlayerStandIn.ok().put("currentIndex", pl.settings.get("ScreenScale")));
        p.on(PATH + "displaySettings/getLockResolution", (q, pl) -> PlayerStandIn.ok().put("switch", pl.settings.get("LockResolution") == 1));
        p.on(PATH + "playSettings/getBookmarks", (q, pl) -> PlayerStandIn.ok().put("switch", pl.settings.get("Bookmarks") == 1));
        p.on(PATH + "dacSettings/getDacOutputList", (q, pl) -> choices(pl, "DacOutput", PATH + "dacSettings/setDacOutput?index=", DAC));
        p.on(PATH + "dacSettings/setDacOutput", (q, pl) -> set(pl, "DacOutput", PlayerStandIn.num(q, "index", -1), DAC.length));
        p.on(PATH + "geneicSettings/setDeviceName", (q, pl) -> {
            if (q.getOrDefault("name", "").isBlank()) return new JSONObject().put("status", 400);
            pl.name = q.get("name");
            return PlayerStandIn.ok();
        });
        // Clearing data or a factory reset puts every setting back to its default.
        for (String reset : new String[]{"geneicSettings/factoryReset", "functionSettings/resetFactory",
                "functionSettings/clearAppData", "functionSettings/resetOpenWrt"}) {
            p.on(PATH + reset, (q, pl) -> {
                for (Object[] item : ITEMS) pl.settings.put((String) item[0], (Integer) item[4]);
                pl.settings.put("DacOutput", 0);
                return PlayerStandIn.ok();
            });
        }
    }

    /** Items that open a screen of the app (about, reset) rather than set a value. */
    private static boolean screen(String key) {
        return key.equals("About") || key.equals("ResetFactory");
    }

    static String dacOutput(PlayerStandIn p) {
        return DAC[p.settings.get("DacOutput")];
    }

    private static String[] choicesOf(Object[] item) {
        String[] choices = new String[item.length - 5];
        for (int i = 5; i < item.length; i++) choices[i - 5] = (String) item[i];
        return choices;
    }

    /** One group: its title and items, each with its URL, current title and state. */
    private static JSONObject page(PlayerStandIn p, String group, String title) throws Exception {
        JSONArray items = new JSONArray();
        for (Object[] item : ITEMS) {
            if (!item[1].equals(group)) continue;
            String key = (String) item[0], base = PATH + group + "/";
            int option = (Integer) item[3], value = p.settings.get(key);
            String url = option == 0 ? base + "set" + key + "?switch=" : option == 1 ? base + "get" + key + "List"
                    : option == 3 ? base + key : screen(key) ? "" : base + "set" + key + "?value=";
            String current = option == 1 ? choicesOf(item)[value] : (option == 4 || option == 6) && !screen(key) ? String.valueOf(value) : "";
            items.put(new JSONObject().put("tag", "SettingsItemTag" + key).put("icon", "").put("title", item[2]).put("option", option)
                    .put("url", url).put("selectTitle", current).put("currentTitle", current).put("switchStatus", value == 1 && option == 0)
                    .put("currentValue", value).put("maxValue", 100).put("minValue", 0).put("currentProgress", value)
                    .put("maxProgress", 100).put("switchOpenHint", false).put("contentTips", ""));
        }
        return new JSONObject().put("title", title).put("items", items);
    }

    private static JSONObject choices(PlayerStandIn p, String key, String setUrl, String[] titles) throws Exception {
        JSONArray data = new JSONArray();
        int current = p.settings.get(key);
        for (int i = 0; i < titles.length; i++) {
            data.put(new JSONObject().put("title", titles[i]).put("icon", "").put("select", i == current).put("resetItem", false));
        }
        return PlayerStandIn.ok().put("currentIndex", current).put("url", setUrl).put("data", data);
    }

    private static JSONObject set(PlayerStandIn p, String key, int value, int limit) throws Exception {
        if (value < 0 || value >= limit) return new JSONObject().put("status", 400);
        p.settings.put(key, value);
        return PlayerStandIn.ok();
    }
}
