/*
 * Wraps SharedPreferences with generic typed reads and writes by file name and key. It also stores
 * the login token, the user grade and two bounded search histories. The token is a Gson JSON
 * string under SONY_TOKEN in SONY_LOGIN_TABLE, next to the grade; getSonyToken parses it, and the
 * access-token, refresh-token and login checks all go through it. Each search history is a JSON
 * list in SONY_SEARCH_HISTORY_TABLE that the save methods append oldest-first and the get methods
 * return newest-first. Writes go through the asynchronous apply, except putString, which uses
 * commit.
 */
package com.selnolia.sonymusiclibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.SonyOauthTokenBean;
import com.zalnorel.mylibrary.tool.NetworkExecutor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;

/**
 * SharePreference存取工具类
 * 用于存取键值对
 * 数据类型包括：boolean，String，int，long,Object等
 */
public class SPUtil {
    /**
     * Shared capacity of both search histories. Because it is a mutable static, a change affects
     * all later saves. A list already longer than the limit loses only one entry per new term.
     */
    public static int searchHistoryMax = 10;
    public static final String SONY_LOGIN_TABLE = "sony_login_table";
    public static final String SONY_SEARCH_HISTORY_TABLE = "sony_search_history_table";
    public static final String SONY_TOKEN = "sony_token";
    public static final String SONY_SEARCH_HISTORY = "sony_search_history";
    public static final String SONY_ALL_SEARCH_HISTORY = "sony_all_search_history";
    public static final String SONY_USER_GRADE = "sony_user_grade";

