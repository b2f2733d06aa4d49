/*
 * Builds an HTTP URL for an image served by the connected device and loads it with Glide, as a
 * fluent builder. A loader is made with create from a fragment, which supplies the device host and
 * port and scopes the Glide request. Subject methods (music, audio, album, artist) set id, type
 * and musicType, and target methods pick the image kind. The style methods adjust options,
 * transition and listener before into or getBitmap ends the chain. The static loadAlbumImages
 * helpers fill a RelativeLayout with one image or a two-by-two grid of images, each through its
 * own loader.
 */
package com.selnolia.control.old.phone.module.music.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.tool.MusicConfig;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.mvp.MusicApiUrl;

public class MusicImageLoader implements MusicApiUrl {
    private long id;
    /**
     * Defaults are TYPE_MUSIC (3) and TARGET_ALBUM (16) until a subject or target method replaces
     * them; both go into the query string as plain numbers.
     */
    private int type = TYPE_MUSIC;
    /**
     * Stays 0 unless music() or audio() sets it, so album() and artist() send 0 on a fresh loader.
     */
    private int musicType;
    private int target = TARGET_ALBUM;
    /**
     * Every style method stores its result back here, so each chained call builds on the options
     * set before it, and into applies the final set once.
     */
    private RequestOptions options;
    private DrawableTransitionOptions transitionOptions = null;
    private RequestListener<Drawable> listener = null;
    /**
     * Held as a plain Fragment; getBitmap and into test for OnlineBaseFragment and otherwise cast
     * to BaseFragment to reach getDevice, which holds because only the two constructors assign it.
     */
    private Fragment fragment;
    /**
     * Sent as the type query parameter; music() uses TYPE_AUTO and the other subject methods use
     * their matching constant.
     */
    public static final int TYPE_AUDIO = 0;
    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_ARTIST = 2;
    public static final int TYPE_MUSIC = 3;
    public static final int TYPE_AUTO = 4;
    public static final int TYPE_NULL = 5;

    /**
     * Bit values: ALBUM is 16, ARTIST is 32, and PORTRAY is 16|32 = 48, setting both bits.
     */
    public static final int TARGET_ALBUM = 16;
    public static final int TARGET_ARTIST = 32;
    public static final int TARGET_PORTRAY = 16 | 32;

    /**
     * 256|16 = 272, which keeps the album bit and adds bit 256.
     */
    public static final int TARGET_DISK_ALBUM = 256 | TARGET_ALBUM;

    /**
     * Glide mixes the signature into its cache key, so images are cached apart by what
     * ImageSignatureKey builds from the host and MusicConfig.sSignature. This overload also sets a
     * 60000 ms timeout.
     */
    private MusicImageLoader(BaseFragment fragment){
        this.fragment = fragment;
        options = new RequestOptions()
                .signature(new ImageSignatureKey(fragment.getDevice().getHost(), MusicConfig.sSignature))
                .transform(new RoundedCorners(20))
                .timeout(60000)
                .centerCrop();
    }

    /**
     * Same as the BaseFragment constructor, except that no timeout is set, so Glide's default
     * applies.
     */
    private MusicImageLoader(OnlineBaseFragment fragment){
        this.fragment = fragment;
        options = new RequestOptions()
                .signature(new ImageSignatureKey(fragment.getDevice().getHost(), MusicConfig.sSignature))
                .transform(new RoundedCorners(20))
                .centerCrop();
    }

    public static MusicImageLoader create(BaseFragment fragment){
        return new MusicImageLoader(fragment);
    }

    public static MusicImageLoader create(OnlineBaseFragment fragment){
        return new MusicImageLoader(fragment);
    }

    /**
     * Sends TYPE_AUTO together with the music's own type and id, so the request follows that
     * item's kind.
     */
    public MusicImageLoader music(Music music){
        type = TYPE_AUTO;
        this.id = music.getId();
        this.musicType = music.getType();
        return this;
    }

