/*
 * Shows recently played tracks in the SubFragment frame with a colored title, a header and a fixed
 * history icon. It fetches them in pages of 100 and plays them through PlayHelper's recent-track
 * calls.
 */
package com.selnolia.control.phone.module.music.fragment.sub;

import android.view.View;

import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.utils.PlayHelper;

/**
 * @Description 最近的播放
 */
public class RecentPlayFragment extends SubFragment {
    @Override
    protected String getTitle() {
        return requireActivity().getString(R.string.recent_play);
    }

    @Override
    protected boolean isNeedColorTitle() {
        return true;
    }

    @Override
    protected boolean isNeedNormalTitle() {
        return false;
    }

    @Override
    protected boolean isHasHeader() {
        return true;
    }

    @Override
    protected void refresh() {
        mTotal = -1;
        MusicManager.getAsync().getRecentlyPlayMusics(0, 100);
    }

    @Override
    protected void loadMore() {
        // Requests another page only while fewer items than mTotal are shown, starting at the
        // current count.
        if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getRecentlyPlayMusics(mAdapter.getItemCount(), 100);
        }
    }

    @Override
    protected void onLoadIcon() {
        mIcon.setVisibility(View.VISIBLE);
        mIcon.setImageResource(R.drawable.img_historyplay);
    }

    @Override
    protected void onPlay(PlayHelper helper) {
        helper.playRecentMusic();
    }

    @Override
    protected void onPlayAll() {
        // Play-all and shuffle differ only in play mode, "3" versus "2", and neither picks a
        // starting track.
        PlayHelper.helper().setPlayMode("3").playRecentMusic();
    }

    @Override
    protected void onShufflePlayAll() {
        PlayHelper.helper().setPlayMode("2").playRecentMusic();
    }

    @Override
    protected int getEmptyHint() {
        return R.string.hint_empty_favorite;
    }
}
