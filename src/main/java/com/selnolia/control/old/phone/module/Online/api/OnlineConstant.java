/*
 * Holds the base URL that relative request paths are joined to, the login path suffix, and string
 * names for each request kind. It also reads the saved stream format for a given kind from
 * preferences.
 */
package com.selnolia.control.old.phone.module.Online.api;

import android.content.Context;

import com.zalnorel.mylibrary.utils.SPUtil;

public class OnlineConstant {

    /**
     * Empty until assigned elsewhere; while it is empty, relative paths in OnlineApi stay
     * unprefixed.
     */
    public static String baseUrl = "";

    public final static String ONLINE_LOGIN = "/authenticate";

    public static String ROOT = "/";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getOnlineStreamFormat(Context context, String kind) {
       // The preference key is "online_stream_format" plus kind with no separator, e.g. kind "x"
       // reads "online_stream_formatx". "medium" is returned when nothing is saved.
       return SPUtil.getString(context, "config", "online_stream_format" + kind, "medium");
    }

    /**
     * Several of these names match OnlineApi method names, such as getAccount, login, getAlbum and
     * clickButton.
     */
    public static final String REQUEST_GET_ACCOUNT = "getAccount";
    public static final String REQUEST_LOGIN = "login";
    public static final String REQUEST_GET_DIRECTORY_CONTENT = "getDirectoryContent";
    public static final String REQUEST_GET_LOGIN_WEB_URL = "getLoginWebUrl";
    public static final String REQUEST_GET_MORE_ALBUM = "getMoreAlbum";
    public static final String REQUEST_CLICK_BUTTON = "clickButton";
    public static final String REQUEST_GET_ALBUM = "getAlbum";
    public static final String REQUEST_GET_MUSIC = "getMusic";
    public static final String REQUEST_GET_HOME_DIRECTORY_CONTENT = "getHomeDirectoryContent";
    public static final String REQUEST_GET_DIRECTORY_MORE_CONTENT = "getDirectoryMoreContent";
}
