/*
 * Screen and window helpers: real display size, hiding the soft keyboard, coloring regex matches
 * in text, and finding the status bar height through a chain of fallbacks.
 */
package com.zalnorel.tunein.util;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.InputMethodManager;

import com.zalnorel.mylibrary.utils.Utils;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TuneinUtils {
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics gives the full display size, including areas used by system bars.
        getDispaly(context).getRealMetrics(dm);
        // 获取屏幕的宽度
        return dm.widthPixels;
    }
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        getDispaly(context).getRealMetrics(dm);
        // 获取屏幕的高度
        return dm.heightPixels;
    }

    public static Display getDispaly(Context context) {
        // Goes through the application context, so the default display is used whatever context is
        // passed in.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }

    public static void hideKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the window token of the given view, so the view must be attached to a
        // window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The pattern runs against an upper-cased copy, so letters in regex must be upper case to match.
     * Spans are set on the original text. start and end widen each span: a match at 3..6 with
     * start 1 and end 0 colors 2..6. Any exception, such as a bad pattern or a span past the text,
     * stops highlighting and returns what was set so far.
     */
    public static SpannableString highLight(Context context, String text, String regex,int color,int start,int end) {
        SpannableString spannable = new SpannableString(text);
        try {
            Pattern pattern = Pattern.compile(regex);
            // Match positions come from the upper-cased copy; they only line up with the original
            // text while upper-casing keeps its length.
            Matcher matcher = pattern.matcher(text.toUpperCase(Locale.ROOT));
            while (matcher.find()) {
                // The color argument is a color resource id, looked up again for each match.
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), matcher.start() - start, matcher.end() + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;
    }

    public static int getStatusBarHeight(Context context, Window window) {
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
            // Takes the top inset of the status-bar type. Where this is 0, the
            // next steps run.
            Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.statusBars());
            statusBarHeight = insets.top;
        }
        // Each step below runs only if every step before it produced 0.
        if (statusBarHeight == 0) {
            Rect frame = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
        }
        if (statusBarHeight == 0) {
            try {
                // The field holds a resource id; it is read through toString and parsed back into
                // an int before being resolved to pixels.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                String temp = field.get(obj).toString();
                int x = Integer.parseInt(temp);
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (statusBarHeight == 0) {
            // Looks up the same dimension through the public identifier API; an id of 0 means it
            // was not found.
            int resourceId = context.getResources().getIdentifier("status_bar_height","dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        if (statusBarHeight == 0) {
            // The last fallback is 24 dp converted to pixels, so the method never returns 0.
            statusBarHeight = Utils.dip2px(context, 24);
        }
        return statusBarHeight;
    }
}
