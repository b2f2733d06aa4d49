/*
 * Loads an image URL into an ImageView with Glide as a blurred background. If loading fails, it
 * shows a blurred copy of the app logo instead, and both images fade in over one second.
 */
package com.selnolia.calmradio.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zalnorel.mylibrary.image.GlideApp;
import com.selnolia.calmradio.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class BackgroundUtil {

    public static void loadVagueBg(Context context, String url, ImageView iv) {
        try {
            // BlurTransformation(15, 50) uses radius 15 and sampling 50. The error request uses
            // the same blur and fade so the fallback looks like the real image. If building the
            // request throws, for example for a destroyed activity context, the exception is
            // printed and the view is left unchanged.
            GlideApp.with(context).load(url).transform(new BlurTransformation(15, 50))
                    .error(GlideApp.with(context).load(R.drawable.calmradio_logo).  //异常时候显示的错误图片
                            transform(new BlurTransformation(15, 50))
                            .transition(DrawableTransitionOptions.with(getDrawableCrossFadeFactory())))
                    .transition(DrawableTransitionOptions.with(getDrawableCrossFadeFactory())).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DrawableCrossFadeFactory getDrawableCrossFadeFactory() {
        // A new factory is built on each call: a 1000 ms fade with cross-fading turned on, so the
        // old drawable fades out while the new one fades in.
        return new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();
    }

}
