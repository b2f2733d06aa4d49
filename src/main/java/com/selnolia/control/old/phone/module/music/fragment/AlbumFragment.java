/*
 * Album browser that loads albums from the music manager in pages of 100 and shows them as a grid
 * or as a divided list. refresh asks for the first page and loadMore for the next, using the
 * adapter's item count as the offset. Answers return through onAlbums, which replaces the list for
 * offset 0 and appends otherwise. The pull-to-refresh layout drives both calls and uses mTotal to
 * decide whether more remain. Tapping an album opens its songs as a sublist in the hosting
 * MusicActivity.
 */
package com.selnolia.control.old.phone.module.music.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.selnolia.control.old.phone.module.music.adapter.AlbumAdapter;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.selnolia.control.old.phone.module.music.fragment.sub.AlbumMusicFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.online.utils.ListItemDecoration;
import com.selnolia.control.old.phone.tool.ListMultiPurposeListener;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.List;

/**
 * 功能描述:专辑界面
 */
public class AlbumFragment extends BaseFragment implements OnBackTopListener {

    private View mContentView;
    private RecyclerView mList;
    private AlbumAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout mProgress;
    /**
     * Total album count from the last answer; -1 means not known yet, which hasMore treats as more
     * to load.
     */
    private int mTotal = -1;
    /**
     * Kept in a field so grid mode can remove the same divider instance that list mode adds.
     */
    private ListItemDecoration listItemDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every call but applied only when the view is first built.
        boolean isBigMode= SPUtil.getAlbumViewMode(getContext());
        // The view is built once and reused when the fragment's view is recreated, so the first
        // load also runs only once.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.old_app_fragment_album, container, false);
            mProgress = mContentView.findViewById(R.id.album_progress);
            // Replaced right away by setListView, which creates the adapter that matches the
            // chosen mode.
            mAdapter = new AlbumAdapter(this,true);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList = mContentView.findViewById(R.id.list);
            mList.setAdapter(mAdapter);
            listItemDecoration=new ListItemDecoration(getContext(), 1, R.color.old_app_gray_line);
            setListView(isBigMode,false);
            mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
            mRefreshLayout.setOnMultiPurposeListener(mMultiPurposeListener);
            openProgress();
            refresh();
        }
        return mContentView;
    }
    /*
    更改视图
     */
    public void setListView(boolean isBiGMode,boolean isNeedRefresh){
        // Each switch builds a new, empty adapter, so loaded albums are dropped; pass
        // isNeedRefresh as true to load them again.
        if(isBiGMode){
            mAdapter = new AlbumAdapter(this,true);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            int column = 3;
            // Three grid columns by default, five when getPhoneSize reports at least 7.
            if (OrientationUtil.getPhoneSize(requireActivity()) >= 7){
                column = 5;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(),
                    column,GridLayoutManager.VERTICAL,false);
            mList.setLayoutManager(gridLayoutManager);
            mList.removeItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        }else{
            mAdapter = new AlbumAdapter(this,false);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(),
                    LinearLayoutManager.VERTICAL,false);
            mList.setLayoutManager(layoutManager);
            mList.addItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        }
        if(isNeedRefresh){
            openProgress();
            refresh();
        }
    }


    private void refresh() {
        // Resetting the total makes hasMore report more until the first page answers.
        mTotal = -1;
        MusicManager.getAsync().getAlbums(0, 100);
    }

    private void loadMore() {
        Log.i("zxs", "loadMore: mTotal = " + mTotal);
        // Example: with a total of 250, pages at offsets 0, 100 and 200 are requested; at 250
        // items load-more ends without a request.
        if (mAdapter.getItemCount() < mTotal) {
            Log.i("zxs", "loadMore: ");
            MusicManager.getAsync().getAlbums(mAdapter.getItemCount(), 100);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering lets the manager deliver @MusicView callbacks such as onAlbums; undone in
        // onDetach.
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
        // Every page overwrites the total, so a changed count on the server is picked up by the
        // next page.
        mTotal = result.getTotal();
        Log.i("zxs", "onAlbums: mTotal = " + mTotal);
        // Start 0 marks the answer to refresh; any other start is a later page that is appended.
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAll(result.getList());
            mRefreshLayout.finishLoadMore();
        }
    }

    private BaseRecyclerAdapter.OnItemClickListener<AlbumInfo> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<AlbumInfo>() {
        @Override
        public void onItemClick(View view, List<AlbumInfo> list, int position) {
            ((MusicActivity) requireActivity()).enterSublist(AlbumMusicFragment.newInstance(list.get(position)));
        }
    };

    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            // An unknown total counts as more to load; loadMore repeats the count check before
            // requesting.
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
    public void openProgress() {
        // The spinner and the list are never shown together; closeProgress reverses this.
        mProgress.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    @Override
    public void closeProgress() {
        mProgress.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackTop() {
        mList.scrollToPosition(0);
    }
}
