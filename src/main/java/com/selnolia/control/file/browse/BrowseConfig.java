/*
 * Reads browse settings from a private shared-preferences file named by CONFIG_NAME;
 * getPresetNfsPort returns the int saved under KEY_PORT, or 111 when none is stored.
 */
package com.selnolia.control.file.browse;

import android.content.Context;
import android.content.SharedPreferences;

public class BrowseConfig {
    public static final String CONFIG_NAME = "browse";

    public static final String KEY_PORT = "port";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    public static int getPresetNfsPort(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getInt(KEY_PORT, 111);
    }
}
