package com.selnolia.kkbox.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.palette.graphics.Palette;

public class BitmapUtil {

    public interface ColorExtractionListener {
        void onColorExtracted(int color, int color50, int darkColor);
    }

    /**
     * Picks the cover's main color (muted, else dark muted, dark vibrant, dominant) and hands it
     * on with its 50% alpha form and a dark variant. The listener runs once the palette is made.
     */
    public static void getColorFromDrawable(Drawable drawable, ColorExtractionListener listener) {
        Bitmap bitmap = drawableToBitmap(drawable);
        if (bitmap == null) {
            return;
        }
        Palette.from(bitmap).generate(palette -> {
            if (palette == null || listener == null) {
                return;
            }
            int color = palette.getMutedColor(Color.WHITE);
            if (color == Color.WHITE) {
                color = palette.getDarkMutedColor(Color.WHITE);
            }
            if (color == Color.WHITE) {
                color = palette.getDarkVibrantColor(Color.WHITE);
            }
            if (color == Color.WHITE) {
                color = palette.getDominantColor(Color.WHITE);
            }
            int darkColor = palette.getDarkMutedColor(palette.getDarkVibrantColor(color));
            listener.onColorExtracted(color, Color.parseColor(getColorHex(color).replace("#", "#80")), darkColor);
        });
    }

    /**
     * The color as "#RRGGBB", alpha dropped.
     */
    public static String getColorHex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public static GradientDrawable initDrawables(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
