package com.zalnorel.mylibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Checks behind the app's self-update.
 */
public class UpgradeUtil {

    /**
     * True when versionCode is higher than the installed app's.
     */
    public static boolean moreHigherVersion(Context context, int versionCode) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return versionCode > info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when the Google Play store (com.android.vending) is installed.
     */
    public static boolean isGooglePlayStoreInstalled(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.android.vending", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
