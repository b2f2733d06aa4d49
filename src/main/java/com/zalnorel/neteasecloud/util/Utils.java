/*
 * Screen size, dimension and keyboard helpers, plus colouring every regex match in a string.
 */
package com.zalnorel.neteasecloud.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    public static int getScreenWidth(Context context) {

        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display, including the area under the system bars.
        getDispaly(context).getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getDisplayPixelSize(Context mContext, int id) {
        return mContext.getResources().getDimensionPixelSize(id);
    }

    /**
     * Treats id as a dp count rather than a resource: 8 at density 2.75 gives (int) 22.0 = 22 px.
     */
    public static int getDpSize(Context mContext, int id) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        int px = (int) (id * scale);
        return px;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        getDispaly(context).getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static Display getDispaly(Context context) {
        // The application context is used to look up the window service, so the context passed in
        // is not held.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Matches run against an upper-cased copy, so upper-case letters in the pattern match either
     * case. Each span is widened by preStep before and endStep after: a match at 3..5 with preStep
     * 1 and endStep 2 colours 2..7. An invalid pattern or an out-of-range span throws, which is
     * caught; spans already set stay, and color is a colour resource id.
     */
    public static SpannableString highLight(Context context, String content, String matchesString, int color, int preStep, int endStep) {
        SpannableString spanStr = new SpannableString(content);
        try {
            Pattern p = Pattern.compile(matchesString);
            Matcher m = p.matcher(content.toUpperCase(Locale.ROOT));
            while (m.find()) {
                spanStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), m.start() - preStep, m.end() + endStep, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spanStr;
    }


}
