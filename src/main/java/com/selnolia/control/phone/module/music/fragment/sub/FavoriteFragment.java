/*
 * Lists the user's favorite tracks on top of SubFragment, ordered by one stored sort preference.
 * refresh and loadMore ask MusicManager's async side for pages of 100 from the current row count.
 * The menu button opens a sort window whose choice is saved, clears the rows and requests the
 * first page again. The header always shows, with a colored title and no normal title.
 */
package com.selnolia.control.phone.module.music.fragment.sub;

import android.os.Bundle;
import android.view.View;

import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;

public class FavoriteFragment extends SubFragment {
    /**
     * Starts at 0 on each creation, then onCreate reads back the choice that onMenu saves through
     * SPUtil.
     */
    private int sort = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sort = SPUtil.getFavoriteSongSort(getContext());
    }

    @Override
    protected String getTitle() {
        return requireActivity().getString(R.string.track);
    }

    @Override
    protected void refresh() {
        mTotal = -1;
        MusicManager.getAsync().getSortFavorites(0, 100, sort);
    }

    @Override
    protected void loadMore() {
        // Requests the next page only while fewer rows are loaded than the last reported total.
        if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getSortFavorites(mAdapter.getItemCount(), 100, sort);
        }
    }

    @Override
    protected void onLoadIcon() {
        mIcon.setVisibility(View.VISIBLE);
        mIcon.setImageResource(R.drawable.img_sc_single);
        // Turns the header menu button into the sort button that onMenu handles.
        menu.setImageResource(R.drawable.st_sort);
        menu.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onMenu(View view) {
        super.onMenu(view);
        SortWindow window = new SortWindow(getContext(), 4, sort);
        window.setListener(new SortWindow.OnSortListener() {
            @Override
            public void onSort(int s) {
                sort = s;
                SPUtil.setFavoriteSongSort(getContext(), sort);
                // Clears the rows and requests the first page with the new order directly, without
                // calling refresh, so mTotal keeps its last value until the new result sets it.
                mAdapter.setList(new ArrayList<>());
                MusicManager.getAsync().getSortFavorites(0, 100, sort);
            }
        });
        window.showAsDropDown(view);
    }

    @Override
    protected void onPlay(PlayHelper helper) {
        helper.playFavorite();
    }

    @Override
    protected void onPlayAll() {
        // Mode "3" plays all favorites in order and mode "2" shuffles them.
        PlayHelper.helper().setPlayMode("3").playFavorite();
    }

    @Override
    protected void onShufflePlayAll() {
        PlayHelper.helper().setPlayMode("2").playFavorite();
    }

    @Override
    protected int getEmptyHint() {
        return R.string.hint_empty_favorite;
    }

    @Override
    protected boolean isHasHeader() {
        return true;
    }

    @Override
    protected boolean isNeedColorTitle() {
        return true;
    }

    @Override
    protected boolean isNeedNormalTitle() {
        return false;
    }
}
