/*
 * Specializes the backdrop cross-fader for Music items. Two items count as the same backdrop only
 * when both id and type match, and each new backdrop is loaded through one loader configured in
 * the constructor with a placeholder, an error image, an artist transformation and an 800 ms
 * cross-fade.
 */
package com.selnolia.control.phone.module.music.view;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.musicbean.Music;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.utils.ArtistTransformation;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;

import java.io.Serializable;

public class ArtistBackdropTool extends BackdropTool<Music> implements Serializable {

    private MusicImageLoader loader;

    public ArtistBackdropTool(BaseFragment context, ViewGroup layout) {
        // requireContext throws if the fragment is not attached, so this tool must be built after
        // attachment.
        super(context.requireContext(), layout);
        this.loader = MusicImageLoader.create(context).placeholder(R.drawable.bg_music_detail)
                .error(R.drawable.bg_music_detail)
                .transform(new ArtistTransformation(context.getContext()))
                .transition(DrawableTransitionOptions.withCrossFade(800));
    }


    @Override
    protected boolean isLoaded(Music x, Music y) {
        // Equal ids with different types still count as different backdrops and trigger a new
        // load.
        return x.getId() == y.getId() && x.getType() == y.getType();
    }

    @Override
    protected void onLoad(ImageView image, Music t1) {
        loader.music(t1)
                .loadPortray()
                .into(image);
    }

}
