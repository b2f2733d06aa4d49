/*
 * Formats timestamps as text using a pattern supplied by the caller; the millisecond overload
 * converts through Calendar and delegates to the Date overload.
 */
package com.selnolia.control.old.phone.module.music.phoneserver.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * Long --> String
     */
    public static String formatDateToStr(long mills, String format) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mills);
        return formatDateToStr(cal.getTime(), format);
    }

    /**
     * Date --> String
     */
    public static String formatDateToStr(Date date, String format) {
        // A new formatter is built on every call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String result = sdf.format(date);
        return result;
    }
}
