/*
 * Drives a search screen made of an input box, a help area of history tags, server hot words and
 * live suggestions, and a tabbed result pager of list fragments. onCreate inflates the binding,
 * then initView wires the adapters, builds the tabs, attaches the input listeners and loads
 * history and hot words. While the user types, the suggestion list and the history/hot sections
 * take turns, and the right-hand button switches between cancel and search. Every way of
 * submitting ends in searchText, which hides the keyboard, gives the keyword to the fragment at
 * selectedPos and saves it to history: the keyboard action, the button, a tag tap or a tab change.
 */
package com.selnolia.sonymusic.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.view.AutoFlowLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.adapter.SonySearchSuggestAdapter;
import com.selnolia.sonymusic.adapter.SonySearchTagAdapter;
import com.selnolia.sonymusic.adapter.TabPageAdapter;
import com.selnolia.sonymusic.adapter.TabViewHolder;
import com.selnolia.sonymusic.base.SonyBaseActivity;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.ActivitySonySearchBinding;
import com.selnolia.sonymusic.dialog.OnDialogClickListener;
import com.selnolia.sonymusic.dialog.SonyQuestionDialog;
import com.selnolia.sonymusic.fragment.SonyListFragment;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyHotWord;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.selnolia.sonymusiclibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SonySearchActivity extends SonyBaseActivity implements View.OnClickListener, SonyBaseRecyclerAdapter.ItemClickListener<String> {

    private ActivitySonySearchBinding binding;

    private TabPageAdapter tabPageAdapter;
    /**
     * Both tag sections use the same adapter type; the item count of each is checked later to
     * decide whether its section may be shown again.
     */
    private SonySearchTagAdapter hotWordAdapter, historyAdapter;
    private SonySearchSuggestAdapter suggestAdapter;
    private SonyListFragment currentFragment;
    /**
     * Index of the tab whose fragment receives the keyword. The tab builder reads it to mark the
     * initially selected tab, searchText reads it to pick the fragment, and only onTabSelected
     * writes it.
     */
    private int selectedPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySonySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);

        //搜索历史
        binding.recyclerHistory.setLayoutManager(new AutoFlowLayoutManager());
        historyAdapter = new SonySearchTagAdapter(this);
        historyAdapter.setItemClickListener(this);
        binding.recyclerHistory.setAdapter(historyAdapter);

        //热门搜索
        binding.recyclerHot.setLayoutManager(new AutoFlowLayoutManager());
        hotWordAdapter = new SonySearchTagAdapter(this);
        hotWordAdapter.setItemClickListener(this);
        binding.recyclerHot.setAdapter(hotWordAdapter);

        //联想词
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerSuggest.setLayoutManager(manager);
        suggestAdapter = new SonySearchSuggestAdapter();
        suggestAdapter.setItemClickListener(this);
        binding.recyclerSuggest.setAdapter(suggestAdapter);

        // Tabs are built before the input listeners, so the fragments already exist when the
        // delayed focus request and the first search happen.
        initTabLayout();
        initEditTextSearch();
        getHistoryWord();
        getSearchHotWord();
    }

    /**
     * Reloads saved keywords into the history tags; an empty stored list leaves the adapter and
     * the section visibility as they were. The section is shown only while the suggestion list is
     * gone, so history never covers suggestions during typing. Runs once at setup and again each
     * time the input gains focus.
     */
    private void getHistoryWord(){
        List<String> historyWords = SPUtil.getSearchText(this);
        if (historyWords.size() != 0) {
            historyAdapter.setList(historyWords);
            if (binding.recyclerSuggest.getVisibility() == View.GONE) {
                binding.historyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches hot words once at setup. convertSuccess reads the raw body and parses it with Gson
     * into the generic wrapper. onSuccess fills the tags only when the body and its list are
     * non-null and the list is non-empty.
     */
    private void getSearchHotWord() {
        SonyApi.getInstance(this).searchHotWord(this, new AbsCallback<SonyBaseBean<SonyHotWord>>() {
            @Override
            public SonyBaseBean<SonyHotWord> convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean<SonyHotWord>> typeToken = new TypeToken<SonyBaseBean<SonyHotWord>>() {};
                String s = response.body().string();
                return new Gson().fromJson(s, typeToken.getType());
            }

            @Override
            public void onSuccess(SonyBaseBean<SonyHotWord> sonyHotWordSonyBaseBean, Call call, Response response) {
                if (sonyHotWordSonyBaseBean != null && sonyHotWordSonyBaseBean.getBody() != null && sonyHotWordSonyBaseBean.getBody().getHotwords() != null) {
                    List<String> hotwords = sonyHotWordSonyBaseBean.getBody().getHotwords();
                    if (hotwords.size() != 0) {
                        // The hot section is revealed only if the input is still empty when the
                        // reply arrives, because typed text gives that space to suggestions. The
                        // tags are filled either way, so that suggestShowOrHide(false) can reveal
                        // them later through getItemCount.
                        if (TextUtils.isEmpty(binding.etSearch.getText())) {
                            binding.hotLayout.setVisibility(View.VISIBLE);
                        }
                        hotWordAdapter.setList(hotwords);
                    }
                }
            }
        });
    }

    /**
     * Requested on every text change that leaves a non-empty keyword. A null suggestion list
     * keeps the previous entries; an empty one clears them.
     */
    private void getSearchSuggest(String search) {
        SonyApi.getInstance(this).searchSuggest(this, search, new AbsCallback<SonyBaseBean<SonyHotWord>>() {
            @Override
            public void onSuccess(SonyBaseBean<SonyHotWord> sonyHotWordSonyBaseBean, Call call, Response response) {
                if (sonyHotWordSonyBaseBean != null && sonyHotWordSonyBaseBean.getBody() != null && sonyHotWordSonyBaseBean.getBody().getSuggests() != null) {
                    suggestAdapter.setList(sonyHotWordSonyBaseBean.getBody().getSuggests());
                }
            }

            @Override
            public SonyBaseBean<SonyHotWord> convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean<SonyHotWord>> typeToken = new TypeToken<SonyBaseBean<SonyHotWord>>() {};
                String s = response.body().string();
                return new Gson().fromJson(s, typeToken.getType());
            }
        });
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        tabPageAdapter = new TabPageAdapter(this);
        // The number of titles comes from the string array, but addFragment builds pages only for
        // indexes 0 to 3.
        List<String> asList = Arrays.asList(getResources().getStringArray(R.array.sony_search_titles));
        for (int i = 0; i < asList.size(); i++) {
            addFragment(i, asList.get(i));
        }
        binding.tabLayout.setTabRippleColor(null);
        binding.viewPager.setPageTransformer(null);
        // Swiping is off, so pages change only through tab taps, which go through onTabSelected
        // and run the search again.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(tabPageAdapter);
        // autoRefresh and smoothScroll are both false. Each tab gets a custom view, and its holder
        // is stored as the tab tag so that the select listeners can toggle the label and the
        // indicator image without inflating again.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false, (tab, position) -> {
            View view = LayoutInflater.from(this).inflate(R.layout.item_sony_main_tab, null);
            TabViewHolder holder = new TabViewHolder(view);
            holder.lLayout.setGravity(Gravity.CENTER);
            holder.text.setText(tabPageAdapter.getPageTitle(position));
            holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            holder.text.setTextColor(Color.WHITE);
            holder.text.setSelected(position == selectedPos);
            holder.image.setVisibility(position != selectedPos ? View.GONE : View.VISIBLE);
            tab.setTag(holder);
            tab.setCustomView(view);
        }).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a holder tag are ignored. Otherwise the new index is stored before
                // showFragment, so that searchText targets the fragment just chosen.
                TabViewHolder holder = (TabViewHolder) tab.getTag();
                if (holder != null) {
                    selectedPos = tab.getPosition();
                    holder.text.setSelected(true);
                    holder.image.setVisibility(View.VISIBLE);
                    showFragment(selectedPos);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabViewHolder holder = (TabViewHolder) tab.getTag();
                if (holder != null) {
                    holder.text.setSelected(false);
                    holder.image.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        try {
            // Selects the tab at selectedPos, which starts at 0; any exception is only printed.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(selectedPos);
            if (tab != null) {
                tab.select();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while the input is empty, and decides whether the search button closes the screen or
     * runs the search. onTextChanged keeps it in step with the button label.
     */
    private boolean isCancel = true;

    private void initEditTextSearch() {
        // Gaining focus reloads history, because a search may have added a keyword, and brings in
        // the help area. Losing focus, as happens through clearFocus in searchText, brings the
        // results back.
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    getHistoryWord();
                }
                viewShowOrHide(hasFocus);
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText();
                    return true;
                }
                return false;
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "a" into an empty box switches the button to search, shows
                // suggestions and requests suggestions for "a". Deleting it again switches back to
                // cancel, hides the suggestions and shows history and hot words again if they have
                // items.
                String keyword = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    binding.tvSearch.setText(R.string.sony_cancel);
                    isCancel = true;
                    suggestShowOrHide(false);
                } else {
                    binding.tvSearch.setText(R.string.sony_search);
                    isCancel = false;
                    suggestShowOrHide(true);
                    getSearchSuggest(keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Focusing here also fires the focus listener, which reloads history and shows the help
        // area.
        binding.etSearch.postDelayed(() -> requestFocus(), 250);
    }

    /**
     * Maps tab index to search type: 0 album, 1 track, 2 playlist, 3 artist. Any other index adds
     * nothing.
     */
    private void addFragment(int position, String title) {
        switch (position) {
            case 0:
                tabPageAdapter.addFragment(new SonyListFragment(SonyContract.SONY_SEARCH_ALBUM), title);
                break;
            case 1:
                tabPageAdapter.addFragment(new SonyListFragment(SonyContract.SONY_SEARCH_TRACK), title);
                break;
            case 2:
                tabPageAdapter.addFragment(new SonyListFragment(SonyContract.SONY_SEARCH_PLAYLIST), title);
                break;
            case 3:
                tabPageAdapter.addFragment(new SonyListFragment(SonyContract.SONY_SEARCH_ARTIST), title);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {
            if (isCancel) {
                finish();
            } else {
                searchText();
            }
        } else if (id == R.id.iv_delete) {
            showDeleteHistoryDialog();
        } else if (id == R.id.iv_clear) {
            // Emptying the text makes the watcher switch back to cancel mode; focus is then
            // requested again so the user can type at once.
            binding.etSearch.setText("");
            requestFocus();
        }
    }

    private void showDeleteHistoryDialog() {
        new SonyQuestionDialog(this)
                .setTitleRes(R.string.sony_tip)
                .setContentRes(R.string.sony_delete_search_history_tip)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean confirm, String... values) {
                        if (confirm){
                            deleteHistory();
                        }
                    }
                }).show();
    }

    /**
     * Clears the stored keywords and the adapter, so that a later suggestShowOrHide(false) finds
     * zero items and keeps the history section hidden.
     */
    private void deleteHistory(){
        SPUtil.deleteSearchText(this);
        historyAdapter.setList(new ArrayList<>());
        binding.historyLayout.setVisibility(View.GONE);
    }

    /**
     * Shared by the history, hot and suggestion adapters. setText first runs the text watcher,
     * which sends a suggestion request, and then searchText clears focus and searches the tapped
     * word.
     */
    @Override
    public void itemClick(String data, int position) {
        binding.etSearch.setText(data);
        searchText();
    }

    /**
     * The position argument is ignored; the caller has already stored it in selectedPos, which
     * searchText reads.
     */
    private void showFragment(int position) {
        searchText();
    }

    /**
     * Runs the search for the current text in the selected tab. An empty keyword hides the tabs,
     * makes the pager invisible and saves nothing. Otherwise both are shown, and only if the
     * selected page is a SonyListFragment does it receive the keyword and the keyword go into
     * history. Example: "rock" on tab 1 goes to the track fragment and is saved.
     */
    private void searchText() {
        clearFocus();
        String keyword = binding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            binding.tabLayout.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.INVISIBLE);
            return;
        }
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);

        Fragment fragment = tabPageAdapter.getFragment(selectedPos);
        if (fragment == null) {
            return;
        }
        if (fragment instanceof SonyListFragment) {
            SonyListFragment f = (SonyListFragment) fragment;
            f.setSearchText(keyword);
            SPUtil.saveSearchText(this, keyword);
        }
    }

    /**
     * 请求输入焦点
     */
    private void requestFocus() {
        binding.etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 清除输入焦点
     */
    private void clearFocus() {
        binding.etSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * true means typing mode. contentLayout becomes INVISIBLE rather than GONE, so the result area
     * keeps its space.
     */
    private void viewShowOrHide(boolean inputSearch) {
        if (inputSearch) {
            binding.contentLayout.setVisibility(View.INVISIBLE);
            binding.helpLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.helpLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Showing suggestions hides both tag sections. Hiding suggestions brings back only the
     * sections whose adapters hold items, so an empty history or hot list stays hidden.
     */
    private void suggestShowOrHide(boolean isShow){
        if (isShow) {
            binding.recyclerSuggest.setVisibility(View.VISIBLE);
            binding.historyLayout.setVisibility(View.GONE);
            binding.hotLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerSuggest.setVisibility(View.GONE);
            if (historyAdapter != null && historyAdapter.getItemCount() > 0){
                binding.historyLayout.setVisibility(View.VISIBLE);
            }
            if (hotWordAdapter != null && hotWordAdapter.getItemCount() > 0){
                binding.hotLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
