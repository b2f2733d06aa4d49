/*
 * Reads browse settings from the private "browse" SharedPreferences file; the preset NFS port
 * falls back to 111 when nothing is stored under "port".
 */
package com.selnolia.control.phone.browse;

import android.content.Context;
import android.content.SharedPreferences;

public class BrowseConfig {

    public static final String CONFIG_NAME = "browse";
    public static final String KEY_PORT = "port";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    public static int getPresetNfsPort(Context context) {
        return getSharedPreferences(context).getInt(KEY_PORT, 111);
    }

}
