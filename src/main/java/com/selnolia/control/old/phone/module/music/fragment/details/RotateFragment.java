/*
 * Shows the current song's album cover as a round-cornered image that can spin slowly, and tints a
 * backdrop from the same artwork. onCreateView builds the view once, reads the playing music from
 * a parent DetailsFragment when there is one, and passes it to update. update loads the cover
 * through MusicImageLoader when the music has no album-art string, and through Glide otherwise.
 * startAlbumAnim and stopAlbumAnim share mAlbumAnimation. setBackgroundColor loads a bitmap on an
 * IO thread, picks a muted Palette colour on the main thread, and keeps its subscription in
 * mColorDisposable, which onDetach disposes.
 */
package com.selnolia.control.old.phone.module.music.fragment.details;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.utils.AlbumBgdTransformation;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.phone.tool.GlideRoundTransform;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import org.garrotec.tool.anim.AnimationHelper;

public class RotateFragment extends BaseFragment {

    /**
     * Inflated on the first onCreateView call and returned again on later calls, so the same view
     * hierarchy and image view are reused.
     */
    private View mContentView;
    private ImageView mAlbumImage;
    /**
     * The running spin animator, or null when none runs; stopAlbumAnim cancels it and sets it back
     * to null.
     */
    private ObjectAnimator mAlbumAnimation = null;
    private Handler mHandler = new Handler();
    private Music music;
    private int screenWidth;
    /**
     * Each setBackgroundColor call overwrites this, so only the latest subscription is kept and
     * disposed in onDetach.
     */
    private Disposable mColorDisposable;

