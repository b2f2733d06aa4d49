package com.selnolia.control.old.phone.module.music.fragment.sub;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.old.phone.module.music.utils.PlayHelper;

/**
 * The songs of one artist, loaded in pages of 100, with the artist picture as icon.
 */
public class ArtistMusicFragment extends SubFragment {

    private ArtistInfo mArtist;

    public static ArtistMusicFragment newInstance(ArtistInfo artist) {
        ArtistMusicFragment fragment = new ArtistMusicFragment();
        fragment.mArtist = artist;
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", artist);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ArtistMusicFragment setArtist(ArtistInfo artist) {
        mArtist = artist;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArtist == null && getArguments() != null) {
            mArtist = (ArtistInfo) getArguments().getSerializable("list");
        }
    }

    @Override
    protected void onPlay(PlayHelper helper) {
        helper.playArtist(mArtist.getId());
    }

    @Override
    protected void onPlayAll() {
        PlayHelper.helper().playArtist(mArtist.getId());
    }

    @Override
    protected String getTitle() {
        return mArtist.getName();
    }

    @Override
    protected int getEmptyHint() {
        return R.string.old_app_hint_empty_song_list_music;
    }

    @Override
    protected void refresh() {
        mTotal = -1;
        MusicManager.getAsync().getArtistMusics(mArtist.getId(), 0, 100);
    }

    @Override
    protected void loadMore() {
        if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getArtistMusics(mArtist.getId(), mAdapter.getItemCount(), 100);
        }
    }

    @Override
    protected void onLoadIcon() {
        mIcon.setVisibility(View.VISIBLE);
        MusicImageLoader.create(this).artist(mArtist).loadArtist().into(mIcon);
    }
}
