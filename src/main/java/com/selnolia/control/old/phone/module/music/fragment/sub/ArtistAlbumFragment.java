package com.selnolia.control.old.phone.module.music.fragment.sub;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.selnolia.control.old.phone.module.music.adapter.AlbumAdapter;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.old.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.tool.ListMultiPurposeListener;

import java.util.List;

/**
 * The albums of one artist (the first tab of the artist detail), loaded in pages of 100. An
 * artist without albums switches the detail to its songs tab.
 */
public class ArtistAlbumFragment extends BaseFragment {

    private final ArtistDetailFragment mDetail;
    private ArtistInfo mArtist;
    private View mContentView;
    private View mProgress;
    private TextView mHint;
    private RecyclerView mList;
    private SmartRefreshLayout mRefreshLayout;
    private AlbumAdapter mAdapter;
    private int mTotal = -1;

    public ArtistAlbumFragment(ArtistDetailFragment detail) {
        this.mDetail = detail;
    }

    public ArtistAlbumFragment setArtist(ArtistInfo artist) {
        this.mArtist = artist;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.old_app_fragment_artist_album, container, false);
            mProgress = mContentView.findViewById(R.id.album_progress);
            mHint = mContentView.findViewById(R.id.hint);
            mList = mContentView.findViewById(R.id.list);
            mList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            mAdapter = new AlbumAdapter(this, true);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setAdapter(mAdapter);
            mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
            mRefreshLayout.setOnMultiPurposeListener(mMultiPurposeListener);
            openProgress();
            refresh();
        }
        return mContentView;
    }

    private void refresh() {
        mTotal = -1;
        MusicManager.getAsync().getArtistAlbums(mArtist.getId(), 0, 100);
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

    @MusicView
    public void onAlbums(ListResult<AlbumInfo> result) {
        closeProgress();
        mTotal = result.getTotal();
        mHint.setVisibility(mTotal > 0 ? View.GONE : View.VISIBLE);
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            mRefreshLayout.finishRefresh();
            if (mTotal == 0) {
                mDetail.changeToMusic();
            }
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

    private final ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            return mTotal == -1 || mAdapter.getItemCount() < mTotal;
        }

        @Override
        protected void onRefresh() {
            refresh();
        }

        @Override
        protected void onLoadMore() {
            if (mAdapter.getItemCount() < mTotal) {
                MusicManager.getAsync().getArtistAlbums(mArtist.getId(), mAdapter.getItemCount(), 100);
            } else {
                mRefreshLayout.finishLoadMore();
            }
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

    private final BaseRecyclerAdapter.OnItemClickListener<AlbumInfo> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<AlbumInfo>() {
        @Override
        public void onItemClick(View v, List<AlbumInfo> data, int position) {
            ((MusicActivity) requireActivity()).enterSubSublist(AlbumMusicFragment.newInstance(data.get(position)));
        }
    };
}
