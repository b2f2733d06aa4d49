/*
 * Stores the orientation preference in SharedPreferences through SPUtil, under file
 * "default_setting" and key "orientation_setting", and measures the screen. Stored value 0 means
 * follow the device rotation; getOrientation also reports true when no App.context exists. The
 * other methods estimate the screen diagonal in inches, read the display rotation, or compare real
 * pixel width and height.
 */
package com.selnolia.control.phone.tool;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.utils.SPUtil;

public class OrientationUtil {

    /**
     * 是否直接跟随横竖屏
     */
    public static boolean getOrientation() {
        if (App.context == null) {
            return true;
        }
        // A missing entry defaults to 0, so an unset preference also means follow rotation.
        int orientation = (int) SPUtil.get(App.context, "default_setting", "orientation_setting", 0);
        return orientation == 0;
    }

    /**
     * 获取自定义横竖屏显示模式
     */
    public static int getOrientationValue() {
        // Defaults to -1 when unset; App.context is not null-checked here.
        int orientation = (int) SPUtil.get(App.context, "default_setting", "orientation_setting", -1);
        return orientation;
    }

    /**
     * 设置自定义横竖屏显示模式
     */
    public static void setOrientation(int orientation) {
        if (App.context == null) {
            return;
        }
        SPUtil.put(App.context, "default_setting", "orientation_setting", orientation);
    }

    /**
     * 根据屏幕英尺确认是否是手机
     */
    public static boolean isPhone(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixels divided by dpi gives inches; for 1080 x 2340 at 400 dpi that is 2.7 and 5.85, a
        // diagonal of about 6.44, so below 7.0 and counted as a phone.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);// 屏幕尺寸
        if (screenInches < 7.0) {
            return true;
        }
        return false;
    }

    public static double getPhoneSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);// 屏幕尺寸

        return screenInches;
    }

    /**
     * Rotation is relative to the display's natural orientation, so true means rotation 0 or 180,
     * not necessarily a tall screen.
     */
    public static boolean getWindowOR(Activity activity) {
        // 获取活动窗口的方向
        int orientation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();

        // 横向展示(ROTATION_90，ROTATION_270为横向)
        if (orientation == Surface.ROTATION_90 ||
                orientation == Surface.ROTATION_270) {
            return false;
        }

        // 纵向展示(ROTATION_0,ROTATION_180为纵向)
        return true;
    }

    /**
     * 根据屏幕参数来判断屏幕是横屏还是竖屏
     *
     * @param context 上下文
     * @return true为横屏
     */
    public static boolean isDeviceLandscape(Context context) {
        // Real metrics include system bar areas, so the comparison uses the full panel.
        DisplayMetrics physicsSize = getScreenPhysicsSize(context);
        // 屏幕宽度大于高度，即为横屏
        return physicsSize.widthPixels > physicsSize.heightPixels;
    }

    /**
     * 获取物理屏幕的大小
     *
     * @param context 上下文
     * @return DisplayMetrics
     */
    private static DisplayMetrics getScreenPhysicsSize(Context context) {
        Display defaultDisplay = getDisplay(context);
        DisplayMetrics dm = new DisplayMetrics();
        defaultDisplay.getRealMetrics(dm);
        return dm;
    }

    /**
     * 获取当前的Display
     *
     * @param context 上下文
     * @return display
     */
    private static Display getDisplay(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // From API 30 the context's own display is used; the WindowManager is only used below that
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return context.getDisplay();
        }
        return wm.getDefaultDisplay();
    }
}
