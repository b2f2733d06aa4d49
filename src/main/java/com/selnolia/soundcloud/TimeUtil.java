/*
 * Turns a timestamp string into a localized "time ago" label from string resources, and builds a
 * zero-padded string of epoch seconds.
 */
package com.selnolia.soundcloud;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static String formatTimeAgo(Context context, String utcTimeStr) {
        // The input must match this slash-separated pattern with a numeric zone offset. Any other
        // shape throws ParseException, and the method then returns "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.getDefault());
        try {
            Date date = sdf.parse(utcTimeStr);
            long timestamp = date.getTime();
            long currentTime = System.currentTimeMillis();
            // A time in the future gives a negative difference, so every unit is zero or less and
            // the just-now string is returned.
            long timeDiff = currentTime - timestamp;
            long minutes = timeDiff / (60 * 1000);
            long hours = timeDiff / (60 * 60 * 1000);
            long days = timeDiff / (24 * 60 * 60 * 1000);
            long weeks = timeDiff / (7 * 24 * 60 * 60 * 1000);
            // The 30L and 360L literals force long arithmetic. The week divisor, 604,800,000,
            // still fits in an int.
            long months = timeDiff / (30L * 24 * 60 * 60 * 1000);
            long years = timeDiff / (360L * 24 * 60 * 60 * 1000);
            // Years and months need a value above 1, while the other units need at least 1; a year
            // counts as 360 days and a month as 30. At 45 days, months is 1, so the label falls
            // through to weeks and reads 6 weeks. At 400 days, years is 1, so it reads 13 months.
            if (years > 1) {
                return context.getString(R.string.sound_year_ago, years);
            } else if (months > 1) {
                return context.getString(R.string.sound_month_ago, months);
            } else if (weeks >= 1) {
                return context.getString(R.string.sound_week_ago, weeks);
            } else if (days >= 1) {
                return context.getString(R.string.sound_day_ago, days);
            } else if (hours >= 1) {
                return context.getString(R.string.sound_hour_ago, hours);
            } else if (minutes >= 1) {
                return context.getString(R.string.sound_minute_ago, minutes);
            } else {
                return context.getString(R.string.sound_just);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getSixDigitTimestamp() {
        long timestamp = System.currentTimeMillis() / 1000;
        // %06d only pads values shorter than six digits and never truncates, so the current epoch
        // seconds come out with all their digits.
        return String.format("%06d", timestamp);
    }
}
