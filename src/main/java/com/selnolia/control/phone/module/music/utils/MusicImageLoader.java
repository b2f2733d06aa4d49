/*
 * Builds and runs Glide image requests against an image endpoint served by the connected device,
 * whose host and port come from the fragment passed to create. Callers chain setters that choose
 * the subject (type and id, sometimes musicType), the picture wanted (target) and the Glide
 * options. They then finish with into, to show the image in an ImageView, or with getBitmap, to
 * get a future bitmap. Each setter overwrites its field, so the last call of a kind wins. The
 * static loadAlbumImages helpers lay out one or four album tiles in a RelativeLayout, each loaded
 * through a fresh loader.
 */
package com.selnolia.control.phone.module.music.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicmvp.MusicApiUrl;
import com.zalnorel.mylibrary.tool.MusicConfig;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.zalnorel.mylibrary.image.ImageSignatureKey;

public class MusicImageLoader implements MusicApiUrl {

    /**
     * Values sent as the type query parameter. The last subject setter called (music, audio,
     * album, albumId, artist or composer) picks one; the default is TYPE_MUSIC.
     */
    public static final int TYPE_AUDIO = 0;
    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_ARTIST = 2;
    public static final int TYPE_MUSIC = 3;
    public static final int TYPE_AUTO = 4;
    public static final int TYPE_NULL = 5;
    public static final int TYPE_COMPOSER = 9;

    /**
     * Target values are bit flags sent as the target query parameter. TARGET_PORTRAY is 16 | 32 =
     * 48. TARGET_DISK_ALBUM is (1 << 8) | 16 = 272, because shifts bind tighter than |.
     */
    public static final int TARGET_ALBUM = 1 << 4;
    public static final int TARGET_ARTIST = 1 << 5;
    public static final int TARGET_PORTRAY = TARGET_ALBUM | TARGET_ARTIST;

    public static final int TARGET_DISK_ALBUM = 1 << 8 | TARGET_ALBUM;

    public static final int TARGET_COMPOSER = 1 << 7;

    /**
     * Set only by the two constructors, so it holds a BaseFragment or an OnlineBaseFragment;
     * getBitmap and into cast it back to reach getDevice.
     */
    private Fragment fragment;

    private long id;
    private int musicType;
    private int type = TYPE_MUSIC;
    private int target = TARGET_ALBUM;
    /**
     * Applied only in into. Each modifier reassigns this field with the RequestOptions that the
     * Glide call returns.
     */
    private RequestOptions options;
    /**
     * This and listener stay null unless set, and into adds them to the request only when they are
     * non-null.
     */
    private DrawableTransitionOptions transitionOptions = null;
    private RequestListener<Drawable> listener = null;

    public static MusicImageLoader create(BaseFragment fragment) {
        return new MusicImageLoader(fragment);
    }

    public static MusicImageLoader create(OnlineBaseFragment fragment) {
        return new MusicImageLoader(fragment);
    }

    /**
     * A null fragment returns at once, leaving both fragment and options unset.
     */
    private MusicImageLoader(OnlineBaseFragment fragment) {
        if(fragment ==null){
            return;
        }
        this.fragment = fragment;
        // The signature adds the device host and MusicConfig.sSignature to Glide's cache key, so
        // an image cached for another host or signature value is not reused for the same URL.
        // Corners are rounded with a radius of 20 pixels.
        options = new RequestOptions().signature(new ImageSignatureKey(fragment.getDevice().getHost(),MusicConfig.sSignature))
                .transform(new RoundedCorners(20))
                .centerCrop();
    }

    private MusicImageLoader(BaseFragment fragment) {
        this.fragment = fragment;
        // Same setup as the other constructor, plus a 60000 ms Glide timeout; this one has no null
        // check.
        options = new RequestOptions().signature(new ImageSignatureKey(fragment.getDevice().getHost(),MusicConfig.sSignature))
                .transform(new RoundedCorners(20))
                .timeout(60000)
                .centerCrop();
    }

    public MusicImageLoader music(Music music) {
        this.type = TYPE_AUTO;
        this.id = music.getId();
        this.musicType = music.getType();
        return this;
    }

    /**
     * Unlike music, musicType is fixed to 1 instead of being read from a Music object.
     */
    public MusicImageLoader audio(long id) {
        this.type = TYPE_AUDIO;
        this.id = id;
        this.musicType = 1;
        return this;
    }

    /**
     * album, albumId, artist and composer change only type and id, so musicType keeps whatever an
     * earlier setter or the field default of 0 left.
     */
    public MusicImageLoader album(AlbumInfo album) {
        this.type = TYPE_ALBUM;
        this.id = album.getId();
        return this;
    }

