/*
 * Shows the user's favorite albums as a paged list, fetched 100 at a time through MusicManager's
 * async interface. onAttach registers the fragment with MusicManager and onDetach removes it, and
 * each returned page arrives in onFavoriteAlbums. The content view is built only once; that first
 * build shows the progress panel and requests the first page. mTotal holds the reported total,
 * with -1 meaning no page has arrived since the last refresh, and loadMore and hasMore compare it
 * with the adapter's item count. setListView switches between a three-column grid and a divided
 * linear list, and tapping an album opens its tracks as a sublist in MusicActivity.
 */
package com.selnolia.control.phone.module.music.fragment.sub;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.base.entity.PageResult;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.AlbumAdapter;
import com.selnolia.control.phone.module.music.bean.AlbumInfo;
import com.selnolia.control.phone.module.music.mvp.MusicManager;
import com.selnolia.control.phone.module.music.mvp.MusicView;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.tool.ListItemDecoration;
import com.selnolia.control.phone.tool.ListMultiPurposeListener;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.List;

public class FavoriteAlbumFragment extends BaseFragment implements OnBackTopListener, View.OnClickListener  {

    private AlbumAdapter mAdapter;
    private RecyclerView mList;
    private ListItemDecoration listItemDecoration;
    private SmartRefreshLayout mRefreshLayout;
    private View mContentView;
    private LinearLayout mProgress;
    private ImageView mHint;
    /**
     * -1 means the total is unknown; refresh resets it, so hasMore stays true until a page sets
     * the real total.
     */
    private int mTotal = -1;

    private void loadMore() {
        Log.i("FavoriteAlbum", "loadMore: mTotal = " + mTotal);
        // The next page starts at the number of items already shown: with 100 loaded and mTotal
        // 250 it asks for offset 100, count 100. While mTotal is -1 the test fails, so nothing is
        // requested before the first page.
        if (mAdapter.getItemCount() < mTotal) {
            Log.i("FavoriteAlbum", "loadMore: ");
            MusicManager.getAsync().getFavoriteAlbum(mAdapter.getItemCount(), 100);
        }
    }

    private void refresh() {
        // Resetting the total before asking for offset 0 keeps hasMore true until the reply, and a
        // start of 0 makes onFavoriteAlbums replace the list rather than append to it.
        mTotal = -1;
        MusicManager.getAsync().getFavoriteAlbum(0, 100);
    }

    @Override
    public void closeProgress() {
        mProgress.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Pairs with detach in onDetach, so the fragment is registered only while attached.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onBackTop() {
        mList.scrollToPosition(0);
    }

    @Override
    public void onClick(View view) {
        // Set as the listener of the finish button, so tapping it acts like the system back key.
        getActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getContext();
        // The mode is read on every call but applied only when the view is first built; later
        // calls return the cached view unchanged.
        boolean mode = SPUtil.getAlbumViewMode(context);
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_music_normal, container, false);
            mProgress = mContentView.findViewById(R.id.progress);
            // setListView below replaces this adapter with a new one for the chosen mode.
            mAdapter = new AlbumAdapter(this, true);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mHint = mContentView.findViewById(R.id.hint);
            mList = mContentView.findViewById(R.id.list);
            mList.setAdapter(mAdapter);
            listItemDecoration = new ListItemDecoration(getContext(), 1, R.drawable.shape_divider_big_space);
            // Needs mList and listItemDecoration assigned first; reload is false because
            // openProgress and refresh run a few lines later.
            setListView(mode, false);
            mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
            mRefreshLayout.W(mMultiPurposeListener);
            mContentView.findViewById(R.id.finish).setOnClickListener(this);
            ((TextView)mContentView.findViewById(R.id.name)).setText(R.string.favor_entrance_album);
            // The list stays hidden behind the progress panel until the first page calls
            // closeProgress.
            openProgress();
            refresh();
        }
        return mContentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @MusicView
    public void onFavoriteAlbums(PageResult<AlbumInfo> result) {
        closeProgress();
        mTotal = result.getTotal();
        // A total of 0 or less shows the hint image instead of an empty list.
        if (mTotal > 0) {
            mHint.setVisibility(View.GONE);
        } else {
            mHint.setVisibility(View.VISIBLE);
        }
        // A start of 0 means the first page: replace the list instead of appending
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            mRefreshLayout.A(true);
        } else {
            // Later pages are appended, so the item count climbs toward mTotal: 100, then 200,
            // then 250 of 250.
            mAdapter.addAll(result.getList());
            mRefreshLayout.u();
        }
    }

    @Override
    public void openProgress() {
        mProgress.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            // True while the total is unknown or items are still missing: 200 of 250 gives true,
            // 250 of 250 gives false.
            return mTotal == -1 || mAdapter.getItemCount() < mTotal;
        }

        @Override
        protected void onLoadMore() {
            FavoriteAlbumFragment.this.loadMore();
        }

        @Override
        protected void onRefresh() {
            FavoriteAlbumFragment.this.refresh();
        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {}

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {}

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {}
    };

    /**
     * mode true gives a three-column grid with the divider removed; false gives a vertical list
     * with the divider added. Each call makes a new, empty adapter, so reload true shows the
     * progress panel and refetches from offset 0.
     */
    public void setListView(boolean mode, boolean reload) {
        if (mode) {
            mAdapter = new AlbumAdapter(this, true);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setLayoutManager(new GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false));
            mList.removeItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        } else {
            mAdapter = new AlbumAdapter(this, false);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            mList.addItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        }
        if (reload) {
            openProgress();
            refresh();
        }
    }

    private BaseRecyclerAdapter.OnItemClickListener<AlbumInfo> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<AlbumInfo>() {
        @Override
        public void onItemClick(View view, List<AlbumInfo> list, int position) {
            // position indexes the list the adapter passes in, so the album matches the tapped
            // row.
            AlbumInfo info = list.get(position);
            ((MusicActivity) requireActivity()).enterSublist(AlbumMusicFragment.newInstance(info));
        }
    };
}
