/*
 * A Glide transformation that centre-crops an image to the target size, then shrinks and blurs it
 * and lays a black overlay on top. shade and vacuity are fixed at 50 and 100, and they feed both
 * the pixel work and the disk cache key.
 */
package com.selnolia.control.phone.online.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

import org.garrotec.tool.Toolc;

public class AlbumBgdTransformation extends BitmapTransformation {
    private Context context;
    private int shade = 50;// 阴影程度
    private int vacuity = 100;// 模糊程度

    public AlbumBgdTransformation(Context context){
        this.context = context;
    }

    // 重写 transform，对图片做变换
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the blur and overlay act only on the area that will actually be
        // shown.
        Bitmap centerCropImage = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return transform(centerCropImage,shade,vacuity);
    }

    private Bitmap transform(Bitmap bitmap,int shade,int vacuity){
        if (vacuity > 0) {
            // vacuity 100 gives a scale of 1 - 0.9 = 0.1, so a 1000x600 crop shrinks to 100x60
            // before blurring.
            float scaleSize = 1.0f - (vacuity * 0.9f / 100f);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scaleSize),
                    Math.round(bitmap.getHeight() * scaleSize), false);
            // vacuity 100 gives ceil(25) = 25 as the radius passed to Toolc.blurBitmap.
            float blurRadius = (float) Math.ceil(vacuity / 4f);
            bitmap = Toolc.blurBitmap(context, scaled,blurRadius);
        }
        if (shade > 0) {
            Canvas canvas = new Canvas(bitmap);
            // The arithmetic is integer before the float conversion: shade 50 gives 12750 / 100 =
            // 127, a roughly half-opaque black drawn over the whole bitmap.
            float alpha = shade * 255 / 100;
            canvas.drawARGB((int) alpha, 0, 0, 0);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Both settings are part of the key (the class name followed by 50100), so output built
        // with other values is never mistaken for this one in the cache.
        String digestKey = getClass().getName() + shade + vacuity;
        messageDigest.update(digestKey.getBytes());
    }
}
