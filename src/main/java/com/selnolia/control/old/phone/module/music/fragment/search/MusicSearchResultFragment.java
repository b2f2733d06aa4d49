/*
 * The shared base for the search result tabs: subclasses supply the adapter, a blocking doSearch,
 * the shown count, the empty-hint text and result handling. search stores the key and refreshes at
 * once when resumed, or otherwise on the next onResume. startSearch cancels pending work and posts
 * a SearchRunnable 500 ms later. That runnable starts a SearchTask thread, which calls doSearch
 * for 100 items and posts the result back through mHandler to onResult unless cancelled. mTotal is
 * -1 while the total is unknown, and the shown count is the offset of each next page.
 */
package com.selnolia.control.old.phone.module.music.fragment.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.tool.ListMultiPurposeListener;
import com.selnolia.control.old.phone.tool.Utils;

import org.garrotec.tool.match.MatchOptional;

/**
 * 搜索结果
 * @param <T>
 */
public abstract class MusicSearchResultFragment<T> extends BaseFragment {

    protected SmartRefreshLayout mRefreshLayout;

    protected TextView mReminds;

    protected String mKey = null;

    /**
     * Created with the fragment and bound to the looper of the thread that constructs it; both the
     * delayed start and the delivery of results go through it.
     */
    private Handler mHandler = new Handler();

    /**
     * The latest worker thread; stopSearch cancels it so its result is not delivered.
     */
    private SearchTask mSearchTask = null;

    /**
     * The latest delayed start; stopSearch removes it if it has not run yet.
     */
    private SearchRunnable mSearchRunnable = null;

    /**
     * -1 means no total is known yet; hasMore then reports more to load.
     */
    protected int mTotal = -1;

    protected abstract RecyclerView.Adapter onCreateAdapter();

    protected abstract ListResult<MatchOptional<T>> doSearch(String keyword, int start, int count);

    protected abstract int getResultCount();

    protected abstract int getRemindTextId();

    protected abstract void onResult(ListResult<MatchOptional<T>> result);

    protected SearchFragment getParent() {
        return (SearchFragment) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_app_fragment_music_result, container, false);
        Utils.breakEvent(view);
        mReminds = view.findViewById(R.id.text);
        // The empty-hint text comes from the subclass; the hint stays hidden while a search is
        // pending.
        mReminds.setText(getRemindTextId());
        RecyclerView rv = view.findViewById(R.id.list);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        // The subclass creates or reuses its adapter here, each time a view is built.
        rv.setAdapter(onCreateAdapter());
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnMultiPurposeListener(mMultiPurposeListener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a search for a key set while not resumed; with a key set, every resume searches
        // again from the first page.
        if (mKey != null) {
            refresh();
        }
    }

    public void stopSearch() {
        if (mSearchRunnable != null) {
            // Removing the runnable stops a search that has not started yet; a running task is
            // cancelled below.
            mHandler.removeCallbacks(mSearchRunnable);
        }
        if (mSearchTask != null) {
            mSearchTask.cancel();
        }
    }

    public void search(String key) {
        mKey = key;
        // If the fragment is not resumed, only the key is stored and onResume starts the search.
        if (isResumed()) {
            refresh();
        }
    }

    protected void refresh() {
        // Clears the old total so hasMore allows paging until the first page reports a new one.
        mTotal = -1;
        startSearch(0);
    }

    protected void loadMore() {
        // Example: 100 results shown and mTotal 250 requests offset 100; at 250 shown, or while
        // mTotal is -1, nothing is requested.
        if (getResultCount() < mTotal) {
            startSearch(getResultCount());
        }
    }

    private void startSearch(int start) {
        // Cancelling first makes repeated calls within 500 ms collapse into a single search with
        // the last key and offset.
        stopSearch();
        mReminds.setVisibility(View.GONE);
        mSearchRunnable = new SearchRunnable(mKey, start);
        mHandler.postDelayed(mSearchRunnable, 500);
    }

    /**
     * Carries one page of results to onResult on the handler's thread.
     */
    private class ResultSetupRunnable implements Runnable {
        private ListResult<MatchOptional<T>> result;

        private ResultSetupRunnable(ListResult<MatchOptional<T>> result) {
            this.result = result;
        }

        @Override
        public void run() {
            onResult(result);
        }
    }

    /**
     * A worker thread per search; cancel is volatile because it is set on the looper thread and
     * read on the worker.
     */
    private class SearchTask extends Thread {
        private String query;
        private int start;
        private volatile boolean cancel = false;

        private SearchTask(String query, int start) {
            this.query = query;
            this.start = start;
        }

        @Override
        public void run() {
            // The page size is fixed at 100, and doSearch blocks this worker thread, not the
            // looper.
            ListResult<MatchOptional<T>> result = doSearch(query, start, 100);
            // A cancelled task never delivers its result, so an older query cannot overwrite a newer one.
            if (!cancel) {
                final ResultSetupRunnable setup = new ResultSetupRunnable(result);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the looper thread, where cancel is also called.
                        if (!cancel) {
                            setup.run();
                        }
                    }
                });
            }
        }

        public void cancel() {
            try {
                cancel = true;
                // interrupt only affects doSearch if that code reacts to interruption; the cancel
                // flag is what stops delivery.
                interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class SearchRunnable implements Runnable {
        private String key;
        private int start;

        private SearchRunnable(String key, int start) {
            this.key = key;
            this.start = start;
        }

        @Override
        public void run() {
            // Runs on the handler's thread, replacing the task reference that stopSearch cancels.
            mSearchTask = new SearchTask(key, start);
            mSearchTask.start();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops pending and running searches, so no result is delivered after detaching.
        stopSearch();
    }

    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            // More pages are offered while the total is unknown or the shown count is below it.
            return mTotal == -1 || getResultCount() < mTotal;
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


}
