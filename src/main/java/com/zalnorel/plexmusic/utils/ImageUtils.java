/*
 * Image helpers for the UI: a Glide cross-fade factory, rendering drawables into bitmaps,
 * extracting a tint colour from a bitmap with the Palette library, making translucent variants of
 * colours and a vertical gradient background. getColorFromImage relies on getColorHex to turn the
 * extracted colour into a hex string whose alpha it then replaces.
 */
package com.zalnorel.plexmusic.utils;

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

    public static DrawableCrossFadeFactory getDrawableCrossFadeFactory(){
        // A 1000 ms fade; with cross-fading enabled the previous image fades out while the new one
        // fades in.
        DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();
        return drawableCrossFadeFactory;

    }

    /**
     * Needs a positive intrinsic width and height; the drawable is drawn at its intrinsic size and
     * its own bounds are put back afterwards.
     */
    public static Drawable copyDrawable(Drawable drawable){
        if (drawable==null)
            return null;

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect oldBounds = drawable.copyBounds();
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        drawable.setBounds(oldBounds);
        return new BitmapDrawable(null, bitmap);
    }


    /**
     * A BitmapDrawable's own bitmap is returned, not a copy; other drawables are drawn at their
     * intrinsic size, which must be positive, and keep the new bounds afterwards.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    public static void getColorFromImage(Bitmap bitmap,ColorExtractionListener listener){
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                try {
                    // Palette calls this after generating asynchronously. Opaque white is the
                    // default for a missing swatch, so a swatch that is truly white counts as
                    // missing too; the chain tries muted, dark vibrant, light muted, then a fixed
                    // colour.
                    int mutedColor = palette.getMutedColor(0xFFFFFFFF);
                    if (mutedColor==0xFFFFFFFF){
                        mutedColor = palette.getDarkVibrantColor(0xFFFFFFFF);
                    }

                    if (mutedColor==0xFFFFFFFF){
                        mutedColor = palette.getLightMutedColor(0xFFFFFFFF);
                    }

                    if (mutedColor == 0xFFFFFFFF){
                        mutedColor = Color.parseColor("#a79780");
                    }

                    String colorHex = getColorHex(mutedColor);
                    // Puts alpha 0x99 in front of the RGB: 0xFF336699 becomes #336699, then
                    // #99336699.
                    colorHex = colorHex.replace("#","#99");

                    if (listener!=null){
                        listener.onColorExtracted(mutedColor,Color.parseColor(colorHex));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


   public static int get50Color(int color){
        String colorHex = getColorHex(color);
        // Alpha 0x80 is 128 of 255, about half opacity; any alpha in the input is dropped.
        colorHex = colorHex.replace("#","#80");
        return Color.parseColor(colorHex);
    }


    public static String getColorHex(int color){
        // Masking keeps only the RGB bits and %06X pads to six digits, so 0xFF0000FF gives
        // #0000FF.
        return String.format("#%06X",color & 0xFFFFFF);
    }

    public static Drawable getGradientDrawable(int[] colorArray){

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorArray);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the bottom corners are rounded, by 12 pixels.
        gradientDrawable.setCornerRadii(new float[]{ 0, 0, 0, 0,12,12,12,12 });
        return gradientDrawable;
    }


    public interface ColorExtractionListener{
        void onColorExtracted(int color,int color50);
    }
}
