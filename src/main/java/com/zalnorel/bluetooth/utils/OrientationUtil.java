/*
 * Reads and writes the orientation_setting value in the default_setting preferences through
 * App.context.
 */
package com.zalnorel.bluetooth.utils;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.utils.SPUtil;

public class OrientationUtil {

    /**
     * 获取手机屏幕方向
     */
    public static boolean getOrientation(){
        // True when there is no context yet or the stored value is 0, which is also the default
        // when unset. Any other stored value gives false.
        if (App.context == null || (int) SPUtil.get(App.context, "default_setting", "orientation_setting", 0) == 0){
            return true;
        }
        return false;
    }

    public static void setOrientation(int orientation){
        // Before App.context is set, the write is silently dropped.
        if (App.context != null) {
            SPUtil.put(App.context, "default_setting", "orientation_setting", orientation);
        }
    }
}
