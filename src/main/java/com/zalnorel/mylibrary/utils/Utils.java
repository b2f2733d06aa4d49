package com.zalnorel.mylibrary.utils;

import java.util.Locale;

/**
 * The utils-package name of the shared tool helpers (dip2px, secondToTime, formatSampleRate, ...),
 * with the two formatters that only its callers use.
 */
public class Utils extends com.zalnorel.mylibrary.tool.Utils {

    /**
     * Media-server run time in ticks (100 ns units) as mm:ss or h:mm:ss; "" when absent.
     */
    public static String convertTime(Long ticks) {
        if (ticks == null || ticks <= 0) {
            return "";
        }
        return secondToTime((int) (ticks / 10000000L));
    }

    /**
     * A bit rate in bits per second as "320 kbps" or "1.41 Mbps"; "" for zero or less.
     */
    public static String formatBitRate(long bitRate) {
        if (bitRate <= 0) {
            return "";
        }
        if (bitRate >= 1000000) {
            return String.format(Locale.getDefault(), "%.2f Mbps", bitRate / 1000000F);
        }
        return bitRate / 1000 + " kbps";
    }
}
