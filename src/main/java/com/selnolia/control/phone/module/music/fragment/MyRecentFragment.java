/*
 * Lists the user's recently played tracks with pull-to-refresh and paged loading. onResume
 * attaches to MusicManager, shows a progress dialog and requests the first 100 tracks on a pool
 * thread. Results come back through onMusics, which replaces the list for start 0 or appends a
 * page, records the reported total in mTotal and updates the count, section and empty views. The
 * refresh listener compares mTotal with the loaded size to decide whether more pages exist, and
 * attaching follows resume, pause, the hidden state and the visible-to-user hint.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.dialog.ProgressDialog;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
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
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.MusicAdapterV2;
import com.selnolia.control.phone.module.music.dialog.MusicMenuDialog;
import com.selnolia.control.phone.module.music.fragment.sub.FavoriteFragment;
import com.selnolia.control.phone.module.music.fragment.sub.RecentPlayFragment;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.tool.ListMultiPurposeListener;
import com.selnolia.control.phone.tool.ThreadPoolFactory;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class MyRecentFragment extends BaseFragment implements View.OnClickListener {
    private View mContentView;
    private RecyclerView mListView;
    private LinearLayout mProgress;
    private ImageView emptyView;
    private TextView mViewAll;
    private LinearLayout mHistoryLayout;
    private TextView tvHistoryCount;

    private MusicAdapterV2 mAdapter;
    private ProgressDialog progressDialog;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Total reported by the last result; -1 means no result has arrived yet.
     */
    private int mTotal = -1;

    Runnable runnable = new Runnable() {
        // Re-posts itself every five seconds until removeCallbacks cancels it; it makes no other
        // call.
        public void run() {
            mHandler.postDelayed(this, 5 * 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates the layout and wires the views; later calls return the
        // cached tree.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_my_music_land, container, false);
            mProgress = mContentView.findViewById(R.id.my_progress);
            emptyView = mContentView.findViewById(R.id.empty_reminds);
            mListView = mContentView.findViewById(R.id.my_sheet_view);
            mHistoryLayout = mContentView.findViewById(R.id.history_layout);
            tvHistoryCount = mContentView.findViewById(R.id.tv_history_count);
            refreshLayout = mContentView.findViewById(R.id.refresh_layout);
            // The refresh layout drives refresh and load-more through mMultiPurposeListener.
            refreshLayout.setOnMultiListener(mMultiPurposeListener);
            mAdapter = new MusicAdapterV2(this);
            mAdapter.setOnItemClickListener(onItemClickListener);
            mAdapter.setOnItemLongClickListener(onItemLongClickListener);
            mListView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
            mListView.addItemDecoration(new ListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.gray_line));
            mListView.setAdapter(mAdapter);
            mViewAll = mContentView.findViewById(R.id.view_all);
            mViewAll.setOnClickListener(this);
        }
        return mContentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detached while paused; onResume attaches again and reloads.
        MusicManager.getInstance().detach(MyRecentFragment.this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            MusicManager.getInstance().detach(this);
        } else {
            MusicManager.getInstance().attach(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MusicManager.getInstance().attach(MyRecentFragment.this);
        openProgress();
        // Each resume reloads from offset 0 with up to 100 items off the main thread, so the list
        // is replaced, not appended, when the result arrives.
        ThreadPoolFactory.getInstance().getThreadPool().execute(() -> MusicManager.getInstance().getRecentlyPlayMusics(0, 100));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            MusicManager.getInstance().attach(this);
            mHandler.removeCallbacks(runnable);
            mHandler.post(runnable);
            // refreshLayout stays null until onCreateView runs, and the hint can come earlier.
            if (refreshLayout != null) {
                refreshLayout.setOnMultiListener(mMultiPurposeListener);
            }
        } else {
            MusicManager.getInstance().detach(this);
            if (mHandler != null) {
                mHandler.removeCallbacks(runnable);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    @MusicView
    public void onMusics(ListResult<Music> result) {
        closeProgress();
        // A start of 0 means a first page from resume or refresh and ends the refresh; any other
        // start is an appended page and ends the load-more.
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            refreshLayout.finishRefresh(true);
        } else {
            mAdapter.addAll(result.getList());
            refreshLayout.finishLoadMore();
        }
        mTotal = result.getTotal();
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // a result arrives.
        requireActivity().runOnUiThread(()->{
            mAdapter.notifyDataSetChanged();
        });
        // The whole loaded list is checked, so an empty appended page keeps the layout shown.
        if (mAdapter.getList().isEmpty()) {
            mHistoryLayout.setVisibility(View.GONE);
        } else {
            mHistoryLayout.setVisibility(View.VISIBLE);
        }
        // Counts all loaded items: a second page of 30 after 100 shows "(130)".
        tvHistoryCount.setText("("+mAdapter.getList().size()+")");
        // Uses the reported total, so the empty image shows only when the total is 0, not merely
        // when nothing has loaded yet.
        emptyView.setVisibility(mTotal == 0 ? View.VISIBLE : View.GONE);
    }

    public void destroy() {
        // Detaches from MusicManager when asked to.
        MusicManager.getInstance().detach(this);
    }

    /**
     * State has changed
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        // Stores the new state in MusicManager and passes it to the adapter.
        MusicManager.getInstance().setMusicState(state);
        mAdapter.setMusicState(state);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the runnable in both queues; MusicManager detaching happens in onPause,
        // onHiddenChanged and destroy.
        if (mContentView != null) {
            mContentView.removeCallbacks(runnable);
        }
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Tapping a row plays it through PlayHelper's recent-music path.
     */
    BaseRecyclerAdapter.OnItemClickListener<Music> onItemClickListener = (view, list, position) -> PlayHelper.helper(list.get(position)).playRecentMusic();

    BaseRecyclerAdapter.OnItemLongClickListener<Music> onItemLongClickListener = new BaseRecyclerAdapter.OnItemLongClickListener<Music>() {
        @Override
        public boolean onItemLongClick(View view, List<Music> list, int position) {
            new MusicMenuDialog(requireContext(), MyRecentFragment.this, list.get(position))
                    .setOnDialogMenuListener(item -> {
                        // Menu item type 7 removes the row at the position captured when the long
                        // press began.
                        if (item.getType() == 7) {
                            mAdapter.removeItem(position);
                        }
                    }).show();
            return true;
        }
    };

    @Override
    public void onClick(View view) {
        // Only view_all is registered as a click target in onCreateView; every case needs the host
        // to be a MusicActivity.
        switch (view.getId()) {
            case R.id.view_all:
                ((MusicActivity) requireActivity()).enterSublist(new RecentPlayFragment());
                break;
            case R.id.favorite_layout:
                ((MusicActivity) requireActivity()).enterSublist(new FavoriteFragment());
                break;
            case R.id.favorite_album_layout:
                ((MusicActivity) requireActivity()).enterSublist(new FavoriteAlbumFragment());
                break;
            case R.id.favorite_artist_layout:
                ((MusicActivity) requireActivity()).enterSublist(new FavoriteArtistFragment());
                break;
            case R.id.favorite_song_list_layout:
                ((MusicActivity) requireActivity()).enterSublist(new PlayListFragment());
                break;
        }
    }

    private void addSongList() {
        // Empty names and names over 15 characters are rejected with a toast and false; a valid
        // name goes to MusicManager's async presenter.
        new EditDialog<>(requireActivity()).setTitleRes(R.string.song_sheet_create).setOnEditListener((data, string) -> {
            if (string.isEmpty()) {
                toast(R.string.msg_song_list_name_empty);
                return false;
            }
            if (string.length() > 15) {
                toast(R.string.cannot_exceed_fifteen_characters);
                return false;
            }
            MusicManager.getAsync().addSongList(string);
            return true;
        }).show();
    }

    @Override
    public void openProgress() {
        // Created once and shown only when not already showing, so resumes and load-more calls
        // that overlap keep a single dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void closeProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            // An unknown total counts as more: with no result yet, or 200 loaded of 250, it
            // returns true; with 250 of 250 it returns false.
            return mTotal == -1 || mAdapter.getList().size() < mTotal;
        }

        @Override
        protected void onRefresh() {
            // A refresh always restarts from offset 0 with 100 items, and onMusics replaces the
            // list because start is 0.
            ThreadPoolFactory.getInstance().getThreadPool().execute(() -> MusicManager.getInstance().getRecentlyPlayMusics(0, 100));
        }

        @Override
        protected void onLoadMore() {
            // The next page starts at the loaded item count: with 100 loaded of 250 it requests
            // offset 100, count 100. While mTotal is still -1, or once everything is loaded,
            // load-more ends and no more data is flagged.
            if (mAdapter.getItemCount() < mTotal) {
                openProgress();
                ThreadPoolFactory.getInstance().getThreadPool().execute(() -> MusicManager.getInstance().getRecentlyPlayMusics(mAdapter.getItemCount(), 100));
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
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

    /**
     * Assigned in onCreateView and null before then.
     */
    private SmartRefreshLayout refreshLayout;
}
