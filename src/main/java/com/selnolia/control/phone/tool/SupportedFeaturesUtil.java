/*
 * Answers whether the connected player supports a feature by reading the "SupportedFeatures"
 * string from the "config" preferences file and testing it for a fixed token. Each method reads
 * the value afresh, so a value saved through SPUtil is seen on the next call. When nothing is
 * saved, the empty default makes every check false.
 */
package com.selnolia.control.phone.tool;

import android.content.Context;

import com.zalnorel.mylibrary.utils.SPUtil;

public class SupportedFeaturesUtil {
    public static boolean isSeeAlbumAndArtist(Context context){
        String st = SPUtil.getString(context, "config",
                "SupportedFeatures", "");
        // This is a plain substring test with no delimiter, so any stored text containing the
        // token anywhere, even inside a longer word, returns true.
        return st.contains("SeeAlbumAndArtist");
    }
    public static boolean isDropQueueList(Context context){
        String st = SPUtil.getString(context, "config",
                "SupportedFeatures", "");
        return st.contains("isDropQueueList");
    }
    public static boolean isCanDropPlayList(Context context){
        String st = SPUtil.getString(context, "config",
                "SupportedFeatures", "");
        return st.contains("DropPlayList");
    }
    public static boolean isAlbumSortDate(Context context){
        String st = SPUtil.getString(context, "config",
                "SupportedFeatures", "");
        return st.contains("isAlbumSortDate");
    }
    public static boolean isSeeComposer(Context context){
        String st = SPUtil.getString(context, "config",
                "SupportedFeatures", "");
        return st.contains("getComposerList");
    }
    public static boolean isSeeYear(Context context){
        String st = SPUtil.getString(context, "config",
                "SupportedFeatures", "");
        return st.contains("getYearsList");
    }

    public static boolean isCanRemoveAllPlayQueue(Context context){
        String st = SPUtil.getString(context, "config",
                "SupportedFeatures", "");
        return st.contains("removeAllPlayQueue");
    }
}
