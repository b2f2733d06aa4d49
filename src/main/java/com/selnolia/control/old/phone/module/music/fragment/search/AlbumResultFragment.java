/*
 * The album tab of the music search. It runs album searches through MusicManager and feeds each
 * page into an AlbumResultAdapter. A page starting at 0 replaces the list and any other page is
 * appended, and the total is reported to the parent SearchFragment. Tapping a result opens that
 * album's songs through MusicActivity.
 */
package com.selnolia.control.old.phone.module.music.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.music.adapter.AlbumResultAdapter;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.selnolia.control.old.phone.module.music.fragment.sub.AlbumMusicFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;

import java.util.List;

import org.garrotec.tool.match.MatchOptional;

/**
 *专辑搜索
 */
public class AlbumResultFragment extends MusicSearchResultFragment<AlbumInfo> {

    private AlbumResultAdapter mAdapter;

    @Override
    protected RecyclerView.Adapter onCreateAdapter() {
        // A new adapter is created for each view, so results from an earlier view are not carried
        // over.
        mAdapter = new AlbumResultAdapter(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        return mAdapter;
    }

    @Override
    protected ListResult<MatchOptional<AlbumInfo>> doSearch(String keyword, int start, int count) {
        // Called on the base class's worker thread; the call blocks until the page arrives.
        return MusicManager.getInstance().searchAlbum(keyword,start,count);
    }

    @Override
    protected int getResultCount() {
        // Used by the base class as the offset for the next page and to decide whether more pages
        // exist.
        return mAdapter.getItemCount();
    }

    @Override
    protected int getRemindTextId() {
        return R.string.old_app_msg_empty_album_result;
    }

    @Override
    protected void onResult(ListResult<MatchOptional<AlbumInfo>> result) {
        closeProgress();
        // For a missing result, both the refresh and the load-more indicators are finished so
        // neither stays spinning, and the empty hint shows only if no earlier results are listed.
        if (result == null || result.getList() == null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mReminds.setVisibility((mAdapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
            return;
        }
        mTotal = result.getTotal();
        // Index 2 is this tab's slot in the parent's counters; the song and artist tabs use 0 and
        // 1.
        getParent().setNumber(2,mTotal);
        // Start 0 marks the first page of a new search, so it replaces the list rather than
        // appending.
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAll(result.getList());
            mRefreshLayout.finishLoadMore();
        }
        mReminds.setVisibility((mAdapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
    }


    /**
     * Opens the sublist for the tapped album, taking the AlbumInfo out of its MatchOptional
     * wrapper.
     */
    private BaseRecyclerAdapter.OnItemClickListener<MatchOptional<AlbumInfo>> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<MatchOptional<AlbumInfo>>() {
        @Override
        public void onItemClick(View view, List<MatchOptional<AlbumInfo>> list, int position) {
            ((MusicActivity) requireActivity()).enterSublist(AlbumMusicFragment.newInstance(list.get(position).getResult()));
        }
    };
}
