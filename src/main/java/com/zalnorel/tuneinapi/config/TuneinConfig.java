/*
 * Persists TuneIn account, client and location settings in one private SharedPreferences file,
 * through a static setter and getter for each key, with no instance state. Every method looks the
 * file up through the Context it is given. Writes go through apply(), and each read falls back to
 * a fixed default when its key is absent. The keys are plain strings, so renaming a constant
 * orphans values that are already stored on devices.
 */
package com.zalnorel.tuneinapi.config;

import android.content.Context;
import android.content.SharedPreferences;

public class TuneinConfig {

    /**
     * File name shared by every accessor below; MODE_PRIVATE restricts the file to this app.
     */
    private static final String CONFIG_NAME = "tunein_config";

    private static final String TUNEIN_ACCESS_TOKEN = "tunein_access_token";
    private static final String TUNEIN_REFRESH_TOKEN = "tunein_refresh_token";
    private static final String TUNEIN_CLIENT_ID = "tunein_client_id";
    private static final String TUNEIN_CLIENT_SERCRET = "tunein_client_secret";
    private static final String TUNEIN_USERNAME = "tunein_username";
    private static final String TUNEIN_LONGITUDE = "tunein_longitude";
    private static final String TUNEIN_LATITUDE = "tunein_latitude";
    private static final String TUNEIN_VERSION = "tunein_version";
    private static final String TUNEIN_ENCRYPT = "tunein_encrypt";



    /**
     * Android caches the preferences object per file name, so repeated lookups return the same
     * instance; the Context must be non-null.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    public static void setTuneinAccessToken(Context context, String token) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after sees the new value, but a process death before the write
        // finishes can lose it, and write failures are not reported.
        getSharedPreferences(context).edit().putString(TUNEIN_ACCESS_TOKEN, token).apply();
    }

    public static String getTuneinAccessToken(Context context) {
        // An empty string, not null, signals that no access token has been stored.
        return getSharedPreferences(context).getString(TUNEIN_ACCESS_TOKEN, "");
    }

    public static void setTuneinRefreshToken(Context context, String token) {
        getSharedPreferences(context).edit().putString(TUNEIN_REFRESH_TOKEN, token).apply();
    }

    public static String getTuneinRefreshToken(Context context) {
        return getSharedPreferences(context).getString(TUNEIN_REFRESH_TOKEN, "");
    }

    public static void setTuneinClientId(Context context, String token) {
        getSharedPreferences(context).edit().putString(TUNEIN_CLIENT_ID, token).apply();
    }

    public static String getTuneinClientId(Context context) {
        return getSharedPreferences(context).getString(TUNEIN_CLIENT_ID, "");
    }

    public static void setTuneinClientSercret(Context context, String token) {
        getSharedPreferences(context).edit().putString(TUNEIN_CLIENT_SERCRET, token).apply();
    }

    public static String getTuneinClientSercret(Context context) {
        return getSharedPreferences(context).getString(TUNEIN_CLIENT_SERCRET, "");
    }

    public static void setTuneinUsername(Context context, String token) {
        getSharedPreferences(context).edit().putString(TUNEIN_USERNAME, token).apply();
    }

    public static String getTuneinUsername(Context context) {
        return getSharedPreferences(context).getString(TUNEIN_USERNAME, "");
    }

    /**
     * Coordinates are kept as strings, and the setter checks neither range nor format.
     */
    public static void setTuneinLongitude(Context context, String latlon) {
        getSharedPreferences(context).edit().putString(TUNEIN_LONGITUDE, latlon).apply();
    }

    public static String getTuneinLongitude(Context context) {
        // Falls back to a fixed coordinate string when nothing has been stored.
        return getSharedPreferences(context).getString(TUNEIN_LONGITUDE, "-77.0");
    }

    public static void setTuneinLatitude(Context context, String latlon) {
        getSharedPreferences(context).edit().putString(TUNEIN_LATITUDE, latlon).apply();
    }

    public static String getTuneinLatitude(Context context) {
        return getSharedPreferences(context).getString(TUNEIN_LATITUDE, "38.8833");
    }

    public static void setTuneinVersion(Context context, String version) {
        getSharedPreferences(context).edit().putString(TUNEIN_VERSION, version).apply();
    }

    public static String getTuneinVersion(Context context) {
        return getSharedPreferences(context).getString(TUNEIN_VERSION, "1.2.80");
    }

    public static void setTuneinEncryption(Context context, boolean flag) {
        // Written with putBoolean, so this key must never be written as a string elsewhere,
        // because getBoolean on a string value throws ClassCastException.
        getSharedPreferences(context).edit().putBoolean(TUNEIN_ENCRYPT, flag).apply();
    }

    public static boolean getTuneinEncryption(Context context) {
        return getSharedPreferences(context).getBoolean(TUNEIN_ENCRYPT, false);
    }

}
