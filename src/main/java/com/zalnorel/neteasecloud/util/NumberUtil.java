/*
 * Formats a play count: below 10000 it is shown as is, below 100000000 in whole units of 10000,
 * and above that in units of 100000000 with one decimal.
 */
package com.zalnorel.neteasecloud.util;

import android.content.Context;

import com.zalnorel.neteasecloud.R;

import java.text.DecimalFormat;

public class NumberUtil {

    public static String getAudioPlayCount(Context context, long playCount) {
        DecimalFormat df = new DecimalFormat("0.0");
        if (playCount < 10000) {
            return playCount + "";
        } else if (playCount < 100000000) {
            // Integer division drops the rest: 123456 gives 12, and 250000000 later gives "2.5".
            return String.format(context.getString(R.string.netease_play_count), playCount / 10000);
        } else {
            double num = (playCount / 10000d) / 10000d;
            return String.format(context.getString(R.string.netease_play_count_1), df.format(num));
        }
    }
}