    public MusicImageLoader albumId(int id) {
        this.type = TYPE_ALBUM;
        this.id = id;
        return this;
    }

    public MusicImageLoader artist(ArtistInfo artistInfo) {
        this.type = TYPE_ARTIST;
        this.id = artistInfo.getId();
        return this;
    }

    public MusicImageLoader composer(ArtistInfo artistInfo) {
        this.type = TYPE_COMPOSER;
        this.id = artistInfo.getId();
        return this;
    }

    /**
     * 获取音乐专辑封面
     */
    public MusicImageLoader loadAlbum() {
        this.target = TARGET_ALBUM;
        return this;
    }

    /**
     * 获取音乐艺人封面
     */
    public MusicImageLoader loadArtist() {
        this.target = TARGET_ARTIST;
        return this;
    }

    /**
     * 获取音乐作曲家封面
     */
    public MusicImageLoader loadComposer() {
        this.target = TARGET_COMPOSER;
        return this;
    }

    public MusicImageLoader loadPortray() {
        this.target = TARGET_PORTRAY;
        return this;
    }

    /**
     * placeholder and error take drawable resource ids, shown while loading and on failure.
     */
    public MusicImageLoader placeholder(int id) {
        options = options.placeholder(id);
        return this;
    }

    public MusicImageLoader error(int id) {
        options = options.error(id);
        return this;
    }
    public MusicImageLoader centerCrop(){
        options = options.centerCrop();
        return this;
    }

    public MusicImageLoader centerInside(){
        options = options.centerInside();
        return this;
    }
    public MusicImageLoader fitCenter(){
        options = options.fitCenter();
        return this;
    }





    /**
     * Stored apart from options because Glide applies a transition to the RequestBuilder, not to
     * RequestOptions.
     */
    public MusicImageLoader transition(DrawableTransitionOptions options) {
        this.transitionOptions = options;
        return this;
    }

    public MusicImageLoader transform(Transformation<Bitmap> transformation) {
        options = options.transform(transformation);
        return this;
    }

