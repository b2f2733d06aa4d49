package com.selnolia.tidalmusic.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.config.AppConfig;

/**
 * Loads TIDAL images. An image is given by its TIDAL id (a uuid) or a full URL; the kind picks
 * the size asked for and the placeholder: 0 user picture, 2 artist picture, 3 album cover,
 * 6 playlist image.
 */
public class ImageLoader {
    public static final int TYPE_USER = 0;
    public static final int TYPE_ARTIST = 2;
    public static final int TYPE_ALBUM = 3;
    public static final int TYPE_PLAYLIST = 6;

    public static void load(Context context, String image, int type, ImageView view) {
        Glide.with(context)
                .load(toUrl(image, type))
                .apply(new RequestOptions().placeholder(placeholder(type)).error(placeholder(type)).centerCrop())
                .into(view);
    }

    public static void loadImage(Context context, String image, int type, ImageView view) {
        load(context, image, type, view);
    }

    /**
     * As load, cropped to a circle (for a user's picture).
     */
    public static void display(Context context, String image, int type, ImageView view) {
        Glide.with(context)
                .load(toUrl(image, type))
                .apply(new RequestOptions().placeholder(placeholder(type)).error(placeholder(type)).circleCrop())
                .into(view);
    }

    /**
     * The URL of an image: a full URL is kept; an id becomes resources/images/&lt;id with / for
     * -&gt;/&lt;size&gt;.jpg.
     */
    public static String toUrl(String image, int type) {
        if (image == null || image.isEmpty() || image.startsWith("http")) {
            return image;
        }
        return AppConfig.TIDAL_IMAGE_URL + image.replace("-", "/") + "/" + size(type) + ".jpg";
    }

    private static String size(int type) {
        switch (type) {
            case TYPE_USER:
                return "210x210";
            case TYPE_PLAYLIST:
                return "480x320";
            default:
                return "320x320";
        }
    }

    private static int placeholder(int type) {
        return type == TYPE_USER || type == TYPE_ARTIST ? R.drawable.icon_tidal_default_head : R.drawable.icon_tidal_default_cover;
    }
}