    public RotateFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and the view lookup happen only on the first call.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.old_app_fragment_rotate, container, false);
            mAlbumImage = mContentView.findViewById(R.id.album_img);
            mAlbumImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // Only a DetailsFragment parent supplies the playing music; with any other parent, or no
        // playing music, update is not called and the image keeps what it already shows.
        Music music = null;
        Fragment fragment = getParentFragment();
        if(fragment instanceof DetailsFragment){
            DetailsFragment detailsFragment = (DetailsFragment) fragment;
            music = detailsFragment.getState().getPlayingMusic();
        }
        if(music != null){
            this.update(music);
        }
        return mContentView;
    }

    public void update(Music music) {
        // Resets the angle so a new cover starts upright, even if the previous one stopped
        // mid-turn.
        mAlbumImage.setRotation(0);
        this.music = music;
        if (music == null) {
            // Null music falls back to the default album drawable with no load.
            mAlbumImage.setImageResource(R.drawable.old_app_music_album);
        } else {
            // TextUtils.isEmpty is true for both null and "", so either case goes through
            // MusicImageLoader, while any other string is loaded by Glide as an address; both
            // paths use the same placeholder, error drawable and GlideRoundTransform(5).
            if(TextUtils.isEmpty(music.getAlbumArt())){
                MusicImageLoader.create(this)
                        .music(music)
                        .loadAlbum()
                        .placeholder(R.drawable.old_app_music_album)
                        .error(R.drawable.old_app_music_album)
                        .transform(new GlideRoundTransform(5))
                        .into(mAlbumImage);
            }else{
                Glide.with(mAlbumImage)
                        .load(music.getAlbumArt())
                        .placeholder(R.drawable.old_app_music_album)
                        .error(R.drawable.old_app_music_album)
                        .transform(new GlideRoundTransform(5))
                        .into(mAlbumImage);
            }
        }
    }



    @Override
    public void onDetach() {
        // Disposing stops a bitmap load still in flight from calling back into views after the
        // fragment has left its host.
        if (mColorDisposable != null) {
            mColorDisposable.dispose();
            mColorDisposable = null;
        }
        super.onDetach();
    }

    /**
     * Starts from the current angle, so a spin resumed after stopAlbumAnim continues where it
     * stopped; one full turn takes 50000 ms and, with LinearInterpolator and INFINITE repeats,
     * runs at constant speed. Example: stopped at 90 degrees, it animates from 90 to 450.
     */
    public void startAlbumAnim() {
        float rotation = mAlbumImage.getRotation();
        mAlbumAnimation = AnimationHelper.create(mAlbumImage)
                .ofFloat("rotation", rotation, rotation + 360)
                .setRepeatCount(ValueAnimator.INFINITE)
                .setInterpolator(new LinearInterpolator())
                .setDuration(50000)
                .setAutoCancel(true)
                .start();
    }

    public void stopAlbumAnim() {
        if (mAlbumAnimation != null) {
            // ObjectAnimator.cancel leaves the rotation at its current value, which is the angle
            // startAlbumAnim later reads.
            mAlbumAnimation.cancel();
            mAlbumAnimation = null;
        }
    }

    public void setBackgroundColor(ImageView mAlbumBackground, ImageView mBackground, Music music) {
        // Returns early when the fragment is not added, because the work below needs
        // getParentFragment and getContext.
        if(!isAdded()){
            return;
        }
        // combineLatest over two single-item Observables emits exactly one pair, so apply runs
        // once, on an IO thread because of subscribeOn; the blocking get() calls wait there for
        // the bitmap.
        Observable.combineLatest(Observable.just(mBackground), Observable.just(music), new BiFunction<ImageView, Music, Bitmap>() {
            @Override
            public Bitmap apply(ImageView background, Music music) throws Exception {
                Bitmap bitmap = null;
                try {
                    if(TextUtils.isEmpty(music.getAlbumArt())){
                        bitmap = MusicImageLoader.create((DetailsFragment) getParentFragment())
                                .music(music)
                                .error(R.drawable.old_app_music_album)
                                .loadAlbum().getBitmap().get();
                    }else{
                        bitmap = Glide.with(mAlbumImage).asBitmap()
                                .load(music.getAlbumArt())
                                .error(R.drawable.old_app_music_album)
                                .submit()
                                .get();
                    }
                } catch (Exception e) {
                    // Any load failure is swallowed here, leaving bitmap null.
                    e.printStackTrace();
                }
                // RxJava 2 does not accept null values, so a null bitmap here is delivered to
                // onError, which clears both views.
                return bitmap;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onDetach can dispose this subscription.
                mColorDisposable = d;

            }

            @Override
            public void onNext(Bitmap bitmap) {
                if (bitmap != null) {
                    // Palette generates asynchronously and calls onGenerated on the main thread;
                    // if the palette or its muted swatch is missing, neither view changes.
                    Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                        @Override
                        public void onGenerated(@Nullable Palette palette) {
                            if(palette != null){
                                Palette.Swatch swatch = palette.getMutedSwatch();
                                if(swatch != null){
                                    // Half opacity: getColorWithAlpha(0.5f, rgb) gives alpha 127.
                                    mBackground.setBackgroundColor(getColorWithAlpha(0.5f,swatch.getRgb()));
                                    try{
                                        // A second load fills mAlbumBackground with the
                                        // AlbumBgdTransformation version of the same artwork, with
                                        // the same art-string branching as above.
                                        if(TextUtils.isEmpty(music.getAlbumArt())){
                                            MusicImageLoader.create((DetailsFragment) getParentFragment())
                                                    .music(music)
                                                    .transform(new AlbumBgdTransformation(getContext()))
                                                    .error(R.drawable.old_app_music_album)
                                                    .loadAlbum()
                                                    .into(mAlbumBackground);
                                        }else{
                                            Glide.with(mAlbumImage).asBitmap()
                                                    .transform(new AlbumBgdTransformation(getContext()))
                                                    .load(music.getAlbumArt())
                                                    .error(R.drawable.old_app_music_album)
                                                    .into(mAlbumBackground);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    });
                }else{
                    // Transparent colour and resource 0 clear the backdrop.
                    mBackground.setBackgroundColor(0x00000000);
                    mAlbumBackground.setImageResource(0);
                }
            }
            @Override
            public void onError(Throwable e) {
                mBackground.setBackgroundColor(0x00000000);
                mAlbumBackground.setImageResource(0);
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Scales alpha to 0..255, clamps it, and puts it in the top byte over the colour's RGB bits.
     * Example: 0.5f gives (int) 127.5 = 127 = 0x7F; with base 0xFF336699 the result is 0x7F000000
     * + 0x00336699 = 0x7F336699. The two parts share no bits, so the addition acts as a bitwise
     * OR.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }
}
