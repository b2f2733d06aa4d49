package com.zalnorel.plexapi.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Static accessors over one private SharedPreferences file holding the Plex login: the tokens,
 * the account, the server chosen and its addresses, and the library view settings.
 */
public class PlexConfig {

    private static final String CONFIG_NAME = "plex_config";

    private static final String PLEX_USER_TOKEN = "plex_user_token";
    private static final String PLEX_AUTH_TOKEN = "plex_auth_token";
    private static final String PLEX_CLIENT_IDENTIFIER = "plex_client_identifier";
    private static final String PLEX_ACCOUNT_UUID = "plex_account_uuid";
    private static final String PLEX_USER_NAME = "plex_user_name";
    private static final String PLEX_SERVER_ADDRESS = "plex_server_address";
    private static final String PLEX_LOCAL_SERVER_ADDRESS = "plex_local_server_address";
    private static final String PLEX_REMOTE_SERVER_ADDRESS = "plex_remote_server_address";
    private static final String PLEX_SERVER_NAME = "plex_server_name";
    private static final String PLEX_DEVICE_SERIAL_NUMBER = "plex_device_serial_number";
    private static final String PLEX_CATEGORY_TYPE = "plex_category_type";
    private static final String PLEX_HTTPS_REQUIRED = "plex_https_required";
    private static final String PLEX_TRACK_VIEW_MODE = "plex_track_view_mode";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    public static void setUserToken(Context context, String userToken) {
        getSharedPreferences(context).edit().putString(PLEX_USER_TOKEN, userToken).apply();
    }

    public static String getUserToken(Context context) {
        return getSharedPreferences(context).getString(PLEX_USER_TOKEN, "");
    }

    public static void setPlexAuthToken(Context context, String plexAuthToken) {
        getSharedPreferences(context).edit().putString(PLEX_AUTH_TOKEN, plexAuthToken).apply();
    }

    public static String getPlexAuthToken(Context context) {
        return getSharedPreferences(context).getString(PLEX_AUTH_TOKEN, "");
    }

    public static void setClientIdentifier(Context context, String clientIdentifier) {
        getSharedPreferences(context).edit().putString(PLEX_CLIENT_IDENTIFIER, clientIdentifier).apply();
    }

    public static String getClientIdentifier(Context context) {
        return getSharedPreferences(context).getString(PLEX_CLIENT_IDENTIFIER, "");
    }

    public static void setPlexAccountUUID(Context context, String plexAccountUUID) {
        getSharedPreferences(context).edit().putString(PLEX_ACCOUNT_UUID, plexAccountUUID).apply();
    }

    public static String getPlexAccountUUID(Context context) {
        return getSharedPreferences(context).getString(PLEX_ACCOUNT_UUID, "");
    }

    public static void setUserName(Context context, String userName) {
        getSharedPreferences(context).edit().putString(PLEX_USER_NAME, userName).apply();
    }

    public static String getUserName(Context context) {
        return getSharedPreferences(context).getString(PLEX_USER_NAME, "");
    }

    public static void setServerAddress(Context context, String serverAddress) {
        getSharedPreferences(context).edit().putString(PLEX_SERVER_ADDRESS, serverAddress).apply();
    }

    public static String getServerAddress(Context context) {
        return getSharedPreferences(context).getString(PLEX_SERVER_ADDRESS, "");
    }

    public static void setLocalServerAddress(Context context, String localServerAddress) {
        getSharedPreferences(context).edit().putString(PLEX_LOCAL_SERVER_ADDRESS, localServerAddress).apply();
    }

    public static void setRemoteServerAddress(Context context, String remoteServerAddress) {
        getSharedPreferences(context).edit().putString(PLEX_REMOTE_SERVER_ADDRESS, remoteServerAddress).apply();
    }

    public static void setPlexServerName(Context context, String plexServerName) {
        getSharedPreferences(context).edit().putString(PLEX_SERVER_NAME, plexServerName).apply();
    }

    public static void setDeviceSerialNumber(Context context, String deviceSerialNumber) {
        getSharedPreferences(context).edit().putString(PLEX_DEVICE_SERIAL_NUMBER, deviceSerialNumber).apply();
    }

    public static String getDeviceSerialNumber(Context context) {
        return getSharedPreferences(context).getString(PLEX_DEVICE_SERIAL_NUMBER, "");
    }

    public static void setCategoryType(Context context, String categoryType) {
        getSharedPreferences(context).edit().putString(PLEX_CATEGORY_TYPE, categoryType).apply();
    }

    public static String getCategoryType(Context context) {
        return getSharedPreferences(context).getString(PLEX_CATEGORY_TYPE, "track");
    }

    public static void setHttpsRequired(Context context, boolean httpsRequired) {
        getSharedPreferences(context).edit().putBoolean(PLEX_HTTPS_REQUIRED, httpsRequired).apply();
    }

    public static boolean isHttpsRequired(Context context) {
        return getSharedPreferences(context).getBoolean(PLEX_HTTPS_REQUIRED, false);
    }

    public static int getTrackViewMode(Context context) {
        return getSharedPreferences(context).getInt(PLEX_TRACK_VIEW_MODE, 0);
    }

    /**
     * Whether the app speaks Chinese, so that the server is asked for Chinese titles.
     */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale != null && "zh".equals(locale.getLanguage());
    }
}
