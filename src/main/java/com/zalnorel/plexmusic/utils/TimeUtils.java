/*
 * Formats millisecond durations and timestamps as text: a spoken style built from localized hour,
 * minute and second strings, a clock style such as 1:02:05, and a date-time string.
 */
package com.zalnorel.plexmusic.utils;

import android.content.Context;

import com.zalnorel.plexmusic.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    //毫秒转 1小时15分钟10秒类型
    public static String durationToDate(Context context,long duration){
        String hour = context.getString(R.string.hour);
        String minute = context.getString(R.string.minute);
        String second = context.getString(R.string.second);

        String date = "";

        // Only durations above one hour show hours; exactly 3600000 ms falls to the other branch
        // as 60 minutes. For 3725000 ms: s=3725, ss=62, h=1, m=2, sss=5, giving 1, hour, 2,
        // minute, a space, 5, second.
        if (duration > 3600*1000){

            long s = duration/1000l;
            long ss = s/60l;
            long h = ss/60l;
            long m = ss%60l;
            long sss = s%60l;
            if (m == 0 && sss == 0){
                date = h+hour;
            } else {
                if (sss == 0){
                    date = h+hour+m+minute;
                } else {
                    date = h+hour+m+minute+" "+sss+second;
                }
            }

        } else {
            long s = duration/1000l;
            long ss = s/60l;
            long sss = s%60l;
            if (sss == 0){
                date = ss+minute;
            } else {
                date = ss+minute+sss+second;
            }
        }
        return date;
    }


    public static String millSecondToTime(long milliSecond) {
        int second = (int) (milliSecond / 1000);
        int minute = second / 60;
        int hour = minute / 60;
        int mSecond;
        int sSecond;
        String strSecond;
        String strMinute;
        String strHour;

        sSecond = second % 60;
        mSecond = minute % 60;
        if (sSecond < 10) strSecond = "0" + sSecond;
        else strSecond = "" + sSecond;
        if (mSecond < 10) strMinute = "0" + mSecond;
        else strMinute = "" + mSecond;
        // Minutes and seconds are already two digits, so %2s adds no padding: 65000 gives 01:05
        // and 3725000 gives 1:02:05, with the hour unpadded.
        if (hour == 0) return String.format("%2s:%2s", strMinute, strSecond);
        else strHour = "" + hour;
        return String.format("%s:%2s:%2s", strHour, strMinute, strSecond);
    }



    public static String timeStampToDate(long timeStamp){
        try {
            // A new formatter per call means no SimpleDateFormat is shared between threads; it
            // uses the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(new Date(timeStamp));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
