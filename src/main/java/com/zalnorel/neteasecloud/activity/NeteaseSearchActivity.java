/*
 * Runs a search screen with three panels that replace one another: a main panel with search
 * history and hot words, a tips panel with suggestions as the user types, and a result panel of
 * six tabbed pages. Text edits drive the switch from main to tips through afterTextChanged. A
 * search started by the button, the keyboard action or a tapped word goes through
 * searchContentByKeyWord, which shows the results, saves the keyword and broadcasts it on the
 * EventBus. The field searchKeyword always holds the last trimmed text and is the value every
 * search path reads.
 */
package com.zalnorel.neteasecloud.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.mylibrary.bean.NeteaseSearchHistory;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.SearchHotRecord;
import com.zalnorel.neteaseapi.bean.SearchSuggestKeyword;
import com.zalnorel.neteaseapi.bean.SearchSuggestResult;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter;
import com.zalnorel.neteasecloud.adapter.search.SearchHistoryAdapter;
import com.zalnorel.neteasecloud.adapter.search.SearchHotWordsAdapter;
import com.zalnorel.neteasecloud.adapter.search.SearchSuggestWordsAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseActivitySearchBinding;
import com.zalnorel.neteasecloud.dialog.NeteaseConfirmDialog;
import com.zalnorel.neteasecloud.fragment.search.SearchAlbumFragment;
import com.zalnorel.neteasecloud.fragment.search.SearchArtistFragment;
import com.zalnorel.neteasecloud.fragment.search.SearchMusicFragment;
import com.zalnorel.neteasecloud.fragment.search.SearchPlaylistFragment;
import com.zalnorel.neteasecloud.fragment.search.SearchPodcastFragment;
import com.zalnorel.neteasecloud.fragment.search.SearchVoiceFragment;
import com.zalnorel.neteasecloud.util.SearchHistoryUtils;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.AutoFlowLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnolia.control.phone.database.NeteaseSearchHistoryDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseSearchActivity extends NeteaseBaseAcitivity implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    private ViewPager2 mViewPager;
    /**
     * Indexed by tab position in getTabView, so its order must match the order fragments are added
     * in initView.
     */
    private String[] titleArr = {"单曲", "歌单", "专辑", "歌手", "播客", "声音"};
    private TabLayout searchResultTab;
    private FragmentViewPagerAdapter detailPagerAdapter;


    private NeteaseActivitySearchBinding mBinding;

    /**
     * Trimmed current field text, kept by afterTextChanged and by the item click handlers;
     * searches use this field rather than reading the EditText again.
     */
    private String searchKeyword;
    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchHotWordsAdapter hotWordsAdapter;
    private SearchSuggestWordsAdapter suggestWordsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    public void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.clear.setOnClickListener(this);
        mBinding.search.setOnClickListener(this);
        mBinding.searchContent.addTextChangedListener(this);
        mBinding.deleteHistory.setOnClickListener(this);

        //search result
        mViewPager = mBinding.viewPager;
        searchResultTab = mBinding.searchResultTabs;
        // Swiping is off, so a tab tap is the only way to change the result page.
        mViewPager.setUserInputEnabled(false); //Disable swipe for Vp02
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        //Fragment
        List<Fragment> mFragments = new ArrayList<>();
        // Six fragments, one per entry in titleArr and in the same order.
        mFragments.add(SearchMusicFragment.newInstance());
        mFragments.add(SearchPlaylistFragment.newInstance());
        mFragments.add(SearchAlbumFragment.newInstance());
        mFragments.add(SearchArtistFragment.newInstance());
        mFragments.add(SearchPodcastFragment.newInstance());
        mFragments.add(SearchVoiceFragment.newInstance());

        detailPagerAdapter = new FragmentViewPagerAdapter(NeteaseSearchActivity.this, mFragments);
        // With six pages and a limit of five on each side, every result page stays created
        // whatever tab is showing.
        mViewPager.setOffscreenPageLimit(5);
        // The pager does not save or restore its own state.
        mViewPager.setSaveEnabled(false);
        mViewPager.setAdapter(detailPagerAdapter);

        //设置TabLayout与ViewPaper2的联动
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(searchResultTab, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

            }
        });
        // attach creates one tab per adapter page, so the loop below must run after it; the empty
        // strategy leaves tab text blank because each tab gets a custom view instead.
        tabLayoutMediator.attach();
        for (int i = 0; i < searchResultTab.getTabCount(); i++) {
            TabLayout.Tab tab = searchResultTab.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
                // Custom views carry the text colour, which the listener below switches on
                // selection.
                tab.setCustomView(getTabView(i));
            }
        }
        searchResultTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps straight to the page without a scroll animation.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                setTabItemSelectedStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabItemSelectedStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //search layout
        mBinding.searchContent.setOnEditorActionListener(this);
        // Focus makes the search button visible through the focus listener set below.
        mBinding.searchContent.requestFocus();
        // Posted so the keyboard is requested once the field is attached and focused.
        mBinding.searchContent.post(() -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mBinding.searchContent, InputMethodManager.SHOW_IMPLICIT);
        });

        mBinding.searchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The button hides again when searchContentByKeyWord clears focus.
                mBinding.search.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });

        searchHistoryAdapter = new SearchHistoryAdapter(this);
        mBinding.historyList.setLayoutManager(new AutoFlowLayoutManager());
        mBinding.historyList.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<NeteaseSearchHistory>() {
            @Override
            public void onItemClick(View view, List<NeteaseSearchHistory> items, int position) {
                searchKeyword = items.get(position).getKeyword();
                // setText runs afterTextChanged straight away, which shows the tips panel and
                // queues a suggestion query; the search call below then switches to the results
                // panel.
                mBinding.searchContent.setText(searchKeyword);
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchContentByKeyWord(searchKeyword);
                }
            }
        });

        hotWordsAdapter = new SearchHotWordsAdapter(this);
        mBinding.hotWordList.setLayoutManager(new AutoFlowLayoutManager());
        mBinding.hotWordList.setAdapter(hotWordsAdapter);
        hotWordsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SearchHotRecord>() {
            @Override
            public void onItemClick(View view, List<SearchHotRecord> items, int position) {
                searchKeyword = items.get(position).getKeyword();
                mBinding.searchContent.setText(searchKeyword);
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchContentByKeyWord(searchKeyword);
                }
            }
        });

        suggestWordsAdapter = new SearchSuggestWordsAdapter(this);
        mBinding.suggestWordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.suggestWordList.setAdapter(suggestWordsAdapter);
        suggestWordsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SearchSuggestKeyword>() {
            @Override
            public void onItemClick(View view, List<SearchSuggestKeyword> items, int position) {
                searchKeyword = items.get(position).getKeyword();
                mBinding.searchContent.setText(searchKeyword);
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchContentByKeyWord(searchKeyword);
                }
            }
        });

        // Fills the history panel from the database and starts the hot-word request as soon as the
        // screen is built.
        initHistorySearchData();
        queryHotSearchWords();
    }

    /**
     * Switches to the result panel and drops focus first, then after 100 ms saves the keyword,
     * posts a startSearch event carrying it, and reloads history. The save comes before the reload
     * so the new keyword is already in the list that gets shown.
     */
    private void searchContentByKeyWord(String keyword) {
        mBinding.searchResultLayout.setVisibility(View.VISIBLE);
        mBinding.searchTipsLayout.setVisibility(View.GONE);
        mBinding.searchMainLayout.setVisibility(View.GONE);
        mBinding.searchContent.clearFocus();
        new Handler().postDelayed(() -> {
            SearchHistoryUtils.saveNeteaseMusicSearchHistory(keyword);
            NeteaseEvent event = new NeteaseEvent("startSearch", keyword);
            EventBus.getDefault().post(event);
            initHistorySearchData();
        }, 100);
    }

    private View getTabView(int position) {
        // The first tab starts selected, and the selection listener only fires on later changes,
        // so position 0 gets the selected colour here.
        View view = LayoutInflater.from(this).inflate(R.layout.netease_item_search_menu_tab, null);
        TextView textView = view.findViewById(R.id.tab_item_title);
        textView.setText(titleArr[position]);
        if (position == 0) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.netease_subtitle_color));
        }
        return view;
    }

    private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        View view = tab.getCustomView();
        // Tabs without a custom view are skipped.
        if (view == null) return;
        TextView textView = view.findViewById(R.id.tab_item_title);
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.netease_subtitle_color));
        }
    }

    /**
     * init history search list data
     */
    private void initHistorySearchData() {
        // Reads every saved history row, newest first by SearchTime; an empty result hides the
        // whole history section.
        List<NeteaseSearchHistory> userDao = DatabaseManager.getSession().getNeteaseSearchHistoryDao().queryBuilder().orderDesc(NeteaseSearchHistoryDao.Properties.SearchTime).list();
        if (!userDao.isEmpty()) {
            mBinding.searchHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.searchHistoryLayout.setVisibility(View.GONE);
        }
        // The null check lets this run even before the history adapter is created.
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.setList(userDao);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.search) {
            // Nothing happens while the field is empty or only spaces.
            if (!TextUtils.isEmpty(searchKeyword)) {
                searchContentByKeyWord(searchKeyword);
            }
        } else if (id == R.id.clear) {
            // Clearing the text triggers afterTextChanged, which already hides the clear button
            // and tips panel; the lines after that bring the main panel back and reopen the
            // keyboard.
            mBinding.searchContent.setText("");
            mBinding.clear.setVisibility(View.GONE);
            mBinding.searchContent.requestFocus();
            mBinding.searchResultLayout.setVisibility(View.GONE);
            mBinding.searchMainLayout.setVisibility(View.VISIBLE);
            mBinding.searchTipsLayout.setVisibility(View.GONE);
            mBinding.searchContent.post(() -> {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mBinding.searchContent, InputMethodManager.SHOW_IMPLICIT);
            });
        } else if (id == R.id.deleteHistory) {
            NeteaseConfirmDialog dialog = new NeteaseConfirmDialog(this, getString(R.string.netease_delete_history_tips), new NeteaseConfirmDialog.onDialogClickListener() {
                @Override
                public void onConfirm(View view) {
                    // Removes every history row, but only the section is hidden; the adapter keeps
                    // its old items until initHistorySearchData runs on the next search.
                    DatabaseManager.getSession().getNeteaseSearchHistoryDao().deleteAll();
                    mBinding.searchHistoryLayout.setVisibility(View.GONE);
                }
            });
            dialog.show();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Surrounding spaces are dropped, so "  abc " becomes "abc" and a field of only spaces
        // counts as empty.
        searchKeyword = editable.toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            mBinding.clear.setVisibility(View.GONE);
        } else {
            mBinding.clear.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            mBinding.searchTipsLayout.setVisibility(View.VISIBLE);
            mBinding.searchMainLayout.setVisibility(View.GONE);
            mBinding.searchResultLayout.setVisibility(View.GONE);
            // The runnable reads searchKeyword when it runs, not when it is posted. Typing "a" and
            // then "ab" within 100 ms queues two queries that both send "ab".
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    querySearchTipsWords(searchKeyword);
                }
            }, 100);
        } else {
            mBinding.searchTipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key is consumed even with an empty field, and the keyboard is hidden either
        // way.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchKeyword)) {
                searchContentByKeyWord(searchKeyword);
            }
            Utils.hideKeyboard(mBinding.searchContent);
            return true;
        }
        return false;
    }

    private void setSearchHotRecordData(List<SearchHotRecord> list) {
        // A null or empty response leaves the hot-word list as it was.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The result and tips panels are hidden only if the field is still empty when the response
        // arrives, so a search already typed is left showing.
        if (TextUtils.isEmpty(searchKeyword)) {
            mBinding.searchResultLayout.setVisibility(View.GONE);
            mBinding.searchTipsLayout.setVisibility(View.GONE);
        }
        hotWordsAdapter.setList(list);
    }

    private void setHotSearchSuggestWordsData(SearchSuggestResult result) {
        List<SearchSuggestKeyword> list = new ArrayList<>();
        List<SearchSuggestKeyword> suggests = result.getSuggests();
        List<SearchSuggestKeyword> recs = result.getRecs();

        // list becomes the suggests list itself, so the recs are appended to that same list;
        // suggests [a, b] with recs [c] gives [a, b, c], and empty suggests with recs [c] gives
        // [c].
        if (suggests != null && !suggests.isEmpty()) {
            list = suggests;
        }
        if (recs != null && !recs.isEmpty()) {
            list.addAll(recs);
        }
        // When both parts are empty, the previous suggestions stay on screen.
        if (!list.isEmpty()) {
            suggestWordsAdapter.setList(list);
        }
    }

    public void queryHotSearchWords() {
        // The progress bar is shown in onStart and hidden in onCompleted, wrapping the hot-word
        // request.
        NeteaseCloudApiCallback<ApiResult<List<SearchHotRecord>>> callback = new NeteaseCloudApiCallback<ApiResult<List<SearchHotRecord>>>() {
            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(ApiResult<List<SearchHotRecord>> result) {
                if (result != null) {
                    setSearchHotRecordData(result.getData());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        // The hot-word request is passed a second argument of 20.
        NeteaseApi.getInstance(this).getSearchApiModel().queryHotSearchWords(callback, 20);
    }

    public void querySearchTipsWords(String keyword) {
        NeteaseCloudApiCallback<ApiResult<SearchSuggestResult>> callback = new NeteaseCloudApiCallback<ApiResult<SearchSuggestResult>>() {
            @Override
            public void onNext(ApiResult<SearchSuggestResult> result) {
                // Only a response with data updates the suggestion list; the tips panel's
                // visibility is left to afterTextChanged.
                if (result != null && result.getData() != null) {
                    setHotSearchSuggestWordsData(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(this).getSearchApiModel().queryHotSearchSuggest(callback, keyword);
    }
}
