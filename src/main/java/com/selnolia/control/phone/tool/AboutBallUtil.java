package com.selnolia.control.phone.tool;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * @Package com.selnolia.control.phone.tool
 */
public class AboutBallUtil {
    /**
     * Overlay permission is only checked on API 23 and above; on older versions this always
     * returns true.
     */
    public static Boolean isCanBallShow(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                return false;
            }
        }
        return true;
    }
}
