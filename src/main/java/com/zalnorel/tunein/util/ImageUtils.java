/*
 * Static helpers for images in the TuneIn screens: Glide cross-fades, copying a drawable and
 * turning one into a bitmap, picking a theme color from a bitmap with Palette, hex and alpha
 * conversions of colors, and a gradient background.
 */
package com.zalnorel.tunein.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class ImageUtils {
    public static DrawableCrossFadeFactory getDrawableCrossFadeFactory() {
        // Builds a 1000 ms cross-fade; with cross-fade enabled, the old image fades out while the
        // new one fades in.
        return new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();
    }

    /**
     * Needs a positive intrinsic width and height, because Bitmap.createBitmap throws for sizes of
     * zero or less, such as the -1 a ColorDrawable reports.
     */
    public static Drawable copyDrawable(Drawable src) {
        if (src == null) {
            return null;
        }
        // 创建新的 BitmapDrawable 对象
        Bitmap bitmap = Bitmap.createBitmap(src.getIntrinsicWidth(), src.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The source's bounds are saved and restored around the draw, so the caller's drawable is
        // unchanged afterwards.
        Rect oldBounds = src.copyBounds();
        src.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        src.draw(canvas);
        src.setBounds(oldBounds);
        return new BitmapDrawable(null, bitmap);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable returns its own bitmap, not a copy, so later changes to it show in
            // the drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Unlike copyDrawable, the bounds stay at the bitmap size after drawing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    public static void getColorFromImage(Bitmap bitmap, ColorExtractionListener listener) {
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                try {
                    // White is used as the "no swatch" default, so the code tries muted, then dark
                    // vibrant, then light muted, and finally the fixed "#a79780".
                    int dominantColor = palette.getMutedColor(0xFFFFFFFF);

                    if (dominantColor == 0xFFFFFFFF) {
                        dominantColor = palette.getDarkVibrantColor(0xFFFFFFFF);
                    }
                    if (dominantColor == 0xFFFFFFFF) {
                        dominantColor = palette.getLightMutedColor(0xFFFFFFFF);
                    }
                    if (dominantColor == 0xFFFFFFFF) {
                        dominantColor = Color.parseColor("#a79780");
                    }

                    // The alpha byte is dropped and then replaced with 0x99: 0xFF112233 becomes
                    // "#112233" and then "#99112233", which is about 60% opacity.
                    String hexColor = String.format("#%06X", (0xFFFFFF & dominantColor));
                    hexColor = hexColor.replace("#", "#99");
                    // Notify the listener with the dominant color
                    if (listener != null) {
                        listener.onColorExtracted(dominantColor, Color.parseColor(hexColor));
                    }
                } catch (Exception e) {
                    // An exception here is only printed, and the listener is then not called at
                    // all.
                    e.printStackTrace();
                }
            }
        });
    }

    public static int get50Color(int color) {
        String hexColor = String.format("#%06X", (0xFFFFFF & color));
        // Same conversion with alpha 0x80, about 50%: 0xFF112233 becomes "#80112233".
        hexColor = hexColor.replace("#", "#80");
        return Color.parseColor(hexColor);
    }

    public static String getColorHex(int color) {
        return String.format("#%06X", (0xFFFFFF & color));
    }

    public static Drawable getGradientDrawable(int[] color) {
        GradientDrawable bgDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color);
        bgDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two bottom corners are rounded, by 12 px.
        bgDrawable.setCornerRadii(new float[]{0f, 0f, 0f, 0f, 12f, 12f, 12f, 12f});
        return bgDrawable;
    }

    public interface ColorExtractionListener {
        void onColorExtracted(int dominantColor,int color30o);
    }
}
