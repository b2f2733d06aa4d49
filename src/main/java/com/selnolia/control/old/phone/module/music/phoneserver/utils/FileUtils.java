/*
 * Turns a byte count into a short readable size using 1024-based units.
 */
package com.selnolia.control.old.phone.module.music.phoneserver.utils;

import java.text.DecimalFormat;

public class FileUtils {

    public static String formatFileSize(long filesize) {
        if (filesize <= 0) {
            return "0";
        }
        final String[] units = new String[]{"b", "kb", "M", "G", "T"};
        // The exponent is floor(log base 1024 of the size): 1536 gives 1, printed as 1.5 kb. Zero
        // or negative sizes return "0" with no unit.
        int digitGroups = (int) (Math.log10(filesize) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(filesize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
