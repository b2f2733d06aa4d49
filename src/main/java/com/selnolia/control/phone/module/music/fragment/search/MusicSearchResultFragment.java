/*
 * Runs a delayed, cancellable, paged search for a subclass and delivers each page on the handler's
 * thread. search stores the key and, if resumed, calls refresh, which clears the total and calls
 * startSearch at offset 0. startSearch cancels earlier work and posts a SearchRunnable 500 ms
 * later, which starts a SearchTask thread. That thread calls doSearch for up to 100 results and
 * posts a ResultSetupRunnable, which calls onResult unless the task was cancelled. Subclasses
 * supply the query, adapter, list setup and the loaded count used for paging.
 */
package com.selnolia.control.phone.module.music.fragment.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.net.ListResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.tool.ListMultiPurposeListener;
import com.selnolia.control.phone.tool.Utils;

import org.garrotec.tool.match.MatchOptional;

public abstract class MusicSearchResultFragment<T> extends BaseFragment {
    protected String mKey = null;
    /**
     * Handler() with no looper argument binds to the looper of the thread that constructs the
     * fragment; every delay and result post goes through it.
     */
    private Handler mHandler = new Handler();
    private SearchTask mSearchTask = null;
    private SearchRunnable mSearchRunnable = null;
    protected TextView mReminds;
    /**
     * -1 means the total is not known yet; refresh sets it back, and subclasses store the total
     * from each result.
     */
    protected int mTotal = -1;
    protected SmartRefreshLayout mRefreshLayout;
    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            // An unknown total counts as more to load, though while mTotal is -1 loadMore starts
            // nothing, since no count is below -1.
            return MusicSearchResultFragment.this.mTotal == -1 || MusicSearchResultFragment.this.getResultCount() < MusicSearchResultFragment.this.mTotal;
        }

        @Override
        protected void onRefresh() {
            MusicSearchResultFragment.this.refresh();
        }

        @Override
        protected void onLoadMore() {
            MusicSearchResultFragment.this.loadMore();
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

    protected abstract ListResult<MatchOptional<T>> doSearch(String key, int start, int count);

    protected abstract int getRemindTextId();

    protected abstract int getResultCount();

    protected abstract RecyclerView.Adapter onCreateAdapter();

    protected abstract void onResult(ListResult<MatchOptional<T>> listResult);

    protected abstract void onSetListManager(RecyclerView recyclerView);

    /**
     * A single search request. The cancel flag is checked only after doSearch returns, so a
     * cancelled search may still finish, but its result is dropped instead of shown.
     */
    private class SearchTask extends Thread {
        /**
         * Volatile so that a cancel written on another thread is seen by the worker thread and by
         * the posted runnable.
         */
        private volatile boolean cancel;
        private String query;
        private int start;

        private SearchTask(String query, int start) {
            this.cancel = false;
            this.query = query;
            this.start = start;
        }

        @Override
        public void run() {
            // Fixed page size of 100: with a total of 250, pages start at 0, 100 and 200, and
            // after the third the count equals the total, so loadMore stops.
            ListResult<MatchOptional<T>> result = MusicSearchResultFragment.this.doSearch(this.query, this.start, 100);
            if (!this.cancel) {
                final ResultSetupRunnable setup = MusicSearchResultFragment.this.new ResultSetupRunnable(result);
                MusicSearchResultFragment.this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the looper thread, where cancel is also called.
                        if (!SearchTask.this.cancel) {
                            setup.run();
                        }
                    }
                });
            }
        }

        public void cancel() {
            try {
                this.cancel = true;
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
            // The task exists only once the delay runs out; until then stopSearch can only remove
            // the pending runnable, and mSearchTask still refers to the previous task.
            MusicSearchResultFragment.this.mSearchTask = MusicSearchResultFragment.this.new SearchTask(this.key, this.start);
            MusicSearchResultFragment.this.mSearchTask.start();
        }
    }

    private class ResultSetupRunnable implements Runnable {
        private ListResult<MatchOptional<T>> result;

        private ResultSetupRunnable(ListResult<MatchOptional<T>> result) {
            this.result = result;
        }

        @Override
        public void run() {
            MusicSearchResultFragment.this.onResult(this.result);
        }
    }

    /**
     * The cast throws ClassCastException if the parent is not a SearchFragment.
     */
    protected SearchFragment getParent() {
        return (SearchFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_music_result, container, false);
        Utils.breakEvent(v);
        this.mReminds = (TextView) v.findViewById(R.id.text);
        // Must be set before any search runs, because startSearch hides it.
        this.mReminds.setText(getRemindTextId());
        RecyclerView list = (RecyclerView) v.findViewById(R.id.list);
        onSetListManager(list);
        list.setAdapter(onCreateAdapter());
        this.mRefreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refresh_layout);
        // Load-more is switched off on the layout, while the listener still routes onRefresh and
        // onLoadMore.
        this.mRefreshLayout.setEnableLoadMore(false);
        this.mRefreshLayout.setOnMultiListener(this.mMultiPurposeListener);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume with a key reruns the search from offset 0, replacing the pages loaded
        // before.
        if (this.mKey != null) {
            refresh();
        }
    }

    /**
     * Drops a start that is still waiting for its delay and flags the running task, whose result
     * is then not shown even if it was already posted.
     */
    public void stopSearch() {
        SearchRunnable searchRunnable = this.mSearchRunnable;
        if (searchRunnable != null) {
            this.mHandler.removeCallbacks(searchRunnable);
        }
        SearchTask searchTask = this.mSearchTask;
        if (searchTask != null) {
            searchTask.cancel();
        }
    }

    public void search(String key) {
        this.mKey = key;
        // When not resumed only the key is kept, and onResume runs the search later.
        if (isResumed()) {
            refresh();
        }
    }

    protected void refresh() {
        // Resetting the total makes hasMore report true until the first result arrives.
        this.mTotal = -1;
        startSearch(0);
    }

    protected void loadMore() {
        // The next page starts at the current count; with 100 loaded of 250 it starts at 100.
        if (getResultCount() < this.mTotal) {
            startSearch(getResultCount());
        }
    }

    private void startSearch(int start) {
        // Cancelling first, together with the 500 ms delay, means calls that come within the delay
        // of each other start only the last one's thread.
        stopSearch();
        this.mReminds.setVisibility(View.GONE);
        this.mSearchRunnable = new SearchRunnable(this.mKey, start);
        this.mHandler.postDelayed(this.mSearchRunnable, 500L);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Flags a running task as well, so a result already posted is not handed to onResult after
        // detach.
        stopSearch();
    }
}
