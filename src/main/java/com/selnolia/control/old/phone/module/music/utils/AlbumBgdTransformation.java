/*
 * Glide transformation that turns album art into a dim, blurred backdrop. The image is
 * center-cropped to the target size, shrunk, blurred through Toolc, and covered with translucent
 * black. shade and vacuity are fixed at 50 and 100 and feed both the effect and the disk cache
 * key.
 */
package com.selnolia.control.old.phone.module.music.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

import org.garrotec.tool.Toolc;

/**
 * @description: 专辑背景
 */

public class AlbumBgdTransformation  extends BitmapTransformation {
    private Context context;
    /**
     * Darkness of the black overlay as a percentage; 0 or less skips the overlay.
     */
    private int shade = 50;
    private int vacuity = 100;

    public AlbumBgdTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
       Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return transform(bitmap, shade, vacuity);
    }

    private Bitmap transform(Bitmap bitmap, int shade, int vacuity) {
        Bitmap outBitmap = bitmap;
        if(vacuity > 0){
            // With vacuity 100 the factor is 1 - 0.9 = 0.1, so a 500x500 crop becomes 50x50 before
            // being blurred with the value ceil(100/4) = 25. A smaller vacuity shrinks the image
            // less.
            float scaleSize = 1f - (vacuity * 0.9f / 100);
            outBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scaleSize), Math.round(bitmap.getHeight() * scaleSize), false);
            outBitmap = Toolc.blurBitmap(context, outBitmap,(float) Math.ceil(vacuity / (float)4));
        }
        if(shade > 0){
            Canvas canvas = new Canvas(outBitmap);
            // shade 50 gives alpha 50*255/100 = 127, about half-opaque black, drawn over the whole
            // bitmap.
            canvas.drawARGB((shade * 255) / 100, 0, 0, 0);
        }
        return outBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key includes both parameters, so outputs made with different settings would not
        // share cache entries.
        String msg = this.getClass().getName() + shade + vacuity;
        messageDigest.update(msg.getBytes());
    }
}
