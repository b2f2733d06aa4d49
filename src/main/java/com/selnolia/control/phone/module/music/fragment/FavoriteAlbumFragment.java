/*
 * Lists favorite albums from MusicManager in pages of up to 99, as a grid or a plain list, and
 * opens the tapped album. refresh clears the adapter and asks for the first page. loadMore asks
 * for the next page, starting at the current item count, while fewer items are loaded than the
 * reported total. Pages come back through onFavoriteAlbums: a page starting at 0 replaces the
 * list, any other page is appended, and the total goes to tab 0 of an activity-scoped
 * LandFragmentVM. The fragment receives results from onAttach to onDetach, and onFavorAlbum
 * triggers a full reload.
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

import com.zalnorel.mylibrary.musicbean.AlbumInfo;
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
import com.selnolia.control.phone.module.music.activity.AlbumActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.AlbumAdapter;
import com.selnolia.control.phone.module.music.fragment.sub.AlbumMusicFragment;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.tool.ListMultiPurposeListener;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;

/**
 * 专辑
 */
public class FavoriteAlbumFragment extends BaseFragment implements OnBackTopListener, View.OnClickListener {

    private View mContentView;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mList;
    private AlbumAdapter mAdapter;
    private LinearLayout mProgress;
    private int sort;
    /**
     * Page size passed to every getFavoriteAlbum request.
     */
    private static final int MAX = 99;
    private ImageView mHint;
    private ListItemDecoration listItemDecoration;
    private LandFragmentVM landFragmentVM;
    /**
     * -1 means the total is not known yet; otherwise it is the total reported by the last page.
     */
    private int mTotal = -1;
    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {

        @Override
        protected boolean hasMore() {
            // Load-more stays allowed while the total is unknown or not reached; for example, 99
            // loaded of 150 gives true.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean showVertical = SPUtil.getAlbumViewMode(getContext());
        // View setup and the first request happen only on the first creation; later calls return
        // the cached view.
        if (mContentView == null) {
            MusicManager.reset(getDevice());
            // Scoped to the activity, so other fragments of the same activity read the same tab
            // counts.
            landFragmentVM = new ViewModelProvider(requireActivity()).get(LandFragmentVM.class);
            mContentView = inflater.inflate(R.layout.fragment_favorite_album, container, false);
            mProgress = mContentView.findViewById(R.id.album_progress);
            mAdapter = new AlbumAdapter(this, true, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mHint = mContentView.findViewById(R.id.hint);
            mList = mContentView.findViewById(R.id.list);
            mList.setAdapter(mAdapter);
            listItemDecoration = new ListItemDecoration(getContext(), RecyclerView.VERTICAL, R.color.gray_line);
            // Replaces the adapter set above; passing false means no second request is started
            // here.
            setListView(showVertical, false);
            mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
            mRefreshLayout.setOnMultiListener(mMultiPurposeListener);
            mContentView.findViewById(R.id.title_back).setOnClickListener(this);
            TextView titleView = mContentView.findViewById(R.id.title_text);
            titleView.setText(R.string.album);
            // When getOrientation() is false the title bar is hidden, and only then is the saved
            // sort read.
            if (!OrientationUtil.getOrientation()) {
                mContentView.findViewById(R.id.title_layout).setVisibility(View.GONE);
                sort = SPUtil.getFavoriteAlbumSort(requireContext());
            }
            openProgress();
            refresh();
        }
        return mContentView;
    }


    public void setListView(boolean isBig, boolean needRefresh) {
        // Grid mode uses 5 columns when getPhoneSize is above 7, else 3, and drops the divider;
        // list mode uses one column with the divider.
        if (isBig) {
            mAdapter = new AlbumAdapter(this, true, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            if (OrientationUtil.getPhoneSize(requireActivity()) > 7) {
                mList.setLayoutManager(new GridLayoutManager(requireContext(), 5, GridLayoutManager.VERTICAL, false));
            } else {
                mList.setLayoutManager(new GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false));
            }
            mList.removeItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        } else {
            mAdapter = new AlbumAdapter(this, false, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            mList.addItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        }
        // Callers that change the mode pass true to reload with the progress bar shown.
        if (needRefresh) {
            openProgress();
            refresh();
        }
    }

    /**
     * Clears the adapter and resets the total, then requests items from 0 with page size 99.
     */
    private void refresh() {
        mTotal = -1;
        mAdapter.setList(new ArrayList<>());
        MusicManager.getAsync().getFavoriteAlbum(0, MAX, sort);
    }

    private void loadMore() {
        Log.i("zxs", "loadMore: mTotal = " + mTotal);
        // Uses the item count as the next start; for example, 99 loaded of 150 requests
        // getFavoriteAlbum(99, 99, sort), and with nothing left only the footer is closed.
        if (mAdapter.getItemCount() < mTotal) {
            Log.i("zxs", "loadMore: ");
            MusicManager.getAsync().getFavoriteAlbum(mAdapter.getItemCount(), MAX, sort);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attached here rather than in onCreateView, so results keep arriving for the fragment's
        // whole attachment.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @MusicView
    public void onFavoriteAlbums(ListResult<AlbumInfo> info){
        closeProgress();
        // Assumes a non-null result; a total of 0 shows the hint image.
        mTotal = info.getTotal();
        if (mTotal > 0) {
            mHint.setVisibility(View.GONE);
        } else {
            mHint.setVisibility(View.VISIBLE);
        }
        // Start 0 marks the first page after refresh; other starts are appended load-more pages.
        if (info.getStart() == 0) {
            mAdapter.setList(info.getList());
            mRefreshLayout.finishRefresh(true);
        } else {
            mAdapter.addAll(info.getList());
            mRefreshLayout.finishLoadMore();
        }
        Log.d("fy--", "onAlbums: "+mTotal);
        // Reports the overall total, not the size of this page.
        landFragmentVM.setTabData(0, mTotal);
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

    /**
     * Marks the album as favorite before opening it; a MusicActivity host gets a new AlbumActivity
     * with the album as extra "album", and any other host gets AlbumMusicFragment added to the
     * grandparent's fragment_container.
     */
    private BaseRecyclerAdapter.OnItemClickListener<AlbumInfo> mOnItemClickListener = (v, data, pos) -> {
        AlbumInfo info = data.get(pos);
        info.setFavor(true);
        if (requireActivity() instanceof MusicActivity){
            Intent intent = new Intent(getContext(), AlbumActivity.class);
            intent.putExtra("album", info);
            startActivity(intent);
        }else {
            // commitAllowingStateLoss does not throw if state has already been saved.
            getParentFragment().getParentFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, AlbumMusicFragment.newInstance(info, -1, true))
                    .commitAllowingStateLoss();
        }
    };

    @MusicView
    public void onFavorAlbum(AlbumInfo info){
        refresh();
    }

    @Override
    public void onBackTop() {
        mList.scrollToPosition(0);
    }

    public void setSort(int sort) {
        this.sort = sort;
        refresh();
    }

    @Override
    public void onClick(View v) {
        // The only click listener set here is the title's back button, so every click goes back.
        getActivity().onBackPressed();
    }
}
