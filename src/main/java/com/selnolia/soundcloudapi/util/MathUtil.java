package com.selnolia.soundcloudapi.util;

import java.util.Locale;

public class MathUtil {

    /**
     * Short form of a count: below 1000 as is, then with K or M and one decimal, e.g. 1530 gives
     * "1.5K" and 2000000 gives "2M".
     */
    public static String formatNumber(int number) {
        if (number < 1000) {
            return String.valueOf(number);
        }
        double value = number < 1000000 ? number / 1000d : number / 1000000d;
        String unit = number < 1000000 ? "K" : "M";
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + unit;
    }
}
