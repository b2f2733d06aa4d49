/*
 * Supplies the music-specific part of the backdrop cross-fade. It decides when two tracks count as
 * the same backdrop and loads the artist portrait into each new image view that the base class
 * creates. The loader is built once in the constructor and reused for every load. It has a
 * placeholder and an error image, an artist transformation and an 800 ms cross-fade.
 */
package com.selnolia.control.old.phone.module.music.view;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.utils.ArtistTransformation;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;

import java.io.Serializable;

public class ArtistBackdropTool extends BackdropTool<Music> implements Serializable {
    private MusicImageLoader loader;

    public ArtistBackdropTool(BaseFragment context, ViewGroup layout) {
        super(context.requireContext(), layout);
        // Placeholder and error use the same drawable, so a failed portrait load looks the same as
        // a load still in progress.
        loader = MusicImageLoader.create(context)
                .placeholder(R.drawable.old_app_bg_music_detail)
                .error(R.drawable.old_app_bg_music_detail)
                .transform(new ArtistTransformation(context.getContext()))
                .transition(DrawableTransitionOptions.withCrossFade(800));
    }

    @Override
    protected boolean isLoaded(Music current, Music last) {
        // Both id and type must match, so two tracks with the same id but different types still
        // trigger a reload.
        return current.getId() == last.getId() && current.getType() == last.getType();
    }

    @Override
    protected void onLoad(ImageView backdrop, Music music) {
        loader.music(music)
                .loadPortray()
                .into(backdrop);
    }
}
