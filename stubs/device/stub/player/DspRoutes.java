package stub.player;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Part of the media player's stand-in (tests only): the DSP / EQ (/…MusicControl/v2/*DSP*): configs (PEQ
 * bands, GEQ gains, delay, crossover, compressor, FIR, loudness) that can be added, renamed, deleted, saved
 * and reset; the sources each config is bound to; the range of every value; and the curves the screens
 * draw, computed from the config's values.
 */
final class DspRoutes {

    private static final double[] GEQ = {31.5, 63, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};
    private static final double[] PEQ = {60, 250, 1000, 4000, 12000};
    /** The PEQ filter types it has: {type, name, short name}; types count from 1 (1 is "thru"), as the app's list of names. */
    private static final String[][] FILTERS = {{"6", "Peak", "PK"}, {"7", "Low shelf", "LS"}, {"8", "High shelf", "HS"},
            {"2", "Low pass", "LP"}, {"3", "High pass", "HP"}};
    private static final String[] LOUDNESS = {"Off", "Low", "High"};

    private DspRoutes() {
    }

    static void install(PlayerStandIn p) {
        try {
            p.dspConfigs.add(config(1, "Flat", true));
            JSONObject bass = config(2, "Bass boost", true);
            bass.getJSONArray("audioTunningEQList").getJSONObject(0).put("gain", 6);
            bass.getJSONArray("audioTunningEQList").getJSONObject(1).put("gain", 3);
            p.dspConfigs.add(bass);
            JSONObject vocal = config(3, "Vocal", false);
            vocal.getJSONArray("eqGeqGainBeans").getJSONObject(5).put("gain", 4);
            vocal.getJSONArray("eqGeqGainBeans").getJSONObject(6).put("gain", 3);
            p.dspConfigs.add(vocal);
            String[][] sources = {{"Music player", "local"}, {"Bluetooth", "bluetooth"}, {"Optical", "optical"}};
            for (int i = 0; i < sources.length; i++) {
                p.dspSources.add(new JSONObject().put("id", i + 1).put("name", sources[i][0]).put("sourceType", sources[i][1])
                        .put("enable", i == 0).put("eqId", i == 0 ? 2 : 1).put("geqId", 3));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        on(p, "getDSPConfigList", (q, pl) -> {
            boolean dsp = PlayerStandIn.flag(q, "isDSP");
            int offset = PlayerStandIn.num(q, "offset", 0), limit = PlayerStandIn.num(q, "limit", 50);
            JSONArray list = new JSONArray();
            int n = 0;
            for (JSONObject c : pl.dspConfigs) {
                if (c.getBoolean("isDSP") == dsp && n++ >= offset && list.length() < limit) list.put(c);
            }
            return PlayerStandIn.ok().put("limit", limit).put("offset", offset).put("dspConfig", list).put("dspRange", range());
        });
        on(p, "getDSPSourceInList", (q, pl) -> sources(pl, PlayerStandIn.flag(q, "isDSP")));
        on(p, "getDSPCurrentSource", (q, pl) -> {
            boolean dsp = PlayerStandIn.flag(q, "isDSP");
            String input = MusicRoutes.inputTag(pl).replace("player", "local");
            JSONObject s = pl.dspSources.get(0);
            for (JSONObject each : pl.dspSources) if (each.getString("sourceType").equals(input)) s = each;
            JSONObject c = find(pl, s.getLong(dsp ? "eqId" : "geqId"));
            return PlayerStandIn.ok().put("dspSource", source(pl, s, dsp)).put("dspConfig", c == null ? JSONObject.NULL : c)
                    .put("dspRange", range());
        });
        on(p, "setDSPSource", (q, pl) -> {
            JSONObject c = find(pl, PlayerStandIn.num(q, "eqId", -1));
            for (JSONObject s : pl.dspSources) {
                if (s.getLong("id") != PlayerStandIn.num(q, "id", -1)) continue;
                s.put("enable", PlayerStandIn.flag(q, "enable"));
                if (c != null) s.put(c.getBoolean("isDSP") ? "eqId" : "geqId", c.getLong("id"));
            }
            return PlayerStandIn.ok();
        });
        on(p, "addDSPConfig", (q, pl) -> {
            long id = 1;
            for (JSONObject c : pl.dspConfigs) id = Math.max(id, c.getLong("id") + 1);
            JSONObject c = config(id, q.getOrDefault("name", "Config " + id), PlayerStandIn.flag(q, "isDSP"));
            pl.dspConfigs.add(c);
            return PlayerStandIn.ok().put("dspConfig", c);
        });
        on(p, "renameDSPConfig", (q, pl) -> {
            JSONObject c = find(pl, PlayerStandIn.num(q, "id", -1));
            if (c == null || q.getOrDefault("name", "").isBlank()) return new JSONObject().put("status", 400);
            c.put("name", q.get("name"));
            return PlayerStandIn.ok();
        });
        on(p, "deleteDSPConfig", (q, pl) -> {
            JSONObject c = find(pl, PlayerStandIn.num(q, "id", -1));
            if (c == null) return new JSONObject().put("status", 404);
            pl.dspConfigs.remove(c);
            String field = c.getBoolean("isDSP") ? "eqId" : "geqId";
            for (JSONObject other : pl.dspConfigs) {
                if (other.getBoolean("isDSP") != c.getBoolean("isDSP")) continue;
                for (JSONObject s : pl.dspSources) if (s.getLong(field) == c.getLong("id")) s.put(field, other.getLong("id"));
                break;
            }
            return PlayerStandIn.ok();
        });
        on(p, "saveDSPConfig", (q, pl) -> {
            JSONObject saved = new JSONObject(q.getOrDefault("dspConfig", "{}"));
            JSONObject c = find(pl, saved.optLong("id", -1));
            if (c == null) return new JSONObject().put("status", 404);
            pl.dspConfigs.set(pl.dspConfigs.indexOf(c), saved.put("isDSP", c.getBoolean("isDSP")));
            return sources(pl, c.getBoolean("isDSP"));
        });
        on(p, "resetDSP", (q, pl) -> {
            JSONObject c = find(pl, PlayerStandIn.num(q, "id", -1));
            if (c == null) return new JSONObject().put("status", 404);
            JSONObject fresh = config(c.getLong("id"), c.getString("name"), c.getBoolean("isDSP"));
            String side = "1".equals(q.get("isRight")) ? "Right" : "";
            String[] keys = PlayerStandIn.num(q, "type", 0) == 1 ? new String[]{"audioThresholdRatios", "attackTime", "releaseTime"}
                    : new String[]{"audioTunningEQList" + side, "eqGeqGainBeans" + side};
            for (String k : keys) c.put(k, fresh.get(k));
            return PlayerStandIn.ok().put("dspConfig", c);
        });
        on(p, "changeDSPDelayValue", (q, pl) -> {
            JSONObject c = find(pl, PlayerStandIn.num(q, "id", -1));
            if (c == null) return new JSONObject().put("status", 404);
            if (PlayerStandIn.flag(q, "isEdit")) {
                c.put(PlayerStandIn.num(q, "type", 0) == 1 ? "rightDelay" : "leftDelay", Math.max(0, Math.min(960, PlayerStandIn.num(q, "value", 0))));
            }
            return PlayerStandIn.ok().put("dspConfig", c).put("leftTip", delay("Left", c.getInt("leftDelay")))
                    .put("rightTip", delay("Right", c.getInt("rightDelay")));
        });
        on(p, "importDSPFir", (q, pl) -> {
            JSONObject c = find(pl, PlayerStandIn.num(q, "id", -1));
            if (c == null || q.getOrDefault("path", "").isEmpty()) return new JSONObject().put("status", 404);
            int type = PlayerStandIn.num(q, "type", 0);
            c.put("enableFir", true).put(type == 1 ? "enableRightFir" : "enableLeftFir", true).put("firPath", q.get("path"));
            return PlayerStandIn.ok().put("type", type);
        });
        on(p, "getDSPGEQFilterList", (q, pl) -> {
            JSONArray list = new JSONArray();
            for (String[] f : FILTERS) list.put(new JSONObject().put("value", Integer.parseInt(f[0])).put("name", f[1]).put("subTitle", f[2]));
            return PlayerStandIn.ok().put("EQFilterTypeList", list);
        });
        on(p, "getDSPTip", (q, pl) -> PlayerStandIn.ok().put("tip", new String[]{
                "Parametric EQ: up to five bands, each with its own frequency, gain and Q.",
                "Compressor: above the threshold the level rises by 1/ratio.",
                "Delay: moves one channel later so that both arrive together.",
                "Crossover: high-pass and low-pass filters on the output.",
                "FIR: imports a filter file for each channel."}[Math.floorMod(PlayerStandIn.num(q, "type", 0), 5)]));
        on(p, "getDSPLoudnessList", (q, pl) -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < LOUDNESS.length; i++) {
                String base = "/SelnoliaMusicControl/v2/dspIcon/loudness" + i;
                list.put(new JSONObject().put("title", LOUDNESS[i]).put("nomalIcon", pl.icon(base + ".png", 0x606060))
                        .put("selectIcon", pl.icon(base + "_on.png", 0x3a818b)).put("chartIcon", pl.icon(base + "_chart.png", 0x203040 + i * 0x101010)));
            }
            return new JSONObject().put("status", "200").put("list", list);
        });

        // Curves: x in Hz (or dB in for the compressor), y in dB.
        on(p, "getDSPConfigXY", (q, pl) -> {
            JSONObject c = find(pl, PlayerStandIn.num(q, "id", -1));
            if (c == null) return new JSONObject().put("status", 404);
            String side = "1".equals(q.get("isRight")) && c.getInt("settingType") == 1 ? "Right" : "";
            boolean geq = !c.getBoolean("isDSP");
            JSONArray bands = c.getJSONArray(geq ? "eqGeqGainBeans" + side : "audioTunningEQList" + side);
            JSONArray curves = new JSONArray();
            double[] total = new double[31];
            for (int b = 0; b < bands.length(); b++) {
                JSONObject band = bands.getJSONObject(b);
                if (band.optBoolean("bypass")) continue;
                JSONArray curve = new JSONArray();
                for (int i = 0; i < total.length; i++) {
                    double f = freq(i), y = geq ? bell(f, band.getDouble("freq"), band.getDouble("gain"), 1.4)
                            : band(f, band.getInt("type"), band.getDouble("fc"), band.getDouble("gain"), band.getDouble("q"));
                    total[i] += y;
                    curve.put(xy(f, y));
                }
                curves.put(curve);
            }
            JSONArray sum = new JSONArray();
            for (int i = 0; i < total.length; i++) sum.put(xy(freq(i), total[i]));
            return PlayerStandIn.ok().put("xyList", curves.put(sum));
        });
        on(p, "getDSPLHpfXY", (q, pl) -> {
            JSONObject c = find(pl, PlayerStandIn.num(q, "id", -1));
            if (c == null) return new JSONObject().put("status", 404);
            JSONArray curve = new JSONArray();
            for (int i = 0; i < 31; i++) {
                double f = freq(i), y = 0;
                if (c.getBoolean("enableHpf") && f < c.getDouble("lowFrequency")) y -= 12 * log2(c.getDouble("lowFrequency") / f);
                if (c.getBoolean("enableLpf") && f > c.getDouble("highFrequency")) y -= 12 * log2(f / c.getDouble("highFrequency"));
                curve.put(xy(f, Math.max(-60, y)));
            }
            return PlayerStandIn.ok().put("lHpfXY", curve);
        });
        on(p, "getDSPCompressXY", (q, pl) -> {
            JSONObject c = find(pl, PlayerStandIn.num(q, "id", -1));
            if (c == null) return new JSONObject().put("status", 404);
            JSONArray points = c.getJSONArray("audioThresholdRatios"), curve = new JSONArray(), entries = new JSONArray(), colours = new JSONArray();
            for (int in = -60; in <= 0; in += 3) {
                double out = in;
                for (int i = 0; i < points.length(); i++) {
                    double t = points.getJSONObject(i).getDouble("threshold"), r = points.getJSONObject(i).getDouble("ratio");
                    if (in > t) out = Math.min(out, t + (in - t) / r);
                }
                curve.put(xy(in, c.getBoolean("enableCompress") ? out : in));
            }
            String[] palette = {"#3A818B", "#C0703A", "#7A5AC0"};
            for (int i = 0; i < points.length(); i++) {
                double t = points.getJSONObject(i).getDouble("threshold");
                entries.put(xy(t, t));
                colours.put(palette[i % palette.length]);
            }
            return PlayerStandIn.ok().put("compressXY", curve).put("entryPointList", entries).put("entryPointColorList", colours);
        });
        on(p, "getDSPFirXY", (q, pl) -> {
            JSONObject c = find(pl, PlayerStandIn.num(q, "id", -1));
            int type = PlayerStandIn.num(q, "type", 0);
            if (c == null) return new JSONObject().put("status", 404);
            boolean on = c.getBoolean(type == 1 ? "enableRightFir" : "enableLeftFir");
            JSONArray curve = new JSONArray();
            for (int i = 0; i < 31; i++) curve.put(xy(freq(i), on ? -3 * log2(freq(i) / 1000) / 5 : 0));
            return PlayerStandIn.ok().put("type", type).put("fir", curve);
        });
    }

