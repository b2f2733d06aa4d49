/*
 * Shows the artists as a paged grid or list, fetched 100 at a time from MusicManager, and opens an
 * artist's detail screen when one is tapped. onCreateView builds the view once, applies the saved
 * view mode and asks for the first page. Pull-to-refresh and load-more gestures go through refresh
 * and loadMore, which only send asynchronous requests. Each page comes back in onArtists, which
 * replaces or appends items and stores the total that decides whether more pages remain. The
 * fragment registers with MusicManager on attach and removes itself on detach.
 */
package com.selnolia.control.old.phone.module.music.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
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
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.online.utils.ListItemDecoration;
import com.selnolia.control.old.phone.tool.ListMultiPurposeListener;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.List;

public class ArtistFragment extends BaseFragment implements OnBackTopListener{
    private View mContentView;
    private RecyclerView mList;
    private LinearLayout mProgress;
    /**
     * Total count reported by the last response; -1 means no response has arrived since the last
     * refresh.
     */
    private int mTotal = -1;
    private SmartRefreshLayout mRefreshLayout;
    private ArtistAdapter mAdapter;
    private ListItemDecoration listItemDecoration;

    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            // While the total is unknown, more data is assumed; otherwise, with a total of 250 and
            // 200 items shown, this returns true, and with 250 shown it returns false.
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
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

        }
    };

    private BaseRecyclerAdapter.OnItemClickListener<ArtistInfo> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<ArtistInfo>() {
        @Override
        public void onItemClick(View v, List<ArtistInfo> data, int position) {
            // The tapped artist is handed to a new detail fragment, which the hosting
            // MusicActivity shows; the cast fails if the host is any other activity.
            ArtistDetailFragment artistDetailFragment = new ArtistDetailFragment().setArtist(data.get(position));
            MusicActivity activity = (MusicActivity) requireActivity();
            activity.enterFragment(artistDetailFragment);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The saved mode is read on every call but applied only when the view is first built.
        boolean artistViewMode = SPUtil.getArtistViewMode(getContext());
        // The inflated view is kept in a field, so a later onCreateView returns it unchanged
        // without refetching.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.old_app_fragment_artist, container, false);
            mProgress = mContentView.findViewById(R.id.artist_progress);
            mAdapter = new ArtistAdapter(this,true);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList = mContentView.findViewById(R.id.list);
            mList.setAdapter(mAdapter);
            // Kept in a field so the same divider instance can be removed when switching to grid
            // mode.
            listItemDecoration = new ListItemDecoration(getContext(),1, R.color.old_app_gray_line);
            // Passing false skips a second request, because refresh is called just below.
            setListView(artistViewMode, false);
            mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
            mRefreshLayout.setOnMultiPurposeListener(mMultiPurposeListener);
            openProgress();
            refresh();
        }
        return mContentView;
    }

    /**
     * Each call creates a new, empty adapter, so isRefresh should be true whenever the list
     * already had items. Grid mode uses 5 columns when getPhoneSize returns 7 or more and 3
     * otherwise; list mode adds the divider decoration.
     */
    public void setListView(boolean isBig, boolean isRefresh) {
        if (isBig) {
            mAdapter = new ArtistAdapter(this,true);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setLayoutManager(new GridLayoutManager(requireContext(),OrientationUtil.getPhoneSize(requireActivity())>=7 ? 5 : 3,RecyclerView.VERTICAL,false));
            mList.removeItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        }else {
            mAdapter = new ArtistAdapter(this,false);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false));
            mList.addItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        }
        if (isRefresh){
            openProgress();
            refresh();
        }
    }

    private void refresh() {
        // Resetting the total makes hasMore report true until the first page answers.
        mTotal = -1;
        MusicManager.getAsync().getArtists(0, 100);
    }

    private void loadMore() {
        // The next page starts at the current item count; with 100 of 250 loaded this requests
        // items 100 to 199.
        if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getArtists(mAdapter.getItemCount(), 100);
        } else {
            // Nothing left to fetch, so the footer's loading state is ended here, since no
            // response will arrive to end it.
            mRefreshLayout.finishLoadMore();
        }
    }

    @MusicView
    public void onArtists(ListResult<ArtistInfo> result) {
        closeProgress();
        mTotal = result.getTotal();
        // A start of 0 marks the first page of a refresh, which replaces the list; any other start
        // is a further page and is appended.
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAll(result.getList());
            mRefreshLayout.finishLoadMore();
        }
    }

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

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onBackTop() {
        // Jumps straight to the first item, with no smooth scrolling.
        mList.scrollToPosition(0);
    }
}
