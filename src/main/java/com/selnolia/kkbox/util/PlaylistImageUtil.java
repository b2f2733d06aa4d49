package com.selnolia.kkbox.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.selnolia.kkbox.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PlaylistImageUtil {

    /**
     * Loads url blurred into iv as a page background, cross-fading over 1 s; the placeholder is
     * shown blurred when the image fails.
     */
    public static void loadVagueBg(Context context, String url, ImageView iv) {
        try {
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();
            Glide.with(context).load(url).transform(new BlurTransformation(15, 50))
                    .error(Glide.with(context).load(R.drawable.kkbox_placeholder).transform(new BlurTransformation(15, 50)))
                    .transition(DrawableTransitionOptions.with(factory))
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
