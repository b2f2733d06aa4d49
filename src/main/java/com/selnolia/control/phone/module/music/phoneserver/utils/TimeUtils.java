/*
 * Formats a millisecond timestamp or a Date with a SimpleDateFormat pattern, in the default locale
 * and time zone. The long overload converts through Calendar and delegates to the Date overload.
 */
package com.selnolia.control.phone.module.music.phoneserver.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static String formatDateToStr(long mill, String formatStr) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mill);
        return formatDateToStr(calendar.getTime(), formatStr);
    }

    public static String formatDateToStr(Date date, String formatStr) {
        // A fresh formatter per call means no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }
}
