/*
 * Shows the user's favourite artists in a pull-to-refresh view that is either a grid or a
 * single-column list, loading them from MusicManager in pages of 99. refresh and loadMore send
 * asynchronous requests, and the answers are handled in onFavoriteArtists; the fragment registers
 * with MusicManager in onAttach and unregisters in onDetach. mTotal is shared by the refresh
 * listener, loadMore and that callback. It stays -1 until the first answer, then holds the
 * reported total so paging knows when to stop. Tapping an artist opens it either as a separate
 * activity or as a detail fragment, depending on the host.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.client.fragment.viewmodule.LandFragmentVM;
import com.selnolia.control.phone.module.music.activity.ArtistActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.ArtistAdapter;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.tool.ListMultiPurposeListener;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 收藏的艺术家
 */
public class FavoriteArtistFragment extends BaseFragment implements OnBackTopListener, View.OnClickListener {
    //********************************* 定义 *********************************
    private int mTotal = -1;
    /**
     * ViewModel scoped to the host activity and fetched in onAttach; onFavoriteArtists writes the
     * artist total into its tab 2.
     */
    private LandFragmentVM landFragmentVM;
    //********************************* View *********************************
    private View mContentView;
    private RecyclerView mList;
    private ArtistAdapter mAdapter;
    private LinearLayout mProgress;
    private ImageView mHint;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * A single divider instance is kept so that setListView can remove exactly the one it added
     * when switching to the grid.
     */
    private ListItemDecoration listItemDecoration;
    //********************************* 监听 *********************************
    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            // Loading is allowed before any answer (mTotal -1); afterwards, for example, 99 shown
            // of 250 gives true and 250 of 250 gives false.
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
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
        }
        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
        }
        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        }
    };
    private BaseRecyclerAdapter.OnItemClickListener<ArtistInfo> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<ArtistInfo>() {
        @Override
        public void onItemClick(View v, List<ArtistInfo> list, int position) {
            // Inside MusicActivity the artist is passed as the "artist" extra to ArtistActivity.
            // Otherwise this fragment must be nested in a parent fragment, whose manager receives
            // the detail fragment on R.id.fragment_container.
            if (requireActivity() instanceof MusicActivity) {
                Intent intent = new Intent(getContext(), ArtistActivity.class);
                intent.putExtra("artist", list.get(position));
                startActivity(intent);
            } else {
                // commitAllowingStateLoss lets the transaction run even after the activity state
                // was saved, at the cost that it can be lost on restore.
                getParentFragment().getParentFragmentManager().beginTransaction().add(R.id.fragment_container, new ArtistDetailFragment().setArtist(list.get(position)),"ArtistDetailFragment").commitAllowingStateLoss();
            }
        }
    };
    /**
     * Sort order sent with every request; read from SPUtil when the view is first built and
     * replaced by setSort.
     */
    private int sort;

    //********************************* 生命周期 *********************************
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view mode is read on every call, but it is applied only when the view is first
        // built, because the cached view is reused later.
        boolean isBigList = SPUtil.getArtistViewMode(getContext());
        // Returning the cached view on later calls keeps the loaded list and avoids a second
        // initial load.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_favorite_artist, container, false);
            mProgress = mContentView.findViewById(R.id.artist_progress);
            mAdapter = new ArtistAdapter(this, true, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList = mContentView.findViewById(R.id.list);
            mHint = mContentView.findViewById(R.id.hint);
            mList.setAdapter(mAdapter);
            listItemDecoration = new ListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.gray_line);
            // Replaces the adapter created above with one for the chosen mode; false here because
            // refresh below issues the first request.
            setListView(isBigList, false);
            mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
            mRefreshLayout.setOnMultiListener(mMultiPurposeListener);
            mContentView.findViewById(R.id.title_back).setOnClickListener(this);
            TextView titleText = mContentView.findViewById(R.id.title_text);
            titleText.setText(R.string.artist);
            //获取收藏排序方式
            sort = SPUtil.getFavoriteArtistSort(requireContext());
            openProgress();
            refresh();
        }
        return mContentView;
    }

    /**
     * Each call installs a fresh, empty adapter, so callers pass needRefresh true to fill it
     * again. Grid span count is 3 when OrientationUtil.getOrientation() is true; otherwise it is 6
     * for a reported size above 9.0 (e.g. 10.1) and 5 at or below (e.g. 6.5).
     */
    public void setListView(boolean isBigList, boolean needRefresh) {
        if (isBigList) {
            mAdapter = new ArtistAdapter(this, true, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            int spanCount;
            if (OrientationUtil.getOrientation()) {
                spanCount = 3;
            } else {
                double phoneSize = OrientationUtil.getPhoneSize(requireActivity());
                if (phoneSize > 9.0) {
                    spanCount = 6;
                } else {
                    spanCount = 5;
                }
            }
            mList.setLayoutManager(new GridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false));
            // The grid has no dividers, so the list-mode divider is taken off.
            mList.removeItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        } else {// 列表模式
            mAdapter = new ArtistAdapter(this, false, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            mList.addItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        }
        if (needRefresh) {
            openProgress();
            refresh();
        }
    }

    /**
     * Resets mTotal so hasMore is true again, empties the adapter, then asks for the first 99
     * items from offset 0.
     */
    private void refresh() {
        mTotal = -1;
        mAdapter.setList(new ArrayList<>());
        MusicManager.getAsync().getFavoriteArtists(0, 99, sort);
    }

    private void loadMore() {
        // There is no request while mTotal is -1 or everything is loaded; the load-more is then
        // ended. Example: 99 of 250 shown requests 99 more from offset 99.
        if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getFavoriteArtists(mAdapter.getItemCount(), 99, sort);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The new order is not stored in SPUtil here; the list is reloaded from the start in that
     * order.
     */
    public void setSort(int sort) {
        this.sort = sort;
        refresh();
    }

    @MusicView
    public void onFavoriteArtists(ListResult<ArtistInfo> result) {
        closeProgress();
        mTotal = result.getTotal();
        // The empty hint shows only when the total is 0 or less.
        if (mTotal > 0) {
            mHint.setVisibility(View.GONE);
        } else {
            mHint.setVisibility(View.VISIBLE);
        }
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            mRefreshLayout.finishRefresh(true);
        } else {
            mAdapter.addAll(result.getList());
            mRefreshLayout.finishLoadMore();
        }
        // This reports the total number of favourite artists.
        landFragmentVM.setTabData(2, mTotal);
        Log.d("fy--", "onArtists: " + mTotal);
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration makes this fragment the receiver of the @MusicView callbacks; the ViewModel
        // is taken from the activity so sibling fragments share it.
        MusicManager.getInstance().attach(this);
        landFragmentVM = new ViewModelProvider(requireActivity()).get(LandFragmentVM.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }
    //********************************* 收藏改变 *********************************
    @MusicView
    public void onFavorArtist() {
        // Any change to favourite artists reloads the list from offset 0.
        refresh();
    }
    //********************************* 回到顶部（实现接口） *********************************
    @Override
    public void onBackTop() {
        // Jumps without animation.
        mList.scrollToPosition(0);
    }

    @Override
    public void onClick(View v) {
        // Wired to the title bar's back button.
        getActivity().onBackPressed();
    }
}
