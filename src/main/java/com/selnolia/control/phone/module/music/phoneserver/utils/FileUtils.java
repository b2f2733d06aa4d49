/*
 * Formats a byte count using 1024-based units.
 */
package com.selnolia.control.phone.module.music.phoneserver.utils;

import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 将文件的[b,kb,M,G,T] 格式化
     */
    public static String formatFileSize(long size) {
        if(size <= 0) return "0";
        String[] units = new String[]{"b","kb","M","G","T"};
        // The log base 1024 picks the unit: 1536 gives about 1.05, truncated to 1, so the result
        // is 1.5 kb.
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size/ Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