    /**
     * Always sends musicType 1; the int id widens to the long field.
     */
    public MusicImageLoader audio(int id){
        type = TYPE_AUDIO;
        this.id = id;
        musicType = 1;
        return this;
    }

    /**
     * Changes only type and id; musicType keeps whatever value the loader already had.
     */
    public MusicImageLoader album(AlbumInfo info){
        type = TYPE_ALBUM;
        this.id = info.getId();
        return this;
    }

    public MusicImageLoader artist(ArtistInfo info){
        type = TYPE_ARTIST;
        this.id = info.getId();
        return this;
    }

    public MusicImageLoader loadAlbum(){
        target = TARGET_ALBUM;
        return this;
    }

    public MusicImageLoader loadArtist(){
        target = TARGET_ARTIST;
        return this;
    }

    public MusicImageLoader loadPortray(){
        target = TARGET_PORTRAY;
        return this;
    }

    public MusicImageLoader placeholder(int resourceId) {
        options = options.placeholder(resourceId);
        return this;
    }

    public MusicImageLoader error(int resourceId) {
        options = options.error(resourceId);
        return this;
    }

    public MusicImageLoader transition(DrawableTransitionOptions transitionOptions){
        this.transitionOptions = transitionOptions;
        return this;
    }

    public MusicImageLoader transform(Transformation<Bitmap> transformation){
        options = options.transform(transformation);
        return this;
    }

    public MusicImageLoader listener(RequestListener<Drawable> listener){
        this.listener = listener;
        return this;
    }

    /**
     * Builds the same URL as into and returns Glide's FutureTarget from submit(), which callers
     * wait on. This request is made with asBitmap and does not use the stored options, transition
     * or listener.
     */
    public FutureTarget<Bitmap> getBitmap(){
        final ZcpDevice device;
        if(fragment instanceof OnlineBaseFragment){
            device = ((OnlineBaseFragment) fragment).getDevice();
        }else{
            device = ((BaseFragment) fragment).getDevice();
        }
        // Example: id 42, musicType 1, type 0, target 16 gives
        // "/SelnoliaMusicControl/v2/getImage?id=42&musicType=1&type=0&target=16".
        String path =  String.format("/SelnoliaMusicControl/v2/getImage?id=%s&musicType=%s&type=%s&target=%s",
                id, musicType, type, target);
        String url = String.format("http://%s:%s%s", device.getHost(), device.getPort(), path);
        return Glide.with(fragment).asBitmap().load(url).submit();
    }

