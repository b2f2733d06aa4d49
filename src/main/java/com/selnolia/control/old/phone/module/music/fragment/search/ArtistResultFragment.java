/*
 * The artist tab of the music search. It gets artist pages from MusicManager and shows them in an
 * ArtistResultAdapter. A page starting at 0 replaces the list, a later page is appended, and the
 * total goes to the parent SearchFragment under index 1. Tapping an artist opens that artist's
 * songs in MusicActivity.
 */
package com.selnolia.control.old.phone.module.music.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.music.adapter.ArtistResultAdapter;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.old.phone.module.music.fragment.sub.ArtistMusicFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;

import java.util.List;

import org.garrotec.tool.match.MatchOptional;

/**
 *歌手搜索
 */
public class ArtistResultFragment extends MusicSearchResultFragment<ArtistInfo>{

    private ArtistResultAdapter mAdapter;

    @Override
    protected RecyclerView.Adapter onCreateAdapter() {
        // A new adapter for each view, wired to the shared click listener before the base class
        // attaches it.
        mAdapter = new ArtistResultAdapter(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        return mAdapter;
    }

    @Override
    protected ListResult<MatchOptional<ArtistInfo>> doSearch(String keyword, int start, int count) {
        // Runs on the base class's worker thread with the offset and page size it chooses.
        return MusicManager.getInstance().searchArtist(keyword,start,count);
    }

    @Override
    protected void onResult(ListResult<MatchOptional<ArtistInfo>> result) {
        closeProgress();
        // A missing result only closes the progress; the list, the refresh indicators and the
        // empty hint stay as they were.
        if(result == null || result.getList() == null){
            return;
        }
        mTotal = result.getTotal();
        // Index 1 is the artist slot in the parent's result counters.
        getParent().setNumber(1,mTotal);
        // A page at offset 0 replaces the list and ends the refresh; later offsets append and end
        // the load-more.
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAll(result.getList());
            mRefreshLayout.finishLoadMore();
        }
        mReminds.setVisibility((mAdapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getRemindTextId() {
        return R.string.old_app_msg_empty_artist_result;
    }

    @Override
    protected int getResultCount() {
        // The number of artists shown, which the base class uses as the next page offset.
        return mAdapter.getItemCount();
    }

    /**
     * Unwraps the tapped MatchOptional and passes the ArtistInfo to a new ArtistMusicFragment.
     */
    private BaseRecyclerAdapter.OnItemClickListener<MatchOptional<ArtistInfo>> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<MatchOptional<ArtistInfo>>() {
        @Override
        public void onItemClick(View view, List<MatchOptional<ArtistInfo>> list, int position) {
            ((MusicActivity) requireActivity()).enterSublist(ArtistMusicFragment.newInstance(list.get(position).getResult()));
        }
    };
}
