/*
 * Turns drawables into bitmaps and derives theme colors from an image. getColorFromImage generates
 * the palette asynchronously and reports four colors through ColorExtractionListener only after
 * generation finishes, so nothing is available when the call returns. get50Color repeats the
 * half-alpha step used for the second reported color.
 */
package com.selnolia.soundcloudapi.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

public class BitmapUtil {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Non-bitmap drawables are rasterized at their intrinsic size. A drawable that reports
            // -1 or 0 for either dimension makes createBitmap throw IllegalArgumentException.
            final Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);

            final Canvas canvas = new Canvas(bitmap);
            // Bounds must match the new canvas before draw, or the drawable paints into whatever
            // bounds it had before.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }




    public interface ColorExtractionListener {
        void onColorExtracted(int mainColor, int scrollColor, int heightScrollColor, int title_color);
    }

    public static void getColorFromImage(Bitmap bitmap, ColorExtractionListener listener) {
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                try {
                    // White doubles as the "no swatch" marker here. Each step falls through to the
                    // next palette target only while the result is still white, ending at the
                    // dominant color.
                    int scrollColor = palette.getMutedColor(Color.WHITE);
                    if (scrollColor == Color.WHITE) {
                        scrollColor = palette.getDarkMutedColor(Color.WHITE);
                    }
                    if (scrollColor == Color.WHITE) {
                        scrollColor = palette.getDarkVibrantColor(Color.WHITE);
                    }
                    if (scrollColor == Color.WHITE) {
                        scrollColor = palette.getDominantColor(Color.WHITE);
                    }

                    //获取深色部分集合，
                    Palette.Swatch swatch = palette.getDarkVibrantSwatch();
                    // Stays white when the image yields no dark vibrant swatch.
                    int title_color = Color.WHITE;
                    if (swatch != null) {
                        title_color = swatch.getBodyTextColor();

                        String paintColorコード = String.format("#%06X", 0xFFFFFF & title_color);

                    }

                    // Masking off the alpha byte and prefixing 80 builds an #AARRGGBB string with
                    // alpha 0x80, about 50% opacity. For example, 0xFF336699 becomes #336699 and
                    // then #80336699.
                    String themeColor = String.format("#%06X", 0xFFFFFF & scrollColor);
                    themeColor = themeColor.replace("#", "#80");
                    int scrollColorValue = Color.parseColor(themeColor);
                    // Same step with alpha 0x33, about 20% opacity, turning #336699 into
                    // #33336699.
                    String heightColor = String.format("#%06X", 0xFFFFFF & scrollColor);
                    heightColor = heightColor.replace("#", "#33");
                    int heightScrollColor = Color.parseColor(heightColor);
                    if (listener != null) {
                        listener.onColorExtracted(scrollColor, scrollColorValue, heightScrollColor, title_color);
                    }
                } catch (Exception e) {
                    // On any failure the error is only logged and the listener is not called, so
                    // the caller receives no colors.
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Replaces whatever alpha the input had with 0x80 and keeps its RGB channels.
     */
    public static int get50Color(int scrollColor) {
        String themeColor = String.format("#%06X", 0xFFFFFF & scrollColor);
        themeColor = themeColor.replace("#", "#80");
        int scrollColorValue = Color.parseColor(themeColor);
        return scrollColorValue;
    }


}
