// Stand-in for the hp lyrics library (no registry serves it): utils.TimeUtils, lyrics time stamps.
package com.evdavel.hp.lyrics.utils;

public class TimeUtils {

    /**
     * "mm:ss.xx" (or "mm:ss:xx", "mm:ss.xxx", "mm:ss") in ms: the fraction is read as a decimal
     * fraction of a second, so "01:02.5" is 62500 and "01:02.05" is 62050.
     */
    public static int parseInteger(String time) {
        String[] parts = time.trim().split("[:.]");
        int minutes = Integer.parseInt(parts[0]);
        int seconds = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        int millis = 0;
        if (parts.length > 2 && !parts[2].isEmpty()) {
            String fraction = (parts[2] + "00").substring(0, 3);
            millis = Integer.parseInt(fraction);
        }
        return minutes * 60000 + seconds * 1000 + millis;
    }
}
