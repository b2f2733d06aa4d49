/*
 * Shows artist matches for a search key in a grid, fetching pages through
 * MusicManager.searchArtist. onResult replaces the list for a page starting at 0 and appends later
 * pages, then updates the parent's artist count and the empty hint. Tapping an artist hides the
 * keyboard and opens ArtistActivity under MusicActivity; otherwise it adds an ArtistDetailFragment
 * to the grandparent fragment's container.
 */
package com.selnolia.control.phone.module.music.fragment.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.activity.ArtistActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.ArtistResultAdapter;
import com.selnolia.control.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.phone.tool.OrientationUtil;

import java.util.List;

import org.garrotec.tool.match.MatchOptional;

/**
 * 歌手搜索结果
 */
public class ArtistResultFragment extends MusicSearchResultFragment<ArtistInfo>{

    private ArtistResultAdapter mAdapter;

    @Override
    protected RecyclerView.Adapter onCreateAdapter() {
        mAdapter = new ArtistResultAdapter(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        return mAdapter;
    }

    @Override
    protected void onSetListManager(RecyclerView list) {
        int spanCount;
        // getOrientation() true gives 3 columns. Otherwise the phone-size threshold is lower than
        // for albums: over 9 gives 6 columns, so 10 gives 6 and 9 gives 5.
        if(OrientationUtil.getOrientation()) {
            spanCount = 3;
        } else {
            spanCount = OrientationUtil.getPhoneSize(requireActivity()) > 9 ? 6 : 5;
        }
        list.setLayoutManager(new GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false));
    }

    @Override
    protected ListResult<MatchOptional<ArtistInfo>> doSearch(String key, int start, int count) {
        return MusicManager.getInstance().searchArtist(key, start, count);
    }

    @Override
    protected int getResultCount() {
        return mAdapter.getItemCount();
    }

    @Override
    protected void onResult(ListResult<MatchOptional<ArtistInfo>> result) {
        // Any failure, such as a null result throwing on getTotal, is printed and skips the rest
        // of the update; the progress is then already closed while the list stays as it was.
        try {
            closeProgress();
            mTotal = result.getTotal();
            // Slot 1 of the parent's counters gets the total reported by the search.
            getParent().setNumber(1, mTotal);
            if(result.getStart() == 0) {
                mAdapter.setList(result.getList());
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addAll(result.getList());
                mRefreshLayout.finishLoadMore();
            }
            // The hint checks the adapter after the update rather than the total, so it shows
            // whenever no items are loaded.
            mReminds.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getRemindTextId() {
        return R.string.msg_empty_artist_result;
    }

    private BaseRecyclerAdapter.OnItemClickListener<MatchOptional<ArtistInfo>> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<MatchOptional<ArtistInfo>>() {
        @Override
        public void onItemClick(View v, List<MatchOptional<ArtistInfo>> list, int position) {
            InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

            if(requireActivity() instanceof MusicActivity) {
                Intent intent = new Intent(getContext(), ArtistActivity.class);
                // The selected ArtistInfo travels under the extra key "artist"; the clicked
                // position indexes the list the adapter passes in.
                intent.putExtra("artist", list.get(position).getResult());
                startActivity(intent);
            } else {
                getParentFragment().getParentFragmentManager().beginTransaction().add(R.id.fragment_container, ArtistDetailFragment.newInstance(list.get(position).getResult())).commit();
            }
        }
    };
}
