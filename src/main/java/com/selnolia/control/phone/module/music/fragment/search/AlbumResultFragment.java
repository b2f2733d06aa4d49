/*
 * Shows album matches for a search key in a grid. doSearch fetches one page of matches from
 * MusicManager. onResult renders a returned page: it replaces the list when the page starts at 0
 * and appends otherwise, then updates the parent's album count and the empty hint. Tapping an
 * album hides the keyboard and opens its tracks, as an AlbumActivity under MusicActivity or as an
 * AlbumMusicFragment otherwise.
 */
package com.selnolia.control.phone.module.music.fragment.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.activity.AlbumActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.AlbumResultAdapter;
import com.selnolia.control.phone.module.music.fragment.sub.AlbumMusicFragment;
import com.selnolia.control.phone.tool.OrientationUtil;

import org.garrotec.tool.match.MatchOptional;

/**
 * 专辑搜索结果
 */
public class AlbumResultFragment extends MusicSearchResultFragment<AlbumInfo>{

    private AlbumResultAdapter mAdapter;

    @Override
    protected RecyclerView.Adapter onCreateAdapter() {
        mAdapter = new AlbumResultAdapter(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        return mAdapter;
    }

    @Override
    protected void onSetListManager(RecyclerView list) {
        int spanCount;
        // Three columns when OrientationUtil.getOrientation() is true; otherwise a phone size over
        // 12 gives 6 columns, so 13 gives 6 and 12 gives 5.
        if(OrientationUtil.getOrientation()) {
            spanCount = 3;
        } else {
            spanCount = OrientationUtil.getPhoneSize(requireActivity()) > 12 ? 6 : 5;
        }
        list.setLayoutManager(new GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false));
    }

    @Override
    protected ListResult<MatchOptional<AlbumInfo>> doSearch(String key, int start, int count) {
        return MusicManager.getInstance().searchAlbum(key, start, count);
    }

    @Override
    protected int getResultCount() {
        return mAdapter.getItemCount();
    }

    @Override
    protected void onResult(ListResult<MatchOptional<AlbumInfo>> result) {
        closeProgress();
        // For a null result or list, only the progress is closed; the adapter, total and refresh
        // state are left as they were.
        if (result == null || result.getList() == null) {
            return;
        }
        mTotal = result.getTotal();
        // Slot 2 of the parent's counters receives the total match count reported by the search,
        // not the number of items loaded so far.
        getParent().setNumber(2, mTotal);
        if(result.getStart() == 0) {
            mAdapter.setList(result.getList());
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAll(result.getList());
            mRefreshLayout.finishLoadMore();
        }
        // The empty hint follows the reported total, so it shows only when the search matched
        // nothing at all.
        mReminds.setVisibility(mTotal == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getRemindTextId() {
        return R.string.msg_empty_album_result;
    }

    private BaseRecyclerAdapter.OnItemClickListener<MatchOptional<AlbumInfo>> mOnItemClickListener = (v, list, position) -> {
        InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

        AlbumInfo albumInfo = list.get(position).getResult();
        if(requireActivity() instanceof MusicActivity) {
            Intent intent = new Intent(getContext(), AlbumActivity.class);
            intent.putExtra("album", albumInfo);
            startActivity(intent);
        } else {
            // Outside MusicActivity, the album view is added on top in the grandparent fragment's
            // container rather than replacing what is there.
            getParentFragment().getParentFragmentManager().beginTransaction().add(R.id.fragment_container, AlbumMusicFragment.newInstance(albumInfo, -1, false)).commit();
        }
    };
}
