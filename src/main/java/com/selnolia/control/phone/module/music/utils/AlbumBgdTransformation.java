/*
 * Glide transformation for album backgrounds. It center-crops to the target size, shrinks and
 * blurs the result, then darkens it with a translucent black layer. shade and vacuity are fixed at
 * 50 and 100, and they drive both the image work and the disk cache key.
 */
package com.selnolia.control.phone.module.music.utils;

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
    /**
     * Opacity of the black overlay as a percentage of 255.
     */
    private int shade = 50;
    /**
     * Controls both how far the image shrinks before blurring and the blur radius.
     */
    private int vacuity = 100;

    public AlbumBgdTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap centerCrop = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return transform(centerCrop, shade, vacuity);
    }

    private Bitmap transform(Bitmap src, int shade, int vacuity) {
        int scale = 4 ;
        if(vacuity > 0) {
            // With vacuity 100 the factor is 1 - 0.9 = 0.1, so a 400x400 crop shrinks to 40x40
            // before blurring.
            float partial =  ((float) 1 - ((float)vacuity * 0.9f / (float)100));
            float scaleWidth =  partial;
            float scaleHeight =  partial;
            Bitmap bkg =
                    Bitmap.createScaledBitmap
                            (src, Math.round(src.getWidth() * scaleWidth), Math.round(src.getHeight()* scaleHeight), false);
            // With vacuity 100 and scale 4 the radius is ceil(25) = 25.
            float radius = (float) Math.ceil((float)vacuity / (float)scale);
            src = Toolc.blurBitmap(context, bkg, radius);
        }

        if(shade > 0) {
            Canvas canvas = new Canvas(src);
            // Integer arithmetic: 255 * 50 / 100 gives alpha 127.
            int  i = 255 * shade / 100;
            canvas.drawARGB(i,0,0,0);
        }
        return src;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key includes both parameters so that different shade or vacuity settings never share
        // cached output.
        messageDigest.update((getClass().getName()+shade+vacuity).getBytes());
    }
}