    private static void on(PlayerStandIn p, String method, PlayerStandIn.Route route) {
        p.on("MusicControl/" + method, route);
    }

    private static JSONObject config(long id, String name, boolean dsp) throws Exception {
        JSONArray peq = new JSONArray(), peqRight = new JSONArray(), geq = new JSONArray(), geqRight = new JSONArray();
        for (double fc : PEQ) {
            peq.put(new JSONObject().put("bw", 0).put("bypass", false).put("fc", fc).put("gain", 0).put("q", 1.0).put("type", 6).put("volume", 0));
            peqRight.put(new JSONObject().put("bw", 0).put("bypass", false).put("fc", fc).put("gain", 0).put("q", 1.0).put("type", 6).put("volume", 0));
        }
        for (double f : GEQ) {
            geq.put(new JSONObject().put("freq", f).put("gain", 0));
            geqRight.put(new JSONObject().put("freq", f).put("gain", 0));
        }
        return new JSONObject().put("id", id).put("name", name).put("type", dsp ? 0 : 1).put("createTime", System.currentTimeMillis())
                .put("attackTime", 10).put("releaseTime", 100).put("balance", 0).put("biasGain", 0).put("highFrequency", 20000)
                .put("lowFrequency", 20).put("eqType", 0).put("leftDelay", 0).put("rightDelay", 0).put("order", 2).put("settingType", 0)
                .put("unit", 0).put("loudness", 0).put("enableCompress", false).put("enableEQ", true).put("enableFir", false)
                .put("enableHpf", false).put("enableLHPF", false).put("enableLeftFir", false).put("enableLoudness", false)
                .put("enableLpf", false).put("enableRightFir", false).put("enableGeq", !dsp).put("eqGeqGainBeans", geq)
                .put("eqGeqGainBeansRight", geqRight).put("audioThresholdRatios", new JSONArray().put(new JSONObject().put("threshold", -20).put("ratio", 2)))
                .put("audioTunningEQList", peq).put("audioTunningEQListRight", peqRight).put("isRight", "0").put("isDSP", dsp);
    }

