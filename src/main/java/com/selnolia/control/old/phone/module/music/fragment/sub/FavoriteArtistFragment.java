/*
 * Shows the user's favorite artists in a pull-to-refresh list that switches between a three-column
 * grid and a single-column list with dividers. Pages of up to 100 artists are requested
 * asynchronously from MusicManager and arrive through onFavoriteArtists, while onFavorArtist
 * triggers a full reload. The fragment registers with MusicManager in onAttach and unregisters in
 * onDetach. mTotal holds the total count from the last page, is reset to -1 before each reload,
 * and limits load-more. Tapping an artist opens that artist's detail screen in the hosting
 * MusicActivity.
 */
package com.selnolia.control.old.phone.module.music.fragment.sub;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.music.adapter.ArtistAdapter;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.old.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.online.utils.ListItemDecoration;
import com.selnolia.control.old.phone.tool.ListMultiPurposeListener;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.List;

/**
 * 类功能： 收藏歌手 </p>
 */
public class FavoriteArtistFragment extends BaseFragment implements OnBackTopListener, View.OnClickListener {

    private View mContentView;
    private RecyclerView mList;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout mProgress;
    private ArtistAdapter mAdapter;
    private ListItemDecoration listItemDecoration;
    private ImageView mHint;
    /**
     * Total number of favorite artists from the last result. -1 means unknown, which hasMore
     * counts as more to load.
     */
    private int mTotal = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved mode matters only on the first build. A reused view keeps its current layout.
        boolean viewMode = SPUtil.getArtistViewMode(getContext());
        // Building the view once means the list and its scroll position survive when the
        // fragment's view is requested again.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.old_app_fragment_favorite_artist, container, false);
            mProgress = mContentView.findViewById(R.id.artist_progress);
            mAdapter = new ArtistAdapter(this, true);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList = mContentView.findViewById(R.id.list);
            mHint = mContentView.findViewById(R.id.hint);
            mList.setAdapter(mAdapter);
            listItemDecoration = new ListItemDecoration(getContext(), 1, R.color.old_app_gray_line);
            // Swaps in an adapter for the saved mode without reloading, because the refresh below
            // fetches the first page.
            setListView(viewMode, false);
            mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
            mRefreshLayout.setOnMultiPurposeListener(mMultiPurposeListener);
            mContentView.findViewById(R.id.title_back).setOnClickListener(this);

            ((TextView) mContentView.findViewById(R.id.title_text)).setText(R.string.old_app_artist);
            openProgress();
            refresh();
        }
        return mContentView;
    }

    /**
     * true selects the three-column grid without the divider; false selects the vertical list with
     * it. Every call installs a new, empty adapter, so save true is needed to refill it from
     * offset 0.
     */
    public void setListView(boolean viewSetting, boolean save) {
        if(viewSetting) {
            mAdapter = new ArtistAdapter(this,true);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setLayoutManager(new GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false));
            mList.removeItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        } else {
            mAdapter = new ArtistAdapter(this, false);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL, false));
            mList.addItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        }
        if(save) {
            openProgress();
            refresh();
        }
    }

    private void refresh() {
        // Until the first page answers, the unknown total lets hasMore keep paging enabled.
        mTotal = -1;
        MusicManager.getAsync().getFavoriteArtists(0, 100);
    }

    private void loadMore() {
        // For example, with 100 shown out of 130, this asks for up to 100 more from offset 100.
        // Once 130 are shown, it only stops the load-more animation.
        if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getFavoriteArtists(mAdapter.getItemCount(), 100);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * A start of 0 replaces the adapter contents and finishes the refresh. Any other start appends
     * and finishes the load-more, so offsets must arrive in request order.
     */
    @MusicView
    public void onFavoriteArtists(ListResult<ArtistInfo> favoriteArtists) {
        closeProgress();
        mTotal = favoriteArtists.getTotal();
        // With no favorites at all, the hint is shown in place of content.
        if (mTotal > 0) {
            mHint.setVisibility(View.GONE);
        } else {
            mHint.setVisibility(View.VISIBLE);
        }
        if (favoriteArtists.getStart() == 0) {
            mAdapter.setList(favoriteArtists.getList());
            mRefreshLayout.finishRefresh(true);
        } else {
            mAdapter.addAll(favoriteArtists.getList());
            mRefreshLayout.finishLoadMore();
        }
    }

    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            // More items count as available while the total is unknown or while the adapter holds
            // fewer items than the total.
            return mTotal == -1 || mAdapter.getItemCount() < mTotal;
        }

        @Override
        protected void onRefresh() {
            refresh();
        }

        @Override
        protected void onLoadMore() {
            loadMore();
        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {}

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {}

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {}
    };

    @Override
    public void openProgress() {
        mProgress.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    @Override
    public void closeProgress() {
        mProgress.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    private BaseRecyclerAdapter.OnItemClickListener<ArtistInfo> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<ArtistInfo>() {
        @Override
        public void onItemClick(View v, List<ArtistInfo> data, int position) {
            ((MusicActivity) requireActivity()).enterSubSublist(new ArtistDetailFragment().setArtist(data.get(position)));
        }
    };

    /**
     * Reloads from offset 0 whenever MusicManager delivers this event.
     */
    @MusicView
    public void onFavorArtist() {
        refresh();
    }

    @Override
    public void onBackTop() {
        // Resets the list to its first item without animating.
        mList.scrollToPosition(0);
    }

    @Override
    public void onClick(View v) {
        // Only the title back button uses this listener, so any click goes back.
        getActivity().onBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }
}