    /**
     * Applies the stored options, then the transition and listener only when they were set, and
     * starts the load into view. Any exception raised while reading the device, formatting the URL
     * or starting the request is printed and not rethrown, so callers get no signal of failure.
     */
    public void into(ImageView view){
        try {
            final ZcpDevice device;
            if(fragment instanceof OnlineBaseFragment){
                device = ((OnlineBaseFragment) fragment).getDevice();
            }else{
                device = ((BaseFragment) fragment).getDevice();
            }
            String path =  String.format("/SelnoliaMusicControl/v2/getImage?id=%s&musicType=%s&type=%s&target=%s",
                    id, musicType, type, target);
            String url = String.format("http://%s:%s%s", device.getHost(), device.getPort(), path);
            RequestBuilder<Drawable> builder = Glide.with(fragment)
                    .load(url)
                    .apply(options);
            if(transitionOptions != null){
                builder = builder.transition(transitionOptions);
            }
            if(listener != null){
                builder = builder.listener(listener);
            }
            builder.into(view);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * albums holds space-separated ids. Four or more ids give a grid of width by height cells in
     * the corners, and any ids after the fourth are ignored. One to three ids show only the first
     * id, filling the layout. Example: "12 7 33 5" puts 12 top-start, 7 top-end, 33 bottom-start
     * and 5 bottom-end.
     */
    public static void loadAlbumImages(BaseFragment fragment, RelativeLayout iconLayout, String albums, int width, int height, int def){
        // Null or empty input shows the def background and leaves the existing child views in
        // place.
        if(TextUtils.isEmpty(albums)){
            iconLayout.setBackgroundResource(def);
        }else{
            // Clearing the old image views first keeps repeated calls from stacking images. The
            // transparent background then hides any def background left by an earlier empty call.
            iconLayout.removeAllViews();
            iconLayout.setBackgroundColor(0x0);
            String[] split = albums.split(" ");
            if(split.length >= 4){
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                lp.addRule(RelativeLayout.ALIGN_PARENT_START);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                loadAlbumImage(fragment, iconLayout, lp, split[0]);

                lp = new RelativeLayout.LayoutParams(width, height);
                lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                loadAlbumImage(fragment, iconLayout, lp,split[1]);

                lp = new RelativeLayout.LayoutParams(width, height);
                lp.addRule(RelativeLayout.ALIGN_PARENT_START);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                loadAlbumImage(fragment, iconLayout, lp,split[2]);

                lp = new RelativeLayout.LayoutParams(width, height);
                lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                loadAlbumImage(fragment, iconLayout, lp,split[3]);
            }else{
                // Fewer than four ids: a single full-size view shows split[0], so "12 7" shows
                // only 12.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                loadAlbumImage(fragment, iconLayout, lp,split[0]);
            }
        }
    }

    /**
     * Mirrors the BaseFragment overload, so a change to one overload's layout rules has to be
     * repeated here.
     */
    public static void loadAlbumImages(OnlineBaseFragment fragment, RelativeLayout iconLayout, String albums, int width, int height, int def){
        if(TextUtils.isEmpty(albums)){
            iconLayout.setBackgroundResource(def);
        }else{
            iconLayout.removeAllViews();
            iconLayout.setBackgroundColor(0x0);
            String[] split = albums.split(" ");
            if(split.length >= 4){
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                lp.addRule(RelativeLayout.ALIGN_PARENT_START);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                loadAlbumImage(fragment, iconLayout, lp, split[0]);

                lp = new RelativeLayout.LayoutParams(width, height);
                lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                loadAlbumImage(fragment, iconLayout, lp,split[1]);

                lp = new RelativeLayout.LayoutParams(width, height);
                lp.addRule(RelativeLayout.ALIGN_PARENT_START);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                loadAlbumImage(fragment, iconLayout, lp,split[2]);

                lp = new RelativeLayout.LayoutParams(width, height);
                lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                loadAlbumImage(fragment, iconLayout, lp,split[3]);
            }else{
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                loadAlbumImage(fragment, iconLayout, lp,split[0]);
            }
        }
    }

    /**
     * Adds a centre-cropped ImageView under lp and loads the album image of audio id into it,
     * using the same drawable as placeholder and error.
     */
    private static void loadAlbumImage(BaseFragment fragment, RelativeLayout iconLayout, RelativeLayout.LayoutParams lp, String id){
        ImageView imageView = new ImageView(iconLayout.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iconLayout.addView(imageView, lp);
        // Integer.parseInt runs outside into's try block, so a token that is not a decimal integer
        // throws NumberFormatException to the caller. An empty token from doubled spaces does the
        // same.
        MusicImageLoader.create(fragment)
                .placeholder(R.drawable.old_app_ic_none)
                .error(R.drawable.old_app_ic_none)
                .audio(Integer.parseInt(id))
                .loadAlbum()
                .into(imageView);
    }

    private static void loadAlbumImage(OnlineBaseFragment fragment, RelativeLayout iconLayout, RelativeLayout.LayoutParams lp, String id){
        ImageView imageView = new ImageView(iconLayout.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iconLayout.addView(imageView, lp);
        MusicImageLoader.create(fragment)
                .placeholder(R.drawable.old_app_ic_none)
                .error(R.drawable.old_app_ic_none)
                .audio(Integer.parseInt(id))
                .loadAlbum()
                .into(imageView);
    }

}
