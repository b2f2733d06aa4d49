/*
 * Reads the preset NFS port from the private "browse" SharedPreferences, and returns 111 when no
 * port has been stored.
 */
package com.selnolia.control.old.phone.browse;

import android.content.Context;
import android.content.SharedPreferences;

public class BrowseConfig {

    public final static String CONFIG_NAME = "browse";

    public final static String KEY_PORT = "port";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    /**
     * get nfs  preset port
     */
    public static int getPresetNfsPort(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // 111 is returned until an int is stored under KEY_PORT.
        return sharedPreferences.getInt(KEY_PORT,111);
    }
}
