package org.garrotec.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import org.garrotec.tool.itf.ValueGetter;
import org.garrotec.tool.net.HttpRequestBuilder;

import java.util.Collection;
import java.util.Locale;

/**
 * Small shared helpers: text joining, sizes, clamping, network state, plain GET, bitmap blur.
 */
public class Toolc {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Joins the items' toString with the separator; null items give "".
     */
    public static String toString(String separator, Collection<?> items) {
        return toString(separator, items, null);
    }

    /**
     * Joins what the getter returns for each item, e.g. ("," , genres, GenreInfo::getName) gives
     * "Drama,Crime". A null collection gives "".
     */
    public static <T> String toString(String separator, Collection<T> items, ValueGetter<T> getter) {
        StringBuilder sb = new StringBuilder();
        if (items == null) {
            return "";
        }
        boolean first = true;
        for (T item : items) {
            if (!first) {
                sb.append(separator);
            }
            first = false;
            Object value = getter == null ? item : getter.getValue(item);
            sb.append(value == null ? "" : value);
        }
        return sb.toString();
    }

    /**
     * Bytes as B, KB, MB, GB or TB with up to two decimals, e.g. 1536 gives "1.5 KB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String text = String.format(Locale.ENGLISH, "%.2f", value);
        text = text.replaceAll("\\.?0+$", "");
        return text + " " + units[unit];
    }

    public static int minMax(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static boolean isNetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The phone's IPv4 address on Wi-Fi, e.g. "192.168.1.20", or null when Wi-Fi has none.
     */
    public static String getWifiIP(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null || wm.getConnectionInfo() == null) {
            return null;
        }
        int ip = wm.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return null;
        }
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * The body of a GET, or null on a network error or a non-2xx reply.
     */
    public static String httpGet(String url) {
        return HttpRequestBuilder.builder(url).get();
    }

    /**
     * A copy of the bitmap blurred with the given radius in pixels (three box-blur passes, close
     * to a Gaussian blur).
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.max(1, Math.round(radius / 3));
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, r, true);
            boxBlur(tmp, pixels, h, w, r, false);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, for each channel.
     */
    private static void boxBlur(int[] src, int[] dst, int len, int lines, int r, boolean horizontal) {
        int w = horizontal ? len : lines;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[index(line, minMax(i, 0, len - 1), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            int n = 2 * r + 1;
            for (int i = 0; i < len; i++) {
                dst[index(line, i, w, horizontal)] = (int) ((a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n));
                int out = src[index(line, minMax(i - r, 0, len - 1), w, horizontal)];
                int in = src[index(line, minMax(i + r + 1, 0, len - 1), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
