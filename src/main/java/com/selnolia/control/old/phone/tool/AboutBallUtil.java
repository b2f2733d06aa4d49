package com.selnolia.control.old.phone.tool;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

//悬浮球工具类
public class AboutBallUtil {
    /**
     * 是否满足展示悬浮球的条件
     */
    public static Boolean isCanBallShow(Context context) {

        // Below Android M the permission check is skipped and the ball is always allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                // 有权限使用悬浮球
                return true;

            } else {
                // 无权限 需要手动开启悬浮球权限
                return false;
            }
        }

        return true;
    }


}
