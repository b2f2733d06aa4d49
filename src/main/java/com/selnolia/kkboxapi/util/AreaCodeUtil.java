/*
 * Resolves a two-letter region code for the KKBOX API from a small preferred list, and checks
 * whether the device language is Chinese. getAreaCode reads a value stored through KKBoxConfig.
 * getAreaCode2 and isChinese read the current locale from the Context's configuration. The lookups
 * fall back to the first list entry, "HK", when nothing usable is found. The one exception is
 * getAreaCode2 with a null Context, which returns an empty string.
 */
package com.selnolia.kkboxapi.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.selnolia.kkboxapi.config.KKBoxConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * KKBOX地区码（国家码）
 */
public class AreaCodeUtil {

    //优先使用的地区码
    public static final List<String> defaultCodeList = Arrays.asList("HK", "TW", "SG", "MY", "JP");

    /**
     * 获取存储的地区码
     * @param context
     * @return
     */
    public static String getAreaCode(Context context) {
        String code = KKBoxConfig.getKKBoxTerritory(context);
        // An empty or null stored territory falls back to the first preferred code.
        if (TextUtils.isEmpty(code)) {
            return defaultCodeList.get(0);
        }
        return code;
    }

    /**
     * 获取系统顺序的地区码
     * @param context
     * @return
     */
    public static String getAreaCode2(Context context) {
        if (context == null) {
            return "";
        }
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = configuration.locale;
        if (locale != null) {
            // A match returns that code: a locale with country "JP" returns "JP", while "US" falls
            // through to "HK" below.
            for (String areaCode : defaultCodeList) {
                if (TextUtils.equals(locale.getCountry(), areaCode)) {
                    return areaCode;
                }
            }
        }

        return defaultCodeList.get(0);
    }

    /**
     * 返回对应的国家码名称
     * @param code
     * @return
     */
    public static String getAreaName(String code) {
        // Uppercasing first lets "tw" match "TW". A null code throws NullPointerException here.
        String tempCode = code.toUpperCase();
        if (defaultCodeList.contains(tempCode)) {
            return tempCode;
        } else {
            return defaultCodeList.get(0);
        }
    }

    /**
     * 判断是否为中文
     * @param context
     * @return
     */
    public static boolean isChinese(Context context) {
        // With no Context, or with a null locale below, the language is assumed to be Chinese.
        if (context == null) {
            return true;
        }

        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = configuration.locale;
        if (locale != null) {
            String language = locale.getLanguage();
            // Only the language part is compared, so both zh_CN and zh_TW count as Chinese.
            return language.equals("zh");
        }
        return true;
    }
}
