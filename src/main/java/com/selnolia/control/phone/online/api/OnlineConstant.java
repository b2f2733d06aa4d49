/*
 * Holds request-name keys, the base URL and path pieces for the online service, and reads the
 * per-device stream-format preference. OnlineApi.getRequest prefixes relative URLs with baseUrl,
 * and login appends ONLINE_LOGIN.
 */
package com.selnolia.control.phone.online.api;

import android.content.Context;

import com.zalnorel.mylibrary.utils.SPUtil;

public class OnlineConstant {

    public static final String REQUEST_GET_MORE_ALBUM = "getMoreAlbum";  //更多专辑

    public static final String REQUEST_GET_ALBUM = "getAlbum";  //专辑页面

    public static final String REQUEST_GET_ACCOUNT = "getAccount";  //获取账户信息

    public static final String REQUEST_GET_HOME_DIRECTORY_CONTENT = "getHomeDirectoryContent";  //获取主页列表的url

    public static final String REQUEST_GET_DIRECTORY_CONTENT = "getDirectoryContent";  //获取列表的url
    public static final String REQUEST_GET_DIRECTORY_MORE_CONTENT = "getDirectoryMoreContent";  //获取列表的url

    public static final String REQUEST_LOGIN = "login";  //登录

    public static final String REQUEST_GET_LOGIN_WEB_URL = "getLoginWebUrl";  //获取WEB登录链接

    public static final String REQUEST_GET_MUSIC = "getMusic";  //获取播放对象

    public static final String REQUEST_CLICK_BUTTON = "clickButton";  //按钮

    /**
     * Mutable and empty until assigned. Until then, relative request URLs stay relative when
     * getRequest prefixes them.
     */
    public static String baseUrl = "";
    public static final String ONLINE_LOGIN = "/authenticate";
    public static String ROOT = "/";

    public static String getBaseUrl(){
        return baseUrl;
    }

    /**
     * The key is per device. For uuid "abc" it reads "online_stream_formatabc", and it falls back
     * to "medium" when nothing is stored.
     */
    public static String getOnlineStreamFormat(Context context, String uuid){
        String type = SPUtil.getString(context, "config", "online_stream_format" + uuid, "medium");
        return type;
    }
}
