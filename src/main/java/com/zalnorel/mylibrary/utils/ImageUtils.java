package com.zalnorel.mylibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.palette.graphics.Palette;

/**
 * Colours taken from images, and gradients built from colours.
 */
public class ImageUtils {

    /**
     * The colour without its alpha, as "#RRGGBB".
     */
    public static String getColorHex(int color) {
        return String.format("#%06X", (color & 0xFFFFFF));
    }

    public static GradientDrawable initDrawables(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return drawable;
    }

    /**
     * Picks the muted swatch of the image (else dark vibrant, else light muted, else a fixed
     * colour) and hands it to the listener on the main thread, with the same colour at alpha 0x99.
     */
    public static void getColorFromImage(Bitmap bitmap, ColorExtractionListener listener) {
        Palette.from(bitmap).generate(palette -> {
            if (palette == null) {
                return;
            }
            int color = palette.getMutedColor(-0x1);
            if (color == -0x1) {
                color = palette.getDarkVibrantColor(-0x1);
            }
            if (color == -0x1) {
                color = palette.getLightMutedColor(-0x1);
            }
            if (color == -0x1) {
                color = Color.parseColor("#a79780");
            }
            int translucent = Color.parseColor(getColorHex(color).replace("#", "#99"));
            if (listener != null) {
                listener.onColorExtracted(color, translucent);
            }
        });
    }

    public interface ColorExtractionListener {
        void onColorExtracted(int dominantColor, int dominantTranslucentColor);
    }
}
