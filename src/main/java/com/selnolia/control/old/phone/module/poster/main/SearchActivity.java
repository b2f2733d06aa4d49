/*
 * Searches posters as the user types: each text change cancels any queued search, and a non-empty
 * query is posted to the activity's Handler as a SearchRunnable that runs 500 ms later. The
 * runnable disposes the previous request, runs PosterTool.search on an IO thread and handles the
 * PosterSearchResult on the main thread. There the pager adapter gets the result, setNumber writes
 * counts into the four tab titles, and either the empty notice or the result area is shown.
 * mHandler, mSearchRunnable and mDisposable are the shared state that keeps only the latest
 * query's search pending or running.
 */
package com.selnolia.control.old.phone.module.poster.main;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.poster.adapter.SearchResultAdapter;
import com.selnolia.control.old.phone.module.poster.bean.PosterSearchResult;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private SearchResultAdapter mAdapter;
    private TabLayout mTabLayout;
    private TextView mReminds;
    private LinearLayout mResultLayout;
    /**
     * Subscription of the search now running. It is disposed before a new search starts or when
     * the box is cleared, so a slow older result cannot overwrite a newer one.
     */
    private Disposable mDisposable = null;
    private Handler mHandler = new Handler();
    /**
     * Search waiting on mHandler for its delay; null when none is queued.
     */
    private SearchRunnable mSearchRunnable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_poster_search);
        mReminds = findViewById(R.id.empty_reminds);
        mResultLayout = findViewById(R.id.result_layout);
        findViewById(R.id.back).setOnClickListener(this);
        // setNumber later fetches tabs 0 to 3 and throws if any is missing, so this array must
        // yield at least four pages.
        String[] categories = getResources().getStringArray(R.array.old_app_poster_result_category);
        ViewPager pager = findViewById(R.id.pager);
        mAdapter = new SearchResultAdapter(getSupportFragmentManager(), categories);
        pager.setAdapter(mAdapter);
        mTabLayout = findViewById(R.id.tab_layout);
        mTabLayout.setupWithViewPager(pager);
        ((EditText)this.findViewById(R.id.edit_query)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: a keystroke within 500 ms of the last one cancels the queued search,
                // so typing "abc" quickly sends one search for "abc", not three.
                if (mSearchRunnable != null) {
                    mHandler.removeCallbacks(mSearchRunnable);
                    mSearchRunnable = null;
                }
                // Lower-cased, so "Abc" and "abc" send the same query.
                String query = s.toString().toLowerCase();
                // An emptied box sends no request: it cancels the running search and hides both
                // the empty notice and the results.
                if (query.isEmpty()) {
                    if (mDisposable != null)
                        mDisposable.dispose();
                    mReminds.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.GONE);
                } else {
                    mSearchRunnable = new SearchRunnable(query);
                    mHandler.postDelayed(mSearchRunnable, 500);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Appends the count to the page title, so title "Movie" and size 12 give "Movie(12)". The
     * title is taken fresh from the adapter each time, so repeated searches don't stack counts.
     */
    public void setNumber(int position, int size) {
        TabLayout.Tab tab = this.mTabLayout.getTabAt(position);
        Objects.requireNonNull(tab);
        tab.setText(String.format("%s(%s)", this.mAdapter.getPageTitle(position), size));
    }

    private class SearchRunnable implements Runnable {
        private String query;

        private SearchRunnable(String query) {
            this.query = query;
        }

        @Override
        public void run() {
            // Drops the previous request so its late result cannot replace this one's.
            if (mDisposable != null)
                mDisposable.dispose();
            Disposable disposable = Observable.just(query).map(new Function<String, PosterSearchResult>() {
                @Override
                public PosterSearchResult apply(String query) {
                    // Runs on an IO thread because of subscribeOn below; only accept runs on the
                    // main thread.
                    return new PosterTool(getDevice()).search(query);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PosterSearchResult>() {
                        @Override
                        public void accept(PosterSearchResult result) {
                            mAdapter.setResult(result);
                            // Tabs 0 to 3 get the all, movie, TV and collection counts in that
                            // order.
                            setNumber(0, result.getAllSize());
                            setNumber(1, result.getMovieSize());
                            setNumber(2, result.getTvSize());
                            setNumber(3, result.getCollectionSize());
                            // Zero total hits shows the empty notice in place of the pager.
                            if (result.getAllSize() == 0) {
                                mReminds.setVisibility(View.VISIBLE);
                                mResultLayout.setVisibility(View.GONE);
                            } else {
                                mReminds.setVisibility(View.GONE);
                                mResultLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // A failed search leaves the current results as they are.
                        }
                    });
            // Kept so the next search or a cleared box can cancel it. It is also handed to
            // addDisposable.
            mDisposable = disposable;
            addDisposable(disposable);
        }
    }
}
