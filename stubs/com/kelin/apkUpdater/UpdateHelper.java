// Stand-in for ApkUpdater: UpdateHelper, the version codes the user chose to skip (kept in SharedPreferences).
package com.kelin.apkUpdater;

import android.content.Context;
import android.content.SharedPreferences;

public final class UpdateHelper {
    private static final String PREFS = "apk_updater";
    private static final String SKIP_VERSIONS = "skip_versions";

    private UpdateHelper() {
    }

    /** The skipped version codes, comma separated; null when none was skipped. */
    public static String getSkipVersions(Context context) {
        return prefs(context).getString(SKIP_VERSIONS, null);
    }

    static void skipVersion(Context context, int versionCode) {
        String skipped = getSkipVersions(context);
        String value = skipped == null || skipped.isEmpty() ? String.valueOf(versionCode) : skipped + "," + versionCode;
        prefs(context).edit().putString(SKIP_VERSIONS, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