    private static JSONObject find(PlayerStandIn p, long id) {
        for (JSONObject c : p.dspConfigs) if (c.optLong("id") == id) return c;
        return null;
    }

    private static JSONObject source(PlayerStandIn p, JSONObject s, boolean dsp) throws Exception {
        JSONObject c = find(p, s.getLong(dsp ? "eqId" : "geqId"));
        return new JSONObject().put("id", s.getLong("id")).put("name", s.getString("name")).put("sourceType", s.getString("sourceType"))
                .put("enable", s.getBoolean("enable")).put("eqId", c == null ? 0 : c.getLong("id")).put("configName", c == null ? "" : c.getString("name"));
    }

    private static JSONObject sources(PlayerStandIn p, boolean dsp) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject s : p.dspSources) list.put(source(p, s, dsp));
        return PlayerStandIn.ok().put("eqSourceList", list);
    }

    private static JSONObject range() throws Exception {
        return new JSONObject().put("fcMin", 20).put("fcMax", 20000).put("geqBalanceMax", 10).put("geqBalanceMin", -10)
                .put("isSupportCustomFc", true)
                .put("volume", new JSONObject().put("unit", "dB").put("range", 0.5).put("min", -20).put("max", 0))
                .put("gain", new JSONObject().put("gainUnit", "dB").put("gainRange", 0.5).put("gainMin", -12).put("gainMax", 12))
                .put("q", new JSONObject().put("qUnit", "").put("qRange", 0.1).put("qMin", 0.1).put("qMax", 10))
                .put("lhpf", new JSONObject().put("LHPFUnit", "Hz").put("LHPFRange", 1).put("LHPFMin", 20).put("LHPFMax", 20000))
                .put("compress", new JSONObject().put("attackUnit", "ms").put("attackRange", 1).put("attackMin", 1).put("attackMax", 200)
                        .put("releaseUnit", "ms").put("releaseRange", 10).put("releaseMin", 10).put("releaseMax", 2000)
                        .put("tUnit", "dB").put("tRange", 1).put("tMin", -60).put("tMax", 0)
                        .put("rUnit", ":1").put("rRange", 0.5).put("rMin", 1).put("rMax", 20)
                        .put("colors", new JSONArray().put("#3A818B").put("#C0703A").put("#7A5AC0")));
    }

    private static String delay(String side, int samples) {
        double ms = samples / 48.0;
        return String.format(Locale.ROOT, "%s: %d samples (%.2f ms, %.1f cm)", side, samples, ms, ms * 34.3);
    }

    /** 31 points from 20 Hz to 20 kHz, spaced evenly on a log scale. */
    private static double freq(int i) {
        return 20 * Math.pow(1000, i / 30.0);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private static double bell(double f, double fc, double gain, double q) {
        double octaves = log2(f / fc) * q;
        return gain / (1 + 4 * octaves * octaves);
    }

    /** One PEQ band: 6 peak, 7 low shelf, 8 high shelf, 2 low pass, 3 high pass (see FILTERS). */
    private static double band(double f, int type, double fc, double gain, double q) {
        double ratio = f / fc;
        switch (type) {
            case 7: return gain / (1 + ratio * ratio);
            case 8: return gain * ratio * ratio / (1 + ratio * ratio);
            case 2: return f > fc ? Math.max(-60, -12 * log2(ratio)) : 0;
            case 3: return f < fc ? Math.max(-60, 12 * log2(ratio)) : 0;
            case 6: return bell(f, fc, gain, q);
            default: return 0;
        }
    }

    private static JSONObject xy(double x, double y) throws Exception {
        return new JSONObject().put("x", Math.round(x * 100) / 100.0).put("y", Math.round(y * 100) / 100.0);
    }
}
