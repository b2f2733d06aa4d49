/*
 * Lists the user's favorite artists a page of 100 at a time, asking MusicManager's async interface
 * for each page and taking the replies in onFavoriteArtists. The fragment is attached to
 * MusicManager between onAttach and onDetach, and onFavorArtist refetches from the start when it
 * is called. The view is inflated once and cached in mContentView; mTotal, -1 until a page
 * arrives, decides with the adapter's count whether more pages can be requested. setListView
 * chooses a grid or a linear layout, and tapping an artist opens an ArtistDetailFragment through
 * MusicActivity.
 */
package com.selnolia.control.phone.module.music.fragment.sub;

import android.content.Context;
import android.os.Bundle;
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
import com.selnolia.control.phone.module.music.adapter.ArtistAdapter;
import com.selnolia.control.phone.module.music.bean.ArtistInfo;
import com.selnolia.control.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.phone.module.music.mvp.MusicManager;
import com.selnolia.control.phone.module.music.mvp.MusicView;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.tool.ListItemDecoration;
import com.selnolia.control.phone.tool.ListMultiPurposeListener;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.List;

public class FavoriteArtistFragment extends BaseFragment implements OnBackTopListener, View.OnClickListener  {

    private ArtistAdapter mAdapter;
    private RecyclerView mList;
    private ListItemDecoration listItemDecoration;
    private SmartRefreshLayout mRefreshLayout;
    private View mContentView;
    private LinearLayout mProgress;
    /**
     * Holds the reported total; -1 marks that no page has come back since the last refresh.
     */
    private int mTotal = -1;
    private ImageView mHint;

    private void loadMore() {
        // Requests only while fewer items are shown than the total: 100 shown of 180 asks for
        // offset 100; with mTotal -1 the check fails, so no request is made.
        if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getFavoriteArtists(mAdapter.getItemCount(), 100);
        }
    }

    private void refresh() {
        // Offset 0 together with the reset total leads the reply to replace the adapter's
        // contents.
        mTotal = -1;
        MusicManager.getAsync().getFavoriteArtists(0, 100);
    }

    @Override
    public void closeProgress() {
        mProgress.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts until onDetach calls detach.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onBackTop() {
        mList.scrollToPosition(0);
    }

    @Override
    public void onClick(View view) {
        getActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getContext();
        // Used only when mContentView is still null; a reused view keeps the layout it was built
        // with.
        boolean mode = SPUtil.getArtistViewMode(context);
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_music_artist, container, false);
            mProgress = mContentView.findViewById(2131296388);
            // Replaced at once by the adapter setListView creates for the stored mode.
            mAdapter = new ArtistAdapter(this, true);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList = mContentView.findViewById(R.id.list);
            mHint = mContentView.findViewById(R.id.hint);
            mList.setAdapter(mAdapter);
            listItemDecoration = new ListItemDecoration(getContext(), 1, R.drawable.shape_divider_big_space);
            // Must run after mList and the divider are assigned; reload is false since progress
            // and refresh follow below.
            setListView(mode, false);
            mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
            mRefreshLayout.W(mMultiPurposeListener);
            mContentView.findViewById(R.id.finish).setOnClickListener(this);
            ((TextView)mContentView.findViewById(R.id.name)).setText(R.string.favor_entrance_artist);
            // Keeps the list hidden until the first reply runs closeProgress.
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
    public void onFavoriteArtists(PageResult<ArtistInfo> result) {
        closeProgress();
        mTotal = result.getTotal();
        // No artists (total 0 or less) shows the hint image.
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
            // Appends a later page; with a total of 180 the count goes from 100 to 180, which
            // stops further loads.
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
            // 100 of 180 gives true; 180 of 180 gives false; an unknown total always gives true.
            return mTotal == -1 || mAdapter.getItemCount() < mTotal;
        }

        @Override
        protected void onLoadMore() {
            FavoriteArtistFragment.this.loadMore();
        }

        @Override
        protected void onRefresh() {
            FavoriteArtistFragment.this.refresh();
        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {}

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {}

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {}
    };

    /**
     * A grid of three columns drops the divider, a vertical list adds it; the adapter is recreated
     * empty either way, so reload true refetches from offset 0 behind the progress panel.
     */
    public void setListView(boolean mode, boolean reload) {
        if (mode) {
            mAdapter = new ArtistAdapter(this, true);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setLayoutManager(new GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false));
            mList.removeItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        } else {
            mAdapter = new ArtistAdapter(this, false);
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

    @MusicView
    public void onFavorArtist() {
        // Refetches the first page, so the list reflects the favorites as they now stand.
        refresh();
    }

    private BaseRecyclerAdapter.OnItemClickListener<ArtistInfo> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<ArtistInfo>() {
        @Override
        public void onItemClick(View view, List<ArtistInfo> list, int position) {
            ((MusicActivity)requireActivity()).enterSubSublist(new ArtistDetailFragment().setArtist(list.get(position)));
        }
    };
}
