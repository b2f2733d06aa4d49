/*
 * Lets the user search posters as they type, and shows the results in a tabbed pager with a count
 * on each tab. Each edit cancels any queued search and queues a new SearchRunnable on the main
 * Handler 500 ms later, so a search starts only after the text has been still for half a second.
 * The runnable first disposes the previous request, then runs PosterTool.search on an io thread.
 * On the main thread it hands the result to SearchResultAdapter and rewrites the tab titles with
 * the counts. The text watcher, the search key and the runnable share mSearchRunnable and
 * mDisposable.
 */
package com.selnolia.control.phone.module.poster.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.posterbean.PosterSearchResult;
import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.adapter.SearchResultAdapter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;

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
    /**
     * The request now running. It is disposed before a new one starts, so a slower earlier search
     * can no longer reach the subscriber and overwrite newer results.
     */
    private Disposable mDisposable = null;
    /**
     * Built with the looper of the thread that creates the activity, which is the main thread, so
     * the queued searches run there.
     */
    private Handler mHandler = new Handler();
    /**
     * The search that is queued but not yet run, or null when none is waiting.
     */
    private SearchRunnable mSearchRunnable = null;
    private TextView mReminds;
    private LinearLayout mResultLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_search);
        mReminds = findViewById(R.id.empty_reminds);
        mResultLayout = findViewById(R.id.result_layout);
        findViewById(R.id.back).setOnClickListener(this);
        // setNumber writes counts to tabs 0 to 3 in the order all, movie, TV, collection, so this
        // array needs at least four entries in that order.
        String[] categories = getResources().getStringArray(R.array.poster_result_category);
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(mAdapter = new SearchResultAdapter(getSupportFragmentManager(), categories));
        mTabLayout = findViewById(R.id.tab_layout);
        // Builds one tab per adapter page from its page titles; setNumber later overwrites these
        // titles.
        mTabLayout.setupWithViewPager(viewPager);
        EditText editText = findViewById(R.id.edit_query);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Drops the search still waiting from the previous keystroke, so only the newest
                // text is searched.
                if (mSearchRunnable != null) {
                    mHandler.removeCallbacks(mSearchRunnable);
                    mSearchRunnable = null;
                }
                // Lower-cased, so typing "Star" or "STAR" both search "star".
                String query = editable.toString().toLowerCase();
                if (query.isEmpty()) {
                    // With the box empty, a request still running is cancelled so a late result
                    // cannot show the result layout again.
                    if (mDisposable != null) {
                        mDisposable.dispose();
                    }
                    mReminds.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.GONE);
                } else {
                    mSearchRunnable = new SearchRunnable(query);
                    // Debounce: typing "abc" quickly queues three runnables, but each keystroke
                    // removes the one before, so only "abc" is searched.
                    mHandler.postDelayed(mSearchRunnable, 500);
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled here; returning false for others
                // leaves them to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key goes through the same cancel-then-queue path as typing, so
                    // text that was typed and then submitted is searched once, not twice.
                    if (mSearchRunnable != null) {
                        mHandler.removeCallbacks(mSearchRunnable);
                        mSearchRunnable = null;
                    }
                    String query = editText.getText().toString().toLowerCase();
                    if (query.isEmpty()) {
                        mReminds.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.GONE);
                    } else {
                        mSearchRunnable = new SearchRunnable(query);
                        mHandler.postDelayed(mSearchRunnable, 500);
                    }
                    // Consumes the search action so no default action follows.
                    return true;
                }
                return false;
            }
        });
        editText.requestFocus();
        InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focuses the query box and asks for the soft keyboard, so the user can type at once.
        methodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    /**
     * Builds the title from the adapter's page title, not the current tab text, so counts never
     * pile up: "Movies" becomes "Movies(3)", and a later call with 5 gives "Movies(5)".
     * requireNonNull throws if there is no tab at the index.
     */
    public void setNumber(int index, int number) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        Objects.requireNonNull(tab).setText(String.format("%s(%s)", mAdapter.getPageTitle(index), number));
    }

    private class SearchRunnable implements Runnable {
        /**
         * The lower-cased query captured when this search was queued.
         */
        private String query;

        private SearchRunnable(String query) {
            this.query = query;
        }

        @Override
        public void run() {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            Disposable disposable = Observable.just(query).map(new Function<String, PosterSearchResult>() {
                @Override
                public PosterSearchResult apply(String query) throws Exception {
                    // Runs on the io scheduler, so the blocking device search stays off the main
                    // thread.
                    return new PosterTool(getDevice()).search(query);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PosterSearchResult>() {
                @Override
                public void accept(PosterSearchResult result) throws Exception {
                    // Runs on the main thread. It swaps in the new result and refreshes all four
                    // tab counts before choosing which view to show.
                    mAdapter.setResult(result);
                    setNumber(0, result.getAllSize());
                    setNumber(1, result.getMovieSize());
                    setNumber(2, result.getTvSize());
                    setNumber(3, result.getCollectionSize());
                    // A total of zero shows the empty hint and hides the pager; otherwise the
                    // pager is shown and the hint hidden.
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
            // Kept so the next search, or clearing the box, can cancel it; also passed to
            // addDisposable on the base activity.
            mDisposable = disposable;
            addDisposable(disposable);
        }
    }
}
