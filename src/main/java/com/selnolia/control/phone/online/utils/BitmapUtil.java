/*
 * Static helpers for images and colours. They convert a Drawable to a Bitmap, pick a dark or muted
 * tone from an image with Palette and pass it to a listener along with a half-transparent variant,
 * format colours as hex, and build top-to-bottom gradients. They also map rating positions to
 * drawable and colour resources. getInt and getInt2 return -1 whenever a value cannot be read as
 * an int.
 */
package com.selnolia.control.phone.online.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.palette.graphics.Palette;

import com.selnolia.control.phone.online.R;

public class BitmapUtil {
    public static Bitmap drawableToBitmap(Drawable drawable){
        // A BitmapDrawable hands back the bitmap it already holds. Callers therefore share that
        // bitmap with the drawable.
        if(drawable instanceof BitmapDrawable){
            return ((BitmapDrawable)drawable).getBitmap();
        }else {
            // Other drawables are rendered at their intrinsic size. A drawable with no intrinsic
            // size reports -1, and createBitmap rejects that value.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0,0,canvas.getWidth(),canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    // 定义一个回调接口来与主线程中的 UI 操作通信
    public interface ColorExtractionListener {
        void onColorExtracted(int mutedColor ,int shadedColor ,int p);
    }

    public static void getColorFromImage(Bitmap imageBitmap, ColorExtractionListener listener) {
        // 创建 Palette 实例
        Palette.from(imageBitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                try {
                    // Color.WHITE equals -1 as an int, so each following check means the previous
                    // swatch was missing and the white default came back. An image whose real
                    // swatch is pure white also falls through to the next check.
                    int color = palette.getDarkVibrantColor(Color.WHITE); // 获取主色调
                    if (color == -1) {
                        color = palette.getDarkMutedColor(Color.WHITE);
                    }
                    if (color == -1) {
                        color = palette.getLightMutedColor(Color.WHITE);
                    }
                    if (color == -1) {
                        color = palette.getDominantColor(Color.WHITE);
                    }
                    // 通过回调通知主线程
                    int p = Color.WHITE;
                    // p stays white unless a dark vibrant swatch exists. In that case p takes that
                    // swatch's body text colour.
                    Palette.Swatch darkVibrantSwatch = palette.getDarkVibrantSwatch();
                    if(darkVibrantSwatch!=null){
                        p = darkVibrantSwatch.getBodyTextColor();
                        String hexColor = String.format("#%06X", (0xFFFFFF & p));
                    }
                    // Drops the alpha, then prefixes 80: 0xFF336699 becomes #336699 and then
                    // #80336699, the same RGB at alpha 128.
                    String hexColor = String.format("#%06X", (0xFFFFFF & color)).replace("#", "#80");
                    if(listener!=null){
                        listener.onColorExtracted(color,Color.parseColor(hexColor),p);
                    }
                }catch (Exception e){
                    // On any failure the stack trace is printed and the listener is not called, so
                    // callers may never receive a colour.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the same half-alpha conversion as the shaded colour passed to ColorExtractionListener.
     */
    public static int get50Color(int color){
        String hexColor = String.format("#%06X", (0xFFFFFF & color)).replace("#", "#80");
        return Color.parseColor(hexColor);
    }

    /**
     * Keeps only the low 24 bits, so alpha is lost: 0x80336699 yields #336699.
     */
    public static String getColorHex(int color){
        return String.format("#%06X", (0xFFFFFF & color));
    }

    /*
    获取渐变对象shape
     */
    public static Drawable getGradientDrawable(int[] colors, int radius){
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        //渐变方式 。
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // radius is applied in pixels to all four corners.
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * Blends from red toward green: progress 0 gives red, 1 gives green, and 0.5 gives (127, 127,
     * 0).
     */
    private int calculateColor(float progress) {
        int startColor = Color.RED;
        int endColor = Color.GREEN;
        int red = (int) (Color.red(startColor) * (1 - progress) + Color.red(endColor) * progress);
        int green = (int) (Color.green(startColor) * (1 - progress) + Color.green(endColor) * progress);
        int blue = (int) (Color.blue(startColor) * (1 - progress) + Color.blue(endColor) * progress);
        return Color.rgb(red, green, blue);
    }

    /**
     * Slot 0 holds 0, so rating n maps straight to image n for ratings 1 to 10.
     */
    private static int[] ratingImages= new int[]{0,
            R.drawable.rp_home_history_rating_01,
            R.drawable.rp_home_history_rating_02,
            R.drawable.rp_home_history_rating_03,
            R.drawable.rp_home_history_rating_04,
            R.drawable.rp_home_history_rating_05,
            R.drawable.rp_home_history_rating_06,
            R.drawable.rp_home_history_rating_07,
            R.drawable.rp_home_history_rating_08,
            R.drawable.rp_home_history_rating_09,
            R.drawable.rp_home_history_rating_10};

    /**
     * This array is zero-based, unlike ratingImages: index 0 is rating_color_1.
     */
    private static int[] ratingColors = new int[]{
            R.color.rating_color_1,
            R.color.rating_color_2,
            R.color.rating_color_3,
            R.color.rating_color_4,
            R.color.rating_color_5,
            R.color.rating_color_6,
            R.color.rating_color_7,
            R.color.rating_color_8,
            R.color.rating_color_9,
            R.color.rating_color_10,
    };

    public static int getDrawable(double pos) {
        // The cast truncates toward zero. 7.9 picks image 7, and any value from -0.99 to 0.99
        // lands on slot 0, which holds 0.
        int i = (int) pos;
        if (i >= 0 && i < ratingImages.length) {
            return ratingImages[i];
        }
        return 0;
    }

    /**
     * An out-of-range position yields 0, which as a colour is fully transparent.
     */
    public static int getColor(Context context,int pos) {
        if (pos >= 0 && pos < ratingColors.length) {
            return context.getColor(ratingColors[pos]);
        }
        return 0;
    }

    public static int getInt(Object o){
        try {
            // This works only for a boxed Integer. A Long, a String or null throws, is caught, and
            // gives -1, which cannot be told apart from a real -1.
            return (int) o;
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    public static int getInt2(String s){
        try {
            // null and empty strings return -1 before parsing. Text such as 12a fails in parseInt
            // and also ends at -1.
            if(TextUtils.isEmpty(s)){
                return -1;
            }
            return Integer.parseInt(s);
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }
}
