/*
 * Static Glide helpers that load server images or local resources into ImageViews, each variant
 * choosing its own caching, placeholder, blur or cross-fade. Variants that take a path first turn
 * it into an absolute, token-bearing URL with getLoadImageUrl; loadImageUrlByCache and the
 * resource-id variants skip that step. Two further helpers clear Glide's memory and disk caches.
 */
package com.zalnorel.plexmusic.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.utils.ImageUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtils {

    /**
     * 通过glide加载图片使用缓存机制
     *
     * @param context     上下文
     * @param path        图片路径
     * @param defaultRes  默认图标
     * @param imageView   图片加载的imageView
     */
    public static void loadImageByCache(Context context, String path, int defaultRes, ImageView imageView) {
        // DiskCacheStrategy.ALL stores both the original download and the center-cropped result;
        // dontAnimate shows the image at once, replacing the placeholder.
        String url = getLoadImageUrl(context, path);
        GlideApp.with(context).load(url).placeholder(defaultRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().centerCrop().into(imageView);
    }

    /**
     * 通过glide加载模糊图片使用缓存机制
     *
     * @param context     上下文
     * @param path        图片路径
     * @param imageView   图片加载的imageView
     */
    public static void loadBlurImageByCache(Context context, String path, ImageView imageView) {
        // BlurTransformation(15, 50) blurs with radius 15 after downsampling by 50. There is no
        // placeholder here, so the view keeps its prior content until the cross-fade brings in the
        // blurred image.
        String url = getLoadImageUrl(context, path);
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BlurTransformation(15,50))
                .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                .into(imageView);
    }

    /**
     * 通过glide加载图片使用缓存机制
     *
     * @param context     上下文
     * @param resId       图片资源id
     * @param imageView   图片加载的imageView
     */
    public static void loadImageByCache(Context context, int resId, ImageView imageView) {
        GlideApp.with(context).load(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().centerCrop().into(imageView);
    }

    /**
     * 通过glide加载模糊图片使用缓存机制
     *
     * @param context     上下文
     * @param resId       图片资源id
     * @param imageView   图片加载的imageView
     */
    public static void loadBlurImageByCache(Context context, int resId, ImageView imageView) {
        GlideApp.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BlurTransformation(15,50))
                .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                .into(imageView);
    }

    /**
     * 带渐变动效的图片加载
     * @param context
     * @param path
     * @param imageView
     */
    public static void loadImageByAnimation(Context context, String path, ImageView imageView) {
        String url = getLoadImageUrl(context, path);
        // A 1500 ms cross-fade; with cross-fade enabled the old drawable fades out while the new
        // one fades in.
        DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder(1500).setCrossFadeEnabled(true).build();
        GlideApp.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 通过glide加载图片使用缓存机制
     *
     * @param context     上下文
     * @param thumbUrl    图片路径
     * @param imageView   图片加载的imageView
     */
    public static void loadImageUrlByCache(Context context, String thumbUrl, ImageView imageView) {
        // thumbUrl is passed to Glide unchanged, with no token and no scheme rewrite, so it must
        // already be a full URL.
        GlideApp.with(context).load(thumbUrl)
                .placeholder(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().centerCrop().into(imageView);
    }

    /**
     * 通过glide加载图片不使用缓存机制
     *
     * @param context     上下文
     * @param path        图片路径
     * @param imageView   图片加载的imageView
     */
    public static void loadImageNoCache(Context context, String path, ImageView imageView) {
        // Builds the same token URL as the cached variants, so only caching differs.
        String url = getLoadImageUrl(context, path);
        // Both the memory cache and the disk cache are skipped.
        GlideApp.with(context).load(url)
                .placeholder(R.color.black)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate().centerCrop().into(imageView);
    }

    public static String getLoadImageUrl(Context context, String path) {
        String token = PlexConfig.getPlexAuthToken(context);
        String serverAddress = PlexConfig.getServerAddress(context);
        if (PlexConfig.isHttpsRequired(context)){
            serverAddress = serverAddress.replaceAll("http:", "https:");
        } else {
            serverAddress = serverAddress.replaceAll("https:", "http:");
        }
        return serverAddress + path + "?X-Plex-Token=" + token;
    }

    /**
     * 清除内存缓存
     * @param context
     */
    public static void clearMemoryCache(Context context) {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * 清除disk缓存
     * @param context
     */
    public static void clearFileCache(Context context) {
        // Glide requires clearDiskCache to run off the main thread, hence the new thread; the
        // method returns before clearing finishes.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
