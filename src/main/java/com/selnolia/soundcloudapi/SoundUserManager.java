/*
 * Persists the login token and the user profile as Gson JSON strings in the private "sound_cloud"
 * SharedPreferences and reads them back. Callers get the shared instance through getInstance, save
 * with saveLoginToken or saveUserInfo, and read back through the getters. The getters treat a
 * missing or empty string as not logged in. Logging out blanks the stored token rather than
 * removing the key, which those empty checks handle.
 */
package com.selnolia.soundcloudapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selnolia.soundcloudapi.bean.SoundLoginInfo;
import com.selnolia.soundcloudapi.bean.SoundUserInfo;

public class SoundUserManager {
    private static final String PreferenceSoundCloud = "sound_cloud";
    private static final String LOGIN_INFO = "login_info";
    private static final String USER_INFO = "user_info";

    private Context mContext;
    private static SoundUserManager instance;
    /**
     * Static, so constructing another instance repoints every instance at the preferences of the
     * newest context.
     */
    private static SharedPreferences mSpLoginToken;

    public SoundUserManager(Context context) {
        this.mContext = context;
        mSpLoginToken = context.getSharedPreferences(PreferenceSoundCloud, Context.MODE_PRIVATE);
    }

    /**
     * Lazily creates the instance on the first call; the context passed on later calls is ignored.
     */
    public static SoundUserManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundUserManager(context);
        }
        return instance;
    }

    public void saveLoginToken(SoundLoginInfo loginInfo) {
        SharedPreferences.Editor editor = mSpLoginToken.edit();
        editor.putString(LOGIN_INFO, new Gson().toJson(loginInfo));
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }

    public SoundLoginInfo getLoginToken() {
        String tokenInfo = mSpLoginToken.getString(LOGIN_INFO, "");
        if (!TextUtils.isEmpty(tokenInfo)) {
            SoundLoginInfo info = new Gson().fromJson(tokenInfo, SoundLoginInfo.class);
            return info;
        }
        return null;
    }

    public void loginOut() {
        SharedPreferences.Editor editor = mSpLoginToken.edit();
        // Writing an empty string makes isLogin return false and getLoginToken return null.
        editor.putString(LOGIN_INFO, "");
        editor.apply();
    }

    public boolean isLogin() {
        String tokenInfo = mSpLoginToken.getString(LOGIN_INFO, "");
        return !TextUtils.isEmpty(tokenInfo);
    }

    public String getToken() {
        String tokenInfo = mSpLoginToken.getString(LOGIN_INFO, "");
        if (!TextUtils.isEmpty(tokenInfo)) {
            SoundLoginInfo info = new Gson().fromJson(tokenInfo, SoundLoginInfo.class);
            // Raw access token, without the type prefix that getAccessToken adds.
            return info.getAccessToken();
        }
        return "";
    }

    public String getAccessToken() {
        String tokenInfo = mSpLoginToken.getString(LOGIN_INFO, "");
        if (!TextUtils.isEmpty(tokenInfo)) {
            SoundLoginInfo info = new Gson().fromJson(tokenInfo, SoundLoginInfo.class);
            String tokenType= info.getTokenType();
            // Capitalizes only the first letter, so token type "bearer" and token "abc" give
            // "Bearer abc".
            tokenType = tokenType.substring(0, 1).toUpperCase() + tokenType.substring(1);
            return  tokenType + " " + info.getAccessToken();
        }
        return "";
    }

    public void saveUserInfo(SoundUserInfo userInfo) {
        SharedPreferences.Editor editor = mSpLoginToken.edit();
        editor.putString(USER_INFO, new Gson().toJson(userInfo));
        editor.apply();
    }

    public SoundUserInfo getUserInfo() {
        String userInfo = mSpLoginToken.getString(USER_INFO, "");
        if (!TextUtils.isEmpty(userInfo)) {
            SoundUserInfo info = new Gson().fromJson(userInfo, SoundUserInfo.class);
            return info;
        }
        return null;
    }

    /**
     * Returns an empty string, not null, when no user info is stored.
     */
    public String getUserName() {
        SoundUserInfo info = getUserInfo();
        if (info != null) {
            return info.getUsername();
        }
        return "";
    }
}
