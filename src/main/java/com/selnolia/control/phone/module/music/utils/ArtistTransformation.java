/*
 * Glide transformation for artist images. It center-crops to the requested size, draws the
 * img_music_detail_shade drawable across the whole crop, and returns that same bitmap.
 */
package com.selnolia.control.phone.module.music.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.selnolia.control.phone.R;

import java.security.MessageDigest;

public class ArtistTransformation extends BitmapTransformation {

    private Context context;

    public ArtistTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap centerCrop = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);//居中裁剪
        // The canvas draws straight into the cropped bitmap, so the shade becomes part of the
        // returned image.
        Canvas canvas = new Canvas(centerCrop);
        Drawable drawable = context.getResources().getDrawable(R.drawable.img_music_detail_shade, null);
        // Bounds match the crop, so the shade drawable is stretched to cover the whole image
        // whatever its own size.
        drawable.setBounds(0,0, centerCrop.getWidth(), centerCrop.getHeight());
        drawable.draw(canvas);
        return centerCrop;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // With no parameters, the class name alone identifies this transformation's cached output.
        messageDigest.update(getClass().getName().getBytes());
    }
}
