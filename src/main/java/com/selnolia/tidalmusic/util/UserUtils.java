package com.selnolia.tidalmusic.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnolia.tidalmusic.config.AppConfig;

/**
 * The signed-in TIDAL user in the module's SharedPreferences: tokens, user id (account id),
 * country, user name and profile (JSON).
 */
public class UserUtils {
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_ACCOUNT_ID = "account_id";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_USER_INFO = "user_info";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(AppConfig.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getAccessToken(Context context) {
        return get(context, KEY_ACCESS_TOKEN);
    }

    public static void setAccessToken(Context context, String token) {
        put(context, KEY_ACCESS_TOKEN, token);
    }

    public static String getRefreshToken(Context context) {
        return get(context, KEY_REFRESH_TOKEN);
    }

    public static void setRefreshToken(Context context, String token) {
        put(context, KEY_REFRESH_TOKEN, token);
    }

    public static String getAccountId(Context context) {
        return get(context, KEY_ACCOUNT_ID);
    }

    public static void setAccountId(Context context, String accountId) {
        put(context, KEY_ACCOUNT_ID, accountId);
    }

    /**
     * The user's id, which is the account id given at login.
     */
    public static String getUserId(Context context) {
        return getAccountId(context);
    }

    public static String getCountryCode(Context context) {
        return get(context, KEY_COUNTRY_CODE);
    }

    public static void setCountryCode(Context context, String countryCode) {
        put(context, KEY_COUNTRY_CODE, countryCode);
    }

    public static String getUserName(Context context) {
        return get(context, KEY_USERNAME);
    }

    public static void setUsername(Context context, String username) {
        put(context, KEY_USERNAME, username);
    }

    public static String getUserInfoJson(Context context) {
        return get(context, KEY_USER_INFO);
    }

    public static void setUserInfo(Context context, String userInfoJson) {
        put(context, KEY_USER_INFO, userInfoJson);
    }
}
