package com.selnolia.control.old.phone.module.music.fragment.sub;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.utils.AlbumBgdTransformation;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.old.phone.module.music.utils.PlayHelper;

/**
 * The songs of one album, loaded in pages of 100, with the album cover as icon and background.
 */
public class AlbumMusicFragment extends SubFragment {

    private AlbumInfo mAlbum;

    public static AlbumMusicFragment newInstance(AlbumInfo album) {
        AlbumMusicFragment fragment = new AlbumMusicFragment();
        fragment.mAlbum = album;
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", album);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mAlbum == null && getArguments() != null) {
            mAlbum = (AlbumInfo) getArguments().getSerializable("list");
        }
    }

    @Override
    protected void onPlay(PlayHelper helper) {
        helper.playAlbum(mAlbum.getId());
    }

    @Override
    protected void onPlayAll() {
        PlayHelper.helper().playAlbum(mAlbum.getId());
    }

    @Override
    protected String getTitle() {
        return mAlbum.getName();
    }

    @Override
    protected int getEmptyHint() {
        return R.string.old_app_hint_empty_song_list_music;
    }

    @Override
    protected void refresh() {
        mTotal = -1;
        MusicManager.getAsync().getAlbumMusics(mAlbum.getId(), 0, 100);
    }

    @Override
    protected void loadMore() {
        if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getAlbumMusics(mAlbum.getId(), mAdapter.getItemCount(), 100);
        }
    }

    @Override
    protected void onLoadIcon() {
        mIcon.setVisibility(View.VISIBLE);
        MusicImageLoader.create(this).album(mAlbum).loadAlbum().into(mIcon);
        MusicImageLoader.create(this).album(mAlbum)
                .transform(new AlbumBgdTransformation(getActivity()))
                .loadAlbum()
                .into(mBackgroundImg);
    }
}
