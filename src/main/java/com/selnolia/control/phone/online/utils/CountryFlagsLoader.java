package com.selnolia.control.phone.online.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Flags for country codes, drawn from the regional-indicator emoji of the code ("DE" gives the two
 * symbols D and E, which the system font shows as the flag). Each flag is drawn once and cached.
 */
public class CountryFlagsLoader {

    private static final int FLAG_SIZE = 64;
    private static volatile CountryFlagsLoader instance;

    private final Map<String, Bitmap> flags = new HashMap<>();

    public static CountryFlagsLoader getInstance() {
        if (instance == null) {
            synchronized (CountryFlagsLoader.class) {
                if (instance == null) {
                    instance = new CountryFlagsLoader();
                }
            }
        }
        return instance;
    }

    /**
     * A new drawable of the flag, or null when code is not a known two-letter country code.
     */
    public Drawable getFlag(Context context, String code) {
        CountryCode country = CountryCode.getByCode(code);
        if (country == null) {
            return null;
        }
        Bitmap bitmap;
        synchronized (flags) {
            bitmap = flags.get(country.getCode());
            if (bitmap == null) {
                bitmap = draw(country.getCode());
                flags.put(country.getCode(), bitmap);
            }
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private static Bitmap draw(String code) {
        String emoji = new String(Character.toChars(0x1F1E6 + code.charAt(0) - 'A'))
                + new String(Character.toChars(0x1F1E6 + code.charAt(1) - 'A'));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FLAG_SIZE * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        Bitmap bitmap = Bitmap.createBitmap(FLAG_SIZE, FLAG_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = FLAG_SIZE / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(emoji, FLAG_SIZE / 2f, baseline, paint);
        return bitmap;
    }
}
