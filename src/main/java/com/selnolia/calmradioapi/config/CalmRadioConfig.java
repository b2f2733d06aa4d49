/*
 * Static helpers keep radio login state, the chosen VIP stream, a user id and favorite channel ids
 * in one private SharedPreferences file. saveLoginInfo writes token, name and license count
 * together, and getCalmRadioToken fetches login info from the API and hands it to saveLoginInfo.
 * Favorite lists are stored as JSON under a key that includes the current user id, so saveUserId
 * decides which list the favorite methods read and write. Writes use apply(), so they are visible
 * in memory at once and reach disk in the background.
 */
package com.selnolia.calmradioapi.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalmRadioConfig {

    private static final String CONFIG_NAME = "calmradio_config";
    private static final String CALMRADIO_ACCESS_TOKEN = "calmradio_access_token";
    private static final String CALMRADIO_USERNAME = "calmradio_username";
    private static final String CALMRADIO_LICENSE_COUNT = "calmradio_license_count";
    private static final String CALMRADIO_VIP_STREAM = "calmradio_vip_stream";
    private static final String CALMRADIO_USERID = "calmradio_user_id";
    private static final String CALMRADIO_FAVORITE_CHANNEL = "calmradio_favorite_channel";

    /**
     * Every accessor goes through this, so all keys share the calmradio_config file, private to
     * this app.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存calmradio AccessToken
     *
     * @param context
     */
    public static void setCalmRadioAccessToken(Context context, String accessToken) {
        getSharedPreferences(context).edit().putString(CALMRADIO_ACCESS_TOKEN, accessToken).apply();
    }

    /**
     * 获取calmradio AccessToken
     *
     * @param context
     */
    public static String getCalmRadioAccessToken(Context context) {
        return getSharedPreferences(context).getString(CALMRADIO_ACCESS_TOKEN, "");
    }

    /**
     * 保存calmradio username
     *
     * @param context
     */
    public static void setCalmRadioUserName(Context context, String username) {
        getSharedPreferences(context).edit().putString(CALMRADIO_USERNAME, username).apply();
    }

    /**
     * 获取username
     *
     * @param context
     */
    public static String getCalmRadioUserName(Context context) {
        return getSharedPreferences(context).getString(CALMRADIO_USERNAME, "");
    }

    /**
     * 保存license数量
     *
     * @param context
     */
    public static void setCalmRadioLicenseCount(Context context, int licenseCount) {
        getSharedPreferences(context).edit().putInt(CALMRADIO_LICENSE_COUNT, licenseCount).apply();
    }

    /**
     * 获取license数量
     *
     * @param context
     */
    public static int getCalmRadioLicenseCount(Context context) {
        // Defaults to -1 when never saved, which isCalmRadioVip treats as not a member.
        return getSharedPreferences(context).getInt(CALMRADIO_LICENSE_COUNT, -1);
    }

    /**
     * 是否是会员
     *
     * @param context
     */
    public static boolean isCalmRadioVip(Context context) {
        // Any positive license count counts as VIP; 0 or the -1 default does not.
        return getCalmRadioLicenseCount(context) > 0;
    }

    /**
     * calmradio登出
     *
     */
    public static void setCalmRadioLogout(Context context) {
        // Only the token is blanked; username, license count, user id and favorites stay stored.
        getSharedPreferences(context).edit().putString(CALMRADIO_ACCESS_TOKEN, "").apply();
    }

    /**
     * 保存登录信息
     *
     */
    public static void saveLoginInfo(Context context, CalmRadioToken calmRadioToken) {
        // A null token object leaves all stored values unchanged.
        if (calmRadioToken != null) {
            setCalmRadioAccessToken(context, calmRadioToken.getToken());
            setCalmRadioUserName(context, calmRadioToken.getName());
            setCalmRadioLicenseCount(context, calmRadioToken.getLicense());
        }
    }


    /**
     * 保存会员流类型
     *
     * @param context
     */
    public static void saveVipStream(Context context, int pos) {
        getSharedPreferences(context).edit().putInt(CALMRADIO_VIP_STREAM, pos).apply();
    }

    /**
     * 获取会员流类型
     *
     * @param context
     */
    public static int getVipStream(Context context) {
        // Defaults to 0 when no stream choice was saved.
        return getSharedPreferences(context).getInt(CALMRADIO_VIP_STREAM, 0);
    }

    /**
     * 保存userid
     *
     * @param context
     */
    public static void saveUserId(Context context, String id) {
        getSharedPreferences(context).edit().putString(CALMRADIO_USERID, id).apply();
    }

    /**
     * 获取userid
     *
     * @param context
     */
    public static String getUserId(Context context) {
        return getSharedPreferences(context).getString(CALMRADIO_USERID, "");
    }

    /**
     * 保存收藏的频道列表
     *
     * @param context
     */
    public static void saveFavoriteChannelList(Context context, List<Integer> channelList) {
        // The key is the base name plus the user id, so lists saved under different ids never
        // overwrite each other.
        getSharedPreferences(context).edit().putString(CALMRADIO_FAVORITE_CHANNEL + getUserId(context), new Gson().toJson(channelList)).apply();
    }

    /**
     * 获取收藏的频道列表
     *
     * @param context
     */
    public static List<Integer> getFavoriteChannelList(Context context) {
        // Starts empty so a missing entry yields an empty list rather than null.
        List<Integer> list = new ArrayList<Integer>();
        String collectionsString = getSharedPreferences(context).getString(CALMRADIO_FAVORITE_CHANNEL + getUserId(context), "");
        if (!TextUtils.isEmpty(collectionsString)) {
            // The TypeToken keeps the List<Integer> element type for Gson, which erasure would
            // otherwise drop.
            Type type = new TypeToken<List<Integer>>(){}.getType();
            list = new Gson().fromJson(collectionsString, type);
        }
        return list;
    }

    /**
     * 判断是否收藏了这个电台
     *
     * @param context
     */
    public static boolean isFavoriteChannel(Context context, String channelId) {
        List<Integer> favoriteChannelList = getFavoriteChannelList(context);
        // The null check covers a stored JSON null, which Gson turns into a null list.
        if (favoriteChannelList != null && favoriteChannelList.size() != 0) {
            for (Integer channelIdInfo : favoriteChannelList) {
                // Compares text forms, so channelId "42" matches a stored 42, while "042" or " 42"
                // does not.
                if (TextUtils.equals(channelIdInfo + "", channelId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void getCalmRadioToken(Context context) {
        // The request runs asynchronously; this method returns before anything is saved.
        CalmRadioApi.getInstance(context).getLoginInfo().enqueue(new Callback<CalmRadioToken>() {
            @Override
            public void onResponse(Call<CalmRadioToken> call, Response<CalmRadioToken> response) {
                CalmRadioToken body = response.body();
                // Only a non-null body with a non-empty token is saved, so a failed or empty reply
                // keeps the previous login.
                if (body != null && !TextUtils.isEmpty(body.getToken())) {
                    saveLoginInfo(context, body);
                }
            }

            @Override
            public void onFailure(Call<CalmRadioToken> call, Throwable t) {

            }
        });
    }
}
