package com.zalnorel.mylibrary.tool;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.utils.SPUtil;

public class OrientationUtil {
    /**
     * True when the stored setting is 0, missing, or App.context is null.
     */
    public static boolean getOrientation() {
        Context context = App.context;
        if (context != null) {
            return ((Integer) SPUtil.get(context, "default_setting", "orientation_setting", 0)).intValue() == 0;
        }
        return true;
    }

    /**
     * Ignored when App.context is null.
     */
    public static void setOrientation(int orientation) {
        Context context = App.context;
        if (context != null) {
            SPUtil.put(context, "default_setting", "orientation_setting", Integer.valueOf(orientation));
        }
    }

    public static boolean isPhone(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Diagonal in inches. For example, 1080/420 and 2340/420 give about 6.1.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2.0d);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2.0d);
        double screenInches = Math.sqrt(x + y);
        // Under 7 inches counts as a phone.
        return screenInches < 7.0d;
    }

    public static double getPhoneSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2.0d);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2.0d);
        double screenInches = Math.sqrt(x + y);
        return screenInches;
    }
}
