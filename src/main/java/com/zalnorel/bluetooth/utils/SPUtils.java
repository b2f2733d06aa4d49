package com.zalnorel.bluetooth.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values of the Bluetooth DAC screens (last device address, image host, model) in one
 * private SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "bluetooth_config";

    private final SharedPreferences sharedPreferences;

    public SPUtils(Context context) {
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * The stored value, or "" when there is none.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }
}
