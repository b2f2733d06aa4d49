/*
 * Provides a poster search screen whose typing is debounced through a Handler. Each edit cancels
 * the pending SearchRunnable and, for non-empty text, posts a new one 500 ms later. When it runs,
 * the runnable disposes the previous request, runs a PosterTool search on the io scheduler and
 * handles the result on the main thread. That result fills the adapter, writes a count into each
 * of the four tabs, and chooses between the empty notice and the result tabs. mSearchRunnable and
 * mDisposable are the state shared between the text callbacks and the runnable.
 */
package com.selnolia.control.phone.module.poster.pad;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalnorel.mylibrary.posterbean.PosterSearchResult;
import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.databinding.FragmentPosterSearchBinding;
import com.selnolia.control.phone.module.poster.adapter.SearchResultAdapter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class SearchFragment extends BaseFragment {
    private FragmentPosterSearchBinding binding;
    private TextView mReminds;
    private TabLayout mTabLayout;
    private LinearLayout mResultLayout;
    private SearchResultAdapter mAdapter;
    /**
     * Most recent search subscription, kept so the next search can dispose it before starting; an
     * older, slower response then cannot overwrite newer results.
     */
    private Disposable mDisposable = null;
    private Handler mHandler = new Handler();
    /**
     * Search posted to mHandler but not yet run; null when nothing is pending.
     */
    private SearchRunnable mSearchRunnable = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPosterSearchBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        mReminds = binding.emptyReminds;
        mResultLayout = binding.resultLayout;
        ViewPager mPager = binding.pager;
        String[] categories = getResources().getStringArray(R.array.poster_result_category);
        // The adapter is kept in mAdapter because results are pushed into it later and setNumber
        // reads its page titles.
        mPager.setAdapter(mAdapter = new SearchResultAdapter(get_fragmentManager(), categories));
        mTabLayout = binding.tabLayout;
        // Tabs are built from the pager's pages, so tab i shows category i of the string array;
        // setNumber and the result handler rely on that index match.
        mTabLayout.setupWithViewPager(mPager);

        binding.titleBack.setOnClickListener(v -> remove());

        binding.editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search, so only text left unchanged for 500 ms is
                // searched; typing "a" then "b" quickly drops the "a" run and searches "ab" once.
                if (mSearchRunnable != null) {
                    mHandler.removeCallbacks(mSearchRunnable);
                    mSearchRunnable = null;
                }
                String query = s.toString().toLowerCase();
                // Empty text hides both the empty notice and the result tabs without searching. A
                // request already running is disposed.
                if (query.isEmpty()) {
                    if (mDisposable != null) mDisposable.dispose();
                    mReminds.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.GONE);
                } else {
                    mSearchRunnable = new SearchRunnable(query);
                    mHandler.postDelayed(mSearchRunnable, 500);
                }
            }
        });
        binding.editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key goes through the same 500 ms delayed path rather than
                // searching at once. Returning true consumes the action, and other actions return
                // false so their default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mSearchRunnable != null) {
                        mHandler.removeCallbacks(mSearchRunnable);
                        mSearchRunnable = null;
                    }
                    String query = binding.editQuery.getText().toString().toLowerCase();
                    // Unlike the text watcher's empty branch, this one leaves a request already in
                    // flight alone.
                    if (query.isEmpty()) {
                        mReminds.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.GONE);
                    } else {
                        mSearchRunnable = new SearchRunnable(query);
                        mHandler.postDelayed(mSearchRunnable, 500);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen puts focus in the query field and asks
        // for the soft keyboard again.
        binding.editQuery.requestFocus();
        ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(binding.editQuery, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Builds the title from the adapter's base page title each time, so repeated calls replace the
     * count instead of stacking it: title "X" with 12 gives "X(12)". A position with no tab throws
     * NullPointerException.
     */
    public void setNumber(int position, int number) {
        Objects.requireNonNull(mTabLayout.getTabAt(position))
                .setText(String.format("%s(%s)", mAdapter.getPageTitle(position), number));
    }

    /**
     * Captures the query at posting time, so a later edit cannot change what an already posted
     * runnable searches.
     */
    private class SearchRunnable implements Runnable {
        private String query;

        private SearchRunnable(String query) {
            this.query = query;
        }

        @Override
        public void run() {
            if (mDisposable != null) mDisposable.dispose();
            Disposable disposable = Observable.just(query)
                    .map(new Function<String, PosterSearchResult>() {
                        @Override
                        public PosterSearchResult apply(String query) {
                            // A new PosterTool is built for the current device on each run, and
                            // subscribeOn keeps this search call off the main thread.
                            return new PosterTool(getDevice()).search(query);
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PosterSearchResult>() {
                        @Override
                        public void accept(PosterSearchResult result) {
                            mAdapter.setResult(result);
                            // Indices 0 to 3 must match the order of the category array that
                            // created the tabs.
                            setNumber(0, result.getAllSize());
                            setNumber(1, result.getMovieSize());
                            setNumber(2, result.getTvSize());
                            setNumber(3, result.getCollectionSize());
                            // A zero total shows the empty notice instead of the tabs; the per-tab
                            // counts are still written first.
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
            // Kept for cancellation by the next search and also handed to addDisposable.
            mDisposable = disposable;
            addDisposable(disposable);
        }
    }
}
