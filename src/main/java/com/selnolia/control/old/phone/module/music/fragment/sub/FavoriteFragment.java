/*
 * Lists the user's favorite tracks using the shared SubFragment screen, supplying its title, icon,
 * empty hint, paging calls and play actions. Pages of up to 100 are fetched from
 * MusicManager.getFavorites, starting at offset 0.
 */
package com.selnolia.control.old.phone.module.music.fragment.sub;

import android.view.View;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.utils.PlayHelper;

/**
 * 类功能： 我的收藏 </p>
 */
public class FavoriteFragment extends SubFragment {

    @Override
    protected String getTitle() {
        return requireActivity().getString(R.string.old_app_my_favorite);
    }

    @Override
    protected void refresh() {
        // -1 marks the total as unknown until the first page returns.
        mTotal = -1;
        MusicManager.getAsync().getFavorites(0, 100);
    }

    @Override
    protected void loadMore() {
        // Asks for the next page only while fewer items are shown than the total. Otherwise
        // nothing is requested.
        if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getFavorites(mAdapter.getItemCount(), 100);
        }
    }

    @Override
    protected void onLoadIcon() {
        mIcon.setVisibility(View.VISIBLE);
        mIcon.setImageResource(R.drawable.old_app_ic_favorite_list_def);
    }

    @Override
    protected void onPlay(PlayHelper playHelper) {
        playHelper.playFavorite();
    }

    @Override
    protected void onPlayAll() {
        PlayHelper.helper().playFavorite();
    }

    @Override
    protected int getEmptyHint() {
        return R.string.old_app_hint_empty_favorite;
    }
}
