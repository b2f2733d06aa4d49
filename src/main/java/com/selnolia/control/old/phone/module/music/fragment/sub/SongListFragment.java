/*
 * Shows the songs of one song list in SubFragment's paged list, supplying the title, empty hint,
 * play actions and page requests for that list's id. The list comes from newInstance or, after
 * recreation, from the "list" argument. Its musicIds string drives both the icon grid and the
 * background album art.
 */
package com.selnolia.control.old.phone.module.music.fragment.sub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.utils.AlbumBgdTransformation;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.old.phone.module.music.utils.PlayHelper;

public class SongListFragment extends SubFragment {
    private SongList mSongList;

    public static SongListFragment newInstance(SongList songList) {
        SongListFragment fragment = new SongListFragment();
        fragment.setSongList(songList);

        Bundle bundle = new Bundle();
        bundle.putSerializable("list", songList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is read only when no list was set directly, so a fragment from newInstance
        // keeps its instance and a recreated one gets the serialized copy.
        if (mSongList == null && getArguments() != null) {
            mSongList = (SongList) getArguments().getSerializable("list");
        }
    }

    @Override
    protected void onPlay(PlayHelper helper) {
        helper.playSongList(mSongList.getId());
    }

    @Override
    protected void onPlayAll() {
        PlayHelper.helper().playSongList(mSongList.getId());
    }

    @Override
    protected int getEmptyHint() {
        return R.string.old_app_hint_empty_song_list_music;
    }

    public void setSongList(SongList songList) {
        mSongList = songList;
    }

    @Override
    protected String getTitle() {
        return mSongList.getName();
    }

    @Override
    protected void refresh() {
        mTotal = -1;
        // First page of 100 songs; mTotal -1 marks the total unknown until setupList receives the
        // result.
        MusicManager.getAsync().getSongListMusics(mSongList.getId(), 0, 100);
    }

    @Override
    protected void loadMore() {
        // The next page starts at the count already shown, and nothing is requested once that
        // count reaches the total.
        if (mAdapter.getItemCount() < mTotal)
            MusicManager.getAsync().getSongListMusics(mSongList.getId(), mAdapter.getItemCount(), 100);
    }

    @Override
    protected void onLoadIcon() {
        mIconLayout.setVisibility(View.VISIBLE);

        int size = (int) (getResources().getDisplayMetrics().density * 30);
        MusicImageLoader.loadAlbumImages(this, mIconLayout, mSongList.getMusicIds(), size, size, R.drawable.old_app_ic_song_list_def);

        int id = 0;
        // The first space-separated music id picks the background album art; an empty string
        // leaves 0, so no background is loaded.
        String ids = mSongList.getMusicIds();
        if (!TextUtils.isEmpty(ids))
            id = Integer.parseInt(ids.split(" ")[0]);
        if (id != 0)
            MusicImageLoader.create(this)
                    .audio(id)
                    .transform(new AlbumBgdTransformation(getActivity()))
                    .loadAlbum()
                    .into(mBackgroundImg);
    }
}
