package com.zalnorel.neteaseapi.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static accessors over one private SharedPreferences file holding the NetEase Cloud Music client
 * credentials (from the service config), the signed-in user's tokens and VIP type.
 */
public class NeteaseCloudConfig {

    private static final String CONFIG_NAME = "netease_config";

    private static final String NETEASE_CLIENT_ID = "netease_client_id";
    private static final String NETEASE_CLIENT_SECRET = "netease_client_secret";
    private static final String NETEASE_ENKEY = "netease_enkey";
    private static final String NETEASE_ACCESS_TOKEN = "netease_access_token";
    private static final String NETEASE_REFRESH_TOKEN = "netease_refresh_token";
    private static final String NETEASE_VIP_TYPE = "netease_vip_type";
    private static final String NETEASE_AUDIO_LEVEL = "netease_audio_level";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    public static void setNeteaseClientId(Context context, String clientId) {
        getSharedPreferences(context).edit().putString(NETEASE_CLIENT_ID, clientId).apply();
    }

    public static String getNeteaseClientId(Context context) {
        return getSharedPreferences(context).getString(NETEASE_CLIENT_ID, "");
    }

    public static void setNeteaseClientSecret(Context context, String secret) {
        getSharedPreferences(context).edit().putString(NETEASE_CLIENT_SECRET, secret).apply();
    }

    public static String getNeteaseClientSecret(Context context) {
        return getSharedPreferences(context).getString(NETEASE_CLIENT_SECRET, "");
    }

    public static void setNeteaseEnKey(Context context, String enKey) {
        getSharedPreferences(context).edit().putString(NETEASE_ENKEY, enKey).apply();
    }

    public static String getNeteaseEnKey(Context context) {
        return getSharedPreferences(context).getString(NETEASE_ENKEY, "");
    }

    public static void setNeteaseAccessToken(Context context, String token) {
        getSharedPreferences(context).edit().putString(NETEASE_ACCESS_TOKEN, token).apply();
    }

    public static String getNeteaseAccessToken(Context context) {
        return getSharedPreferences(context).getString(NETEASE_ACCESS_TOKEN, "");
    }

    public static void setNeteaseRefreshToken(Context context, String token) {
        getSharedPreferences(context).edit().putString(NETEASE_REFRESH_TOKEN, token).apply();
    }

    public static String getNeteaseRefreshToken(Context context) {
        return getSharedPreferences(context).getString(NETEASE_REFRESH_TOKEN, "");
    }

    /**
     * "svip", "blackvip" or "" (no VIP), as the user profile reported it.
     */
    public static void setNeteaseVipType(Context context, String vipType) {
        getSharedPreferences(context).edit().putString(NETEASE_VIP_TYPE, vipType).apply();
    }

    public static String getNeteaseVipType(Context context) {
        return getSharedPreferences(context).getString(NETEASE_VIP_TYPE, "");
    }

    /**
     * The user's audio level ("standard" … "dolby"); "" when none is stored.
     */
    public static String getNeteaseAudioLevel(Context context) {
        return getSharedPreferences(context).getString(NETEASE_AUDIO_LEVEL, "");
    }
}
