/*
 * Helpers for Glide cross-fades, for turning drawables into bitmaps, and for deriving display
 * colours from an image. getColorFromImage runs Palette asynchronously and hands
 * ColorExtractionListener an opaque colour plus the same RGB at alpha 0x99. get50Color and
 * getColorHex rebuild a colour from its RGB bits as a hex string, and getGradientDrawable builds a
 * top-to-bottom fill.
 */
package com.zalnorel.neteasecloud.util;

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
        // 创建 DrawableCrossFadeFactory，并设置所需参数
        return new DrawableCrossFadeFactory.Builder(1000) // 设置动画时长为1000毫秒
                .setCrossFadeEnabled(true) // 启用图片间的渐变效果
                .build();
    }


    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap, so the returned
     * drawable has its own pixels. A drawable with no intrinsic size reports -1, which
     * Bitmap.createBitmap rejects.
     */
    public  static Drawable copyDrawable(Drawable resource) {
        if (resource == null) {
            return null;
        }

        // 创建一个新的Bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // 创建一个新的Canvas对象，将Bitmap设置为其绘制目标
        Canvas canvas = new Canvas(bitmap);
        // 将原始的Drawable绘制到新的Bitmap中
        Rect oldBounds = resource.copyBounds();
        resource.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        resource.draw(canvas);
        // Putting the saved bounds back keeps the source drawable where its own view placed it.
        resource.setBounds(oldBounds);

        // 创建一个新的Drawable对象，使用新的Bitmap作为其源
        return new BitmapDrawable(null, bitmap);
    }

    /**
     * A BitmapDrawable yields its backing bitmap directly; anything else is drawn into a new
     * bitmap, and its bounds stay set to that bitmap's size afterwards.
     */
    public  static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    public static void getColorFromImage(Bitmap bitmap, ColorExtractionListener listener) {
        // Palette generates off the main thread and delivers onGenerated back on it.
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                try {
                    // -0x1 is 0xFFFFFFFF (opaque white) and serves as the "no swatch" marker, so
                    // the fallback order is muted, then dark vibrant, then light muted, then a
                    // fixed colour; a real opaque-white swatch also falls through.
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
                    // Keeps only the RGB bits and prefixes alpha 0x99 (153/255, about 60%):
                    // 0xFF336699 becomes "#336699", then "#99336699".
                    String hexColor = String.format("#%06X", (0xFFFFFF & color)).replace("#", "#99");
                    if (listener != null) {
                        listener.onColorExtracted(color, Color.parseColor(hexColor));
                    }
                } catch (Exception e) {
                    // On any failure the listener is not called.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same RGB with alpha 0x80 (128, about 50%): 0xFF123456 gives "#80123456".
     */
    public static int get50Color(int color) {
        return Color.parseColor(String.format("#%06X", (color & 0xFFFFFF)).replace("#", "#80"));
    }

    /**
     * Alpha is dropped: 0x80FF0000 gives "#FF0000".
     */
    public static String getColorHex(int color) {
        return String.format("#%06X", (color & 0xFFFFFF));
    }


    public static Drawable getGradientDrawable(int[] colorArray) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, colorArray);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two bottom corners are rounded, by 12 px.
        float[] radi = {0, 0, 0, 0, 12, 12, 12, 12};
        gradientDrawable.setCornerRadii(radi);
        return gradientDrawable;
    }

    public interface ColorExtractionListener {
        /**
         * dominantTranslucentColor is dominantColor's RGB at alpha 0x99.
         */
        void onColorExtracted(int dominantColor, int dominantTranslucentColor);
    }



}
