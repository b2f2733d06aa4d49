/*
 * Glide transformation for artist images: it center-crops to the requested size and paints the
 * shade drawable over the whole bitmap. The cache key is just the class name, since the output
 * depends on no settings.
 */
package com.selnolia.control.old.phone.module.music.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.selnolia.control.old.phone.R;

import java.security.MessageDigest;

public class ArtistTransformation extends BitmapTransformation {

    private Context context;

    public ArtistTransformation(Context context){
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Drawable drawable = context.getResources().getDrawable(R.drawable.old_app_img_music_detail_shade, null);
        // The bounds match the cropped bitmap, so the overlay is stretched over its full area
        // whatever the drawable's own size.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        String msg = this.getClass().getName();
        messageDigest.update(msg.getBytes());
    }
}