    /**
     * The runtime type of object selects the editor method. Any other non-null type, such as
     * Double 1.5, is stored as its toString() text "1.5", so reading it back needs a String
     * default. A null object writes nothing, but the editor is still applied.
     */
    public static void put(Context context, String spFileName, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object != null) {
            editor.putString(key, object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }


    public static void putString(Context mContext, String spFileName, String key, String stringData) {

        SharedPreferences.Editor editor = mContext.getSharedPreferences(spFileName, Context.MODE_PRIVATE).edit();
        editor.putString(key, stringData);
        // commit writes synchronously on the calling thread, unlike the asynchronous apply the
        // other writers use.
        editor.commit();
    }

    /**
     * The type of defaultObject selects the getter, so it must match the stored type, or the
     * SharedPreferences getter throws ClassCastException. A null default, or a type such as
     * Double, returns null without reading.
     */
    public static Object get(Context context, String spName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }


    public static String getString(Context mContext, String spName, String key, String stringDataDefault) {

        SharedPreferences preferences = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
        String stringData = preferences.getString(key, stringDataDefault);
        return stringData;
    }


    public static void remove(Context context, String spFileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    public static void clear(Context context, String spFileName) {
        SharedPreferences sp = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }


    public static boolean contains(Context context, String spFileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static Map<String, ?> getAll(Context context, String spName) {
        SharedPreferences sp = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE);
        return sp.getAll();
    }


    /**
     * Applies editor changes through the apply method, which is found once by reflection when the
     * class loads. It falls back to the synchronous commit when apply is missing or the reflective
     * call throws.
     */
    private static class SharedPreferencesCompat {
        private static final Method sApplyMethod = findApplyMethod();

        // 反射查找 apply 的方法
        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

    /**
     * **************************************SONY保存用户Token****************************************
     */
    public static void saveSonyToken(Context context, SonyOauthTokenBean bean) {
        // The whole bean is serialized with Gson and replaces any earlier token. apply writes to
        // disk later, but reads through the same SharedPreferences see the new value at once.
        SharedPreferences sp = context.getSharedPreferences(SONY_LOGIN_TABLE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        editor.putString(SONY_TOKEN, gson.toJson(bean));
        editor.apply();
    }

    public static SonyOauthTokenBean getSonyToken(Context context) {
        SonyOauthTokenBean sonyOauthTokenBean = null;
        try {
            // After logout the stored value is "", and a missing key yields the "" default. Both
            // cases return null without parsing, and malformed JSON is caught and also gives null.
            String tokenStr = (String) get(context, SONY_LOGIN_TABLE, SONY_TOKEN, "");
            if (!TextUtils.isEmpty(tokenStr)) {
                sonyOauthTokenBean = new Gson().fromJson(tokenStr, SonyOauthTokenBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sonyOauthTokenBean;
    }

    public static String getAccessToken(Context context) {
        SonyOauthTokenBean tokenBean = getSonyToken(context);
        // Returns "" when no token is saved, so callers need not null-check for a missing token.
        return tokenBean != null ? tokenBean.getAccess_token() : "";
    }

    public static String getRefreshToken(Context context) {
        SonyOauthTokenBean tokenBean = getSonyToken(context);
        return tokenBean != null ? tokenBean.getRefresh_token() : "";
    }


    public static boolean isLogin(Context context) {
        SonyOauthTokenBean tokenBean = getSonyToken(context);
        // A saved bean counts as logged in only when its access token is non-empty.
        return tokenBean != null && !TextUtils.isEmpty(tokenBean.getAccess_token());
    }

    public static void logout(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SONY_LOGIN_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Overwrites the token with "" rather than removing it, and getSonyToken treats "" as no
        // token. The user grade in the same file is left in place.
        editor.putString(SONY_TOKEN, "");
        editor.apply();
        // The server-side logout runs as a Runnable on NetworkExecutor after the local token is
        // already cleared. isLogin therefore turns false at once, whatever the remote call does.
        NetworkExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SonyApi.getInstance(context).logout();
            }
        });
    }

    public static void saveSearchText(Context context, String searchText) {
        SharedPreferences sp = context.getSharedPreferences(SONY_SEARCH_HISTORY_TABLE, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Gson returns null for the empty string that a missing key yields or that the delete
        // methods write, hence the null check below.
        LinkedList<String> searchTextList = gson.fromJson(sp.getString(SONY_SEARCH_HISTORY, ""), new TypeToken<LinkedList<String>>() {
        }.getType());
        if (searchTextList == null) {
            searchTextList = new LinkedList<String>();
        }
        // Only a new term evicts the oldest entry once the list is full. A term already in the
        // list keeps its place, and nothing is evicted for it.
        if (!searchTextList.contains(searchText)) {
            // With the limit at 10 and a full list [t1..t10], a new term t11 polls t1 from the
            // head and offers t11 at the tail, leaving [t2..t11].
            if (searchTextList.size() >= searchHistoryMax) {
                searchTextList.poll();
            }
            searchTextList.offer(searchText);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SONY_SEARCH_HISTORY, gson.toJson(searchTextList));
        editor.apply();

    }

    /**
     * Keeps a second, independent history under SONY_ALL_SEARCH_HISTORY, with the same
     * de-duplication and limit as saveSearchText.
     */
    public static void saveAllSearchText(Context context, String searchText) {
        SharedPreferences sp = context.getSharedPreferences(SONY_SEARCH_HISTORY_TABLE, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        LinkedList<String> searchTextList = gson.fromJson(sp.getString(SONY_ALL_SEARCH_HISTORY, ""), new TypeToken<LinkedList<String>>() {
        }.getType());
        if (searchTextList == null) {
            searchTextList = new LinkedList<String>();
        }
        if (!searchTextList.contains(searchText)) {
            if (searchTextList.size() >= searchHistoryMax) {
                searchTextList.poll();
            }
            searchTextList.offer(searchText);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SONY_ALL_SEARCH_HISTORY, gson.toJson(searchTextList));
        editor.apply();

    }


    public static LinkedList<String> getSearchText(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SONY_SEARCH_HISTORY_TABLE, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        LinkedList<String> searchTextList = gson.fromJson(sp.getString(SONY_SEARCH_HISTORY, ""), new TypeToken<LinkedList<String>>() {
        }.getType());
        if (searchTextList == null) {
            searchTextList = new LinkedList<String>();
        }
        // The stored order is oldest first, so reversing gives newest first: saved a, b, c come
        // back as c, b, a. The list is freshly parsed, so reversing it leaves the stored order
        // unchanged.
        Collections.reverse(searchTextList);
        return searchTextList;
    }

    public static LinkedList<String> getAllSearchText(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SONY_SEARCH_HISTORY_TABLE, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        LinkedList<String> searchTextList = gson.fromJson(sp.getString(SONY_ALL_SEARCH_HISTORY, ""), new TypeToken<LinkedList<String>>() {
        }.getType());
        if (searchTextList == null) {
            searchTextList = new LinkedList<String>();
        }
        Collections.reverse(searchTextList);
        return searchTextList;
    }


    public static void deleteSearchText(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SONY_SEARCH_HISTORY_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writes "" instead of removing the key, and the readers and savers parse it as an empty
        // list.
        editor.putString(SONY_SEARCH_HISTORY, "");
        editor.apply();
    }

    public static void deleteAllSearchText(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SONY_SEARCH_HISTORY_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clears only the all-history list; the other history keeps its entries.
        editor.putString(SONY_ALL_SEARCH_HISTORY, "");
        editor.apply();
    }

    /**
     * **************************************用户等级****************************************
     */

    public static void saveUserGrade(Context context, int garde) {
        SharedPreferences sp = context.getSharedPreferences(SONY_LOGIN_TABLE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The grade is stored in SONY_LOGIN_TABLE, next to the token.
        editor.putInt(SONY_USER_GRADE, garde);
        editor.apply();
    }

    public static int getUserGrade(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SONY_LOGIN_TABLE,
                Context.MODE_PRIVATE);
        // Returns 0 when no grade has been saved.
        return sp.getInt(SONY_USER_GRADE, 0);
    }

}