    public MusicImageLoader listener(RequestListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds the same URL as into but requests only a bitmap; the options, transition and listener
     * set on this loader are not applied. submit() starts the load at once, and get() on the
     * returned future blocks until it ends, so that call belongs off the main thread.
     */
    public FutureTarget<Bitmap> getBitmap() {
        ZcpDevice device;
        if (fragment instanceof OnlineBaseFragment) {
            device = ((OnlineBaseFragment) fragment).getDevice();
        } else {
            device = ((BaseFragment) fragment).getDevice();
        }

        // Example: audio(42).loadAlbum() formats to
        // /SelnoliaMusicControl/v2/getImage?id=42&musicType=1&type=0&target=16, which is then
        // prefixed with http, the device host and the port.
        String p = String.format("/SelnoliaMusicControl/v2/getImage?id=%s&musicType=%s&type=%s&target=%s"
                , id, musicType, type, target);
        String url = String.format("http://%s:%s%s", device.getHost(), device.getPort(), p);

        return Glide.with(fragment).asBitmap().load(url).submit();

    }


    /**
     * Any exception while resolving the device or starting the request is printed and swallowed,
     * and this call leaves the view untouched.
     */
    public void into(ImageView imageView) {
        try {
            ZcpDevice device;
            if (fragment instanceof OnlineBaseFragment) {
                device = ((OnlineBaseFragment) fragment).getDevice();
            } else {
                device = ((BaseFragment) fragment).getDevice();
            }
            String p = String.format("/SelnoliaMusicControl/v2/getImage?id=%s&musicType=%s&type=%s&target=%s"
                    , id, musicType, type, target);
            String url = String.format("http://%s:%s%s", device.getHost(), device.getPort(), p);


            // Glide.with(fragment) ties the load to the fragment's lifecycle, so the load is
            // paused or cleared along with the fragment.
            RequestBuilder<Drawable> builder = Glide.with(fragment)
                            .load(url)
                            .apply(options);

                    if (transitionOptions != null) {
                        builder = builder.transition(transitionOptions);
                    }
                    if (listener != null) {
                        builder = builder.listener(listener);
                    }
                    builder.into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 加载四张封面在一个ViewGroup中
     * @param fragment 依赖加载的Fragment
     * @param relativeLayout RelativeLayout
     * @param ids 需加载的图片ID，以空格分隔
     * @param w  加载图片的宽
     * @param h 加载图片的高
     * @param defIcon ids为空时的默认背景
     */
    public static void loadAlbumImages(BaseFragment fragment, RelativeLayout relativeLayout, String ids, int w, int h, int defIcon) {
        // With no ids, child views from an earlier call are removed and the default background is shown.
        if (TextUtils.isEmpty(ids)) {
            relativeLayout.removeAllViews();
            relativeLayout.setBackgroundResource(defIcon);
        } else {
            relativeLayout.removeAllViews();
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            // ids are split on single spaces. Four or more ids give four w by h tiles pinned to
            // the corners, and ids past the fourth are ignored. Fewer than four give one tile that
            // fills the layout with the first id. Example: "7 8" loads only 7, while "1 2 3 4 5"
            // places 1 top-left, 2 top-right, 3 bottom-left and 4 bottom-right.
            String[] _ids = ids.split(" ");
            if (_ids.length >= 4) {
                // 左上角
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
                lp.addRule(RelativeLayout.ALIGN_PARENT_START);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                loadAlbumImage(fragment, relativeLayout, lp, _ids[0]);
                // 右上角
                lp = new RelativeLayout.LayoutParams(w, h);
                lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                loadAlbumImage(fragment, relativeLayout, lp, _ids[1]);
                // 左下角
                lp = new RelativeLayout.LayoutParams(w, h);
                lp.addRule(RelativeLayout.ALIGN_PARENT_START);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                loadAlbumImage(fragment, relativeLayout, lp, _ids[2]);
                // 右下角
                lp = new RelativeLayout.LayoutParams(w, h);
                lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                loadAlbumImage(fragment, relativeLayout, lp, _ids[3]);
            }else{
                loadAlbumImage(fragment, relativeLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT), _ids[0]);
            }
        }
    }

    /**
     * Same layout as the BaseFragment overload; only the fragment type differs, and with it the
     * create overload used.
     */
    public static void loadAlbumImages(OnlineBaseFragment fragment, RelativeLayout relativeLayout, String ids, int w, int h, int defIcon) {
        if (TextUtils.isEmpty(ids)) {
            relativeLayout.removeAllViews();
            relativeLayout.setBackgroundResource(defIcon);
        } else {
            relativeLayout.removeAllViews();
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            String[] _ids = ids.split(" ");
            if (_ids.length >= 4) {
                // 左上角
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
                lp.addRule(RelativeLayout.ALIGN_PARENT_START);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                loadAlbumImage(fragment, relativeLayout, lp, _ids[0]);
                // 右上角
                lp = new RelativeLayout.LayoutParams(w, h);
                lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                loadAlbumImage(fragment, relativeLayout, lp, _ids[1]);
                // 左下角
                lp = new RelativeLayout.LayoutParams(w, h);
                lp.addRule(RelativeLayout.ALIGN_PARENT_START);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                loadAlbumImage(fragment, relativeLayout, lp, _ids[2]);
                // 右下角
                lp = new RelativeLayout.LayoutParams(w, h);
                lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                loadAlbumImage(fragment, relativeLayout, lp, _ids[3]);
            }else{
                loadAlbumImage(fragment, relativeLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT), _ids[0]);
            }
        }
    }


    /**
     * Each tile asks for the album picture of an audio item (type 0, musicType 1, target 16), with
     * ic_none as both placeholder and error image. Integer.parseInt throws NumberFormatException
     * for an id that isn't a decimal int. Because that happens outside into's catch, the exception
     * reaches the caller after the empty ImageView has already been added.
     */
    private static void loadAlbumImage(BaseFragment fragment, RelativeLayout relativeLayout, RelativeLayout.LayoutParams lp, String id) {
        ImageView imageView = new ImageView(relativeLayout.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(imageView, lp);
        create(fragment)
                .placeholder(R.drawable.ic_none)
                .error(R.drawable.ic_none)
                .audio(Integer.parseInt(id))
                .loadAlbum()
                .into(imageView);
    }
    /**
     * Same as the BaseFragment overload above, but built through the OnlineBaseFragment
     * constructor, which sets no timeout.
     */
    private static void loadAlbumImage(OnlineBaseFragment fragment, RelativeLayout relativeLayout, RelativeLayout.LayoutParams lp, String id) {
        ImageView imageView = new ImageView(relativeLayout.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(imageView, lp);
        create(fragment)
                .placeholder(R.drawable.ic_none)
                .error(R.drawable.ic_none)
                .audio(Integer.parseInt(id))
                .loadAlbum()
                .into(imageView);
    }

}
