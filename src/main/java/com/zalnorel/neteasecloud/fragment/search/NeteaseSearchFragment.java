/*
 * Runs a search screen with three panels that the code switches between: a main panel with saved
 * history and hot words, a suggestion panel, and a result panel with six tabbed pages. Each edit
 * to the text field updates searchKeyword and shows the suggestion panel, which is filled from a
 * remote suggestion query. Confirming a keyword (search button, keyboard search action, or tapping
 * a history, hot or suggestion item) goes through searchContentByKeyWord. That method shows the
 * results, saves the keyword and forwards it to whichever of six per-category listeners are set.
 * History is read from a local database newest first, and hot words are requested once when the
 * view is first built.
 */
package com.zalnorel.neteasecloud.fragment.search;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentSearchBinding;
import com.zalnorel.neteasecloud.dialog.NeteaseConfirmDialog;
import com.zalnorel.neteasecloud.util.SearchHistoryUtils;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.AutoFlowLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnolia.control.phone.database.NeteaseSearchHistoryDao;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Acts as its own click listener, text watcher and editor-action listener, so onClick,
 * afterTextChanged and onEditorAction all read and write the shared searchKeyword field.
 */
public class NeteaseSearchFragment extends NeteaseBaseFragment implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    private NeteaseFragmentSearchBinding mBinding;
    private FragmentViewPagerAdapter detailPagerAdapter;
    private ViewPager2 mViewPager;
    private TabLayout searchResultTab;
    /**
     * Holds the trimmed text of the input field, rewritten by afterTextChanged on every edit. The
     * search button, keyboard action, delayed suggestion query and hot-word handling all read it.
     */
    private String searchKeyword;

    // 搜索历史适配器
    private SearchHistoryAdapter searchHistoryAdapter;

    // 热门搜索词适配器
    private SearchHotWordsAdapter hotWordsAdapter;

    // 搜索提示关键词适配器
    private SearchSuggestWordsAdapter suggestWordsAdapter;

    // 切换标签
    private String[] titleArr = new String[]{"单曲", "歌单", "专辑", "歌手", "播客", "声音"};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built once and kept, so if the fragment's view is created again the same
        // view tree is returned and initView, with its listeners and queries, is not run a second
        // time.
        if (mBinding == null) {
            mBinding = NeteaseFragmentSearchBinding.inflate(inflater, container, false);
            // 初始化视图
            initView();
        }
        return mBinding.getRoot();
    }

    // 搜索音乐
    public interface OnNeteaseSearchMusicListener {
        public void startSearchMusic(String keyword);
    }

    // 搜索专辑
    public interface OnNeteaseSearchAlbumListener {
        public void startSearchAlbum(String keyword);
    }

    // 搜索歌手
    public interface OnNeteaseSearchArtistListener {
        public void startSearchArtist(String keyword);
    }

    // 搜索歌单
    public interface OnNeteaseSearchPlaylistListener {
        public void startSearchPlaylist(String keyword);
    }

    // 搜索播客
    public interface OnNeteaseSearchPodcastListener {
        public void startSearchPodcast(String keyword);
    }


    // 搜索声音
    public interface OnNeteaseSearchVoiceListener {
        public void startSearchVoice(String keyword);
    }

    /**
     * Each listener is optional. searchContentByKeyWord skips any that is still null, so only the
     * categories that registered receive the keyword.
     */
    private OnNeteaseSearchMusicListener onNeteaseSearchMusicListener;
    private OnNeteaseSearchAlbumListener onNeteaseSearchAlbumListener;
    private OnNeteaseSearchArtistListener onNeteaseSearchArtistListener;
    private OnNeteaseSearchPlaylistListener onNeteaseSearchPlaylistListener;
    private OnNeteaseSearchPodcastListener onNeteaseSearchPodcastListener;
    private OnNeteaseSearchVoiceListener onNeteaseSearchVoiceListener;

    public void setOnNeteaseSearchMusicListener(OnNeteaseSearchMusicListener onNeteaseSearchListener) {
        this.onNeteaseSearchMusicListener = onNeteaseSearchListener;
    }

    public void setOnNeteaseSearchAlbumListener(OnNeteaseSearchAlbumListener onNeteaseSearchAlbumListener) {
        this.onNeteaseSearchAlbumListener = onNeteaseSearchAlbumListener;
    }

    public void setOnNeteaseSearchArtistListener(OnNeteaseSearchArtistListener onNeteaseSearchArtistListener) {
        this.onNeteaseSearchArtistListener = onNeteaseSearchArtistListener;
    }

    public void setOnNeteaseSearchPlaylistListener(OnNeteaseSearchPlaylistListener onNeteaseSearchPlaylistListener) {
        this.onNeteaseSearchPlaylistListener = onNeteaseSearchPlaylistListener;
    }

    public void setOnNeteaseSearchPodcastListener(OnNeteaseSearchPodcastListener onNeteaseSearchPodcastListener) {
        this.onNeteaseSearchPodcastListener = onNeteaseSearchPodcastListener;
    }

    public void setOnNeteaseSearchVoiceListener(OnNeteaseSearchVoiceListener onNeteaseSearchVoiceListener) {
        this.onNeteaseSearchVoiceListener = onNeteaseSearchVoiceListener;
    }

    /**
     * Wires all controls, builds the six result pages and the three word lists, then loads history
     * from the database and starts the hot-word request. It needs mBinding to be set first.
     */
    private void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.clear.setOnClickListener(this);
        mBinding.search.setOnClickListener(this);
        mBinding.searchContent.addTextChangedListener(this);
        mBinding.deleteHistory.setOnClickListener(this);

        mViewPager = mBinding.viewPager;
        searchResultTab = mBinding.searchResultTabs;
        // 禁止ViewPager用户滑动
        mViewPager.setUserInputEnabled(false);
        // 设置方向
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(SearchMusicFragment.newInstance(this));
        fragmentList.add(SearchPlaylistFragment.newInstance(this));
        fragmentList.add(SearchAlbumFragment.newInstance(this));
        fragmentList.add(SearchArtistFragment.newInstance(this));
        fragmentList.add(SearchPodcastFragment.newInstance(this));
        fragmentList.add(SearchVoiceFragment.newInstance(this));

        detailPagerAdapter = new FragmentViewPagerAdapter(requireActivity(), fragmentList);
        // 缓存
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setSaveEnabled(false);
        mViewPager.setAdapter(detailPagerAdapter);

        // The configuration callback is empty because titles come from custom views set below.
        // attach() must run before the loop, since attaching creates one tab per adapter page.
        new TabLayoutMediator(searchResultTab, mViewPager, (tab, int1) -> {

        }).attach();

        // Disables long-press tooltips on each tab and swaps in the custom title view.
        // setTooltipText exists only from API 26, hence the version check.
        for (int i = 0; i < searchResultTab.getTabCount(); i++) {
            TabLayout.Tab tag = searchResultTab.getTabAt(i);
            if (tag == null) {
                continue;
            }
            // 去掉Tooltips
            tag.view.setLongClickable(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tag.view.setTooltipText(null);
            }
            tag.setCustomView(getTabView(i));
        }

        searchResultTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中时切换到对应的fragment页面
                mViewPager.setCurrentItem(tab.getPosition(), false);
                // Colours are kept in step with selection by hand, because the custom views do not
                // restyle themselves.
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

        mBinding.searchContent.setOnEditorActionListener(this);
        mBinding.searchContent.requestFocus();
        // Showing the keyboard is posted so it runs after the field has been laid out and holds
        // the focus requested just above.
        mBinding.searchContent.post(() -> {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mBinding.searchContent, InputMethodManager.SHOW_IMPLICIT);
        });
        mBinding.searchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search button is only visible while the field has focus.
                // searchContentByKeyWord clears focus, which hides it again.
                mBinding.search.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
            }
        });

        searchHistoryAdapter = new SearchHistoryAdapter(requireContext());
        mBinding.historyList.setLayoutManager(new AutoFlowLayoutManager());
        mBinding.historyList.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<NeteaseSearchHistory>() {
            @Override
            public void onItemClick(View view, List<NeteaseSearchHistory> data, int position) {
                // setText fires afterTextChanged, which overwrites searchKeyword with the trimmed
                // text and switches to the suggestion panel. Calling searchContentByKeyWord
                // afterwards flips the screen back to the result panel. The same order is used by
                // the hot-word and suggestion handlers below.
                searchKeyword = data.get(position).getKeyword();
                mBinding.searchContent.setText(searchKeyword);
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchContentByKeyWord(searchKeyword);
                }
            }
        });

        hotWordsAdapter = new SearchHotWordsAdapter(requireContext());
        mBinding.hotWordList.setLayoutManager(new AutoFlowLayoutManager());
        mBinding.hotWordList.setAdapter(hotWordsAdapter);
        hotWordsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SearchHotRecord>() {
            @Override
            public void onItemClick(View view, List<SearchHotRecord> data, int position) {
                searchKeyword = data.get(position).getKeyword();
                mBinding.searchContent.setText(searchKeyword);
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchContentByKeyWord(searchKeyword);
                }
            }
        });

        suggestWordsAdapter = new SearchSuggestWordsAdapter(requireContext());
        mBinding.suggestWordList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.suggestWordList.setAdapter(suggestWordsAdapter);
        suggestWordsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SearchSuggestKeyword>() {
            @Override
            public void onItemClick(View view, List<SearchSuggestKeyword> data, int position) {
                searchKeyword = data.get(position).getKeyword();
                mBinding.searchContent.setText(searchKeyword);
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchContentByKeyWord(searchKeyword);
                }
            }
        });

        // 初始化数据
        initHistorySearchData();
        // 请求热门搜索词
        queryHotSearchWords();
    }

    /**
     * Switches to the result panel and drops focus right away. After 100 ms on the current
     * thread's looper it saves the keyword, calls each registered category listener with it, and
     * reloads history so the new entry shows at the top.
     */
    private void searchContentByKeyWord(String key) {
        mBinding.searchResultLayout.setVisibility(View.VISIBLE);
        mBinding.searchTipsLayout.setVisibility(View.GONE);
        mBinding.searchMainLayout.setVisibility(View.GONE);
        // 失去焦点
        mBinding.searchContent.clearFocus();

        new Handler().postDelayed(() -> {
            SearchHistoryUtils.saveNeteaseMusicSearchHistory(key);
            if (onNeteaseSearchMusicListener != null) {
                onNeteaseSearchMusicListener.startSearchMusic(key);
            }
            if (onNeteaseSearchAlbumListener != null) {
                onNeteaseSearchAlbumListener.startSearchAlbum(key);
            }
            if (onNeteaseSearchArtistListener != null) {
                onNeteaseSearchArtistListener.startSearchArtist(key);
            }
            if (onNeteaseSearchPlaylistListener != null) {
                onNeteaseSearchPlaylistListener.startSearchPlaylist(key);
            }
            if (onNeteaseSearchPodcastListener != null) {
                onNeteaseSearchPodcastListener.startSearchPodcast(key);
            }
            if (onNeteaseSearchVoiceListener != null) {
                onNeteaseSearchVoiceListener.startSearchVoice(key);
            }
            // 重新刷新搜索历史数据
            initHistorySearchData();
        }, 100);
    }

    /**
     * Inflates one tab's title view. Position 0 starts white because the first tab is the one
     * selected when the pager is first shown. Every other tab starts in the subtitle colour until
     * setTabItemSelectedStyle changes it.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.netease_item_search_menu_tab, null);
        TextView title = view.findViewById(R.id.tab_item_title);
        title.setText(titleArr[position]);
        if (position == 0) {
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else {
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_subtitle_color));
        }
        return view;
    }

    /**
     * Returns quietly for tabs without a custom view. Otherwise it uses the same two colours as
     * getTabView, so selected and initial styling match.
     */
    private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView title = customView.findViewById(R.id.tab_item_title);
        if (isSelected) {
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else {
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_subtitle_color));
        }
    }

    /**
     * Runs a synchronous database query sorted by SearchTime descending, so the newest keyword
     * comes first. The history section is hidden when there are no rows. The adapter null check
     * allows this to run before the adapter is set.
     */
    private void initHistorySearchData() {
        List<NeteaseSearchHistory> searchHistoryList = DatabaseManager.getSession().getNeteaseSearchHistoryDao()
                .queryBuilder()
                .orderDesc(NeteaseSearchHistoryDao.Properties.SearchTime).list();
        if (!searchHistoryList.isEmpty()) {
            mBinding.searchHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.searchHistoryLayout.setVisibility(View.GONE);
        }
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.setList(searchHistoryList);
        }
    }

    // 设置热门搜索词数据
    private void setSearchHotRecordData(List<SearchHotRecord> searchHotRecordList) {
        // Null or empty results return early and leave any earlier hot-word list in place.
        if (searchHotRecordList == null || searchHotRecordList.isEmpty()) {
            return;
        }
        // The result and suggestion panels are hidden only when nothing has been typed, so a slow
        // response does not hide results or suggestions the user is already looking at.
        if (TextUtils.isEmpty(searchKeyword)) {
            mBinding.searchResultLayout.setVisibility(View.GONE);
            mBinding.searchTipsLayout.setVisibility(View.GONE);
        }
        hotWordsAdapter.setList(searchHotRecordList);
    }

    // 处理搜索建议词
    private void setHotSearchSuggestWordsData(SearchSuggestResult suggestResult) {
        if (suggestResult == null) {
            return;
        }
        // Builds the list with suggests first and recs after them. When suggests is non-empty,
        // recs are appended to the list object that getSuggests returned.
        List<SearchSuggestKeyword> searchKeyword = new ArrayList<>();
        List<SearchSuggestKeyword> suggests = suggestResult.getSuggests();
        List<SearchSuggestKeyword> recs = suggestResult.getRecs();
        if (suggests != null && !suggests.isEmpty()) {
            searchKeyword = suggests;
        }
        if (recs != null && !recs.isEmpty()) {
            searchKeyword.addAll(recs);
        }
        // An empty merged result leaves the previous suggestions on screen instead of clearing
        // them.
        if (!searchKeyword.isEmpty()) {
            suggestWordsAdapter.setList(searchKeyword);
        }
    }

    /**
     * The progress bar is tied to the request lifecycle: shown in onStart and hidden in
     * onCompleted. onNext passes the data on only when the wrapper is non-null.
     */
    public void queryHotSearchWords() {
        NeteaseCloudApiCallback<ApiResult<List<SearchHotRecord>>> callBack = new NeteaseCloudApiCallback<ApiResult<List<SearchHotRecord>>>() {
            @Override
            public void onNext(ApiResult<List<SearchHotRecord>> listApiResult) {
                if (listApiResult != null) {
                    setSearchHotRecordData(listApiResult.getData());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        // Passes the value 20 to the search API's hot-word query alongside the callback.
        NeteaseApi.getInstance(requireContext()).getSearchApiModel().queryHotSearchWords(callBack, 20);
    }

    /**
     * Sends the keyword to the suggestion endpoint. A non-null response goes to
     * setHotSearchSuggestWordsData, and errors get only the base callback's handling.
     */
    public void querySearchTipsWords(String key) {
        NeteaseCloudApiCallback<ApiResult<SearchSuggestResult>> callBack = new NeteaseCloudApiCallback<ApiResult<SearchSuggestResult>>() {
            @Override
            public void onNext(ApiResult<SearchSuggestResult> searchSuggestResultApiResult) {
                if (searchSuggestResultApiResult != null) {
                    setHotSearchSuggestWordsData(searchSuggestResultApiResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(requireContext()).getSearchApiModel().queryHotSearchSuggest(callBack, key);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 控制显示清除按钮的逻辑
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Trimming means input made only of spaces counts as empty. Typing "  a " gives
        // searchKeyword "a".
        searchKeyword = editable.toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            mBinding.clear.setVisibility(View.GONE);
        } else {
            mBinding.clear.setVisibility(View.VISIBLE);
        }

        // Non-empty text shows only the suggestion panel. Empty text hides suggestions but does
        // not reopen the main panel; the clear button does that itself.
        if (!TextUtils.isEmpty(searchKeyword)) {
            mBinding.searchTipsLayout.setVisibility(View.VISIBLE);
            mBinding.searchMainLayout.setVisibility(View.GONE);
            mBinding.searchResultLayout.setVisibility(View.GONE);
            // The runnable reads searchKeyword when it runs, not when it was posted. Each edit
            // schedules its own query, so three quick keystrokes send three queries, each using
            // whatever text is current at that moment.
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

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            // The back button calls remove() on this fragment.
            this.remove();
        } else if (id == R.id.search) {
            if (!TextUtils.isEmpty(searchKeyword)) {
                searchContentByKeyWord(searchKeyword);
            }
        } else if (id == R.id.clear) {
            // Setting empty text fires afterTextChanged, which hides the clear button and the
            // suggestion panel. The lines after it also bring back the main panel and the
            // keyboard.
            mBinding.searchContent.setText("");
            mBinding.clear.setVisibility(View.GONE);
            mBinding.searchContent.requestFocus();
            mBinding.searchResultLayout.setVisibility(View.GONE);
            mBinding.searchMainLayout.setVisibility(View.VISIBLE);
            mBinding.searchTipsLayout.setVisibility(View.GONE);
            // Posted so the keyboard request runs after the field has taken focus.
            mBinding.searchContent.post(() -> {
                InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBinding.searchContent, InputMethodManager.SHOW_IMPLICIT);
            });
        } else if (id == R.id.deleteHistory) {
            // History is deleted only after the dialog is confirmed. The confirm handler removes
            // every row and hides the section. The adapter keeps its old items until
            // initHistorySearchData runs again.
            NeteaseConfirmDialog confirmDialog = new NeteaseConfirmDialog(requireContext(), getString(R.string.netease_delete_history_tips), new NeteaseConfirmDialog.onDialogClickListener() {
                @Override
                public void onConfirm(View view) {
                    DatabaseManager.getSession().getNeteaseSearchHistoryDao().deleteAll();
                    mBinding.searchHistoryLayout.setVisibility(View.GONE);
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action is consumed (returns true) and hides the keyboard even when the
        // keyword is empty. Any other action returns false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchKeyword)) {
                searchContentByKeyWord(searchKeyword);
            }
            Utils.hideKeyboard(mBinding.searchContent);
            return true;
        }
        return false;
    }
}
