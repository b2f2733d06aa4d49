/*
 * Runs a search screen with a keyword field, a horizontal list of past keywords, and tabs over up
 * to four BoxListFragment pages for tracks, albums, playlists and artists. Every search goes
 * through searchText, which hands the field's text to the selected tab's fragment and saves it to
 * history. The IME search key, the search button, a history tag and a tab selection all trigger
 * it. Focus on the field switches between the history panel and the results, and the search button
 * acts as cancel while the field is empty.
 */
package com.selnolia.kkbox.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.adapter.BoxSearchTagAdapter;
import com.selnolia.kkbox.adapter.BoxTabPageAdapter;
import com.selnolia.kkbox.adapter.BoxTabViewHolder;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.base.KKBoxBaseActivity;
import com.selnolia.kkbox.databinding.ActivityBoxSearchBinding;
import com.selnolia.kkbox.dialog.KKBoxQuestionDialog;
import com.selnolia.kkbox.dialog.OnDialogClickListener;
import com.selnolia.kkbox.fragment.BoxListFragment;
import com.selnolia.kkboxapi.config.KKBoxConfig;
import com.selnolia.kkboxapi.config.KKBoxDataContract;
import com.selnolia.kkboxapi.util.AreaCodeUtil;

import java.util.Arrays;
import java.util.List;

public class KKBoxSearchActivity extends KKBoxBaseActivity implements View.OnClickListener {
    private ActivityBoxSearchBinding mBinding;
    private BoxSearchTagAdapter historyAdapter;
    private BoxTabPageAdapter tabPageAdapter;
    /**
     * Index of the tab whose fragment receives searches; it is updated on tab selection or through
     * the public setSelectedPos.
     */
    private int selectedPos = 0;
    /**
     * True while the field is empty, so the search button closes the screen instead of searching.
     */
    private boolean isCancel = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBoxSearchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        mBinding.tvSearch.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivClear.setOnClickListener(this);
        mBinding.ivDelete.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.recyclerHistory.setLayoutManager(manager);
        historyAdapter = new BoxSearchTagAdapter(this);
        mBinding.recyclerHistory.setAdapter(historyAdapter);
        // Tapping a past keyword puts it in the field and runs it on the current tab.
        historyAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<String>() {
            @Override
            public void itemClick(String s, int position) {
                mBinding.etSearch.setText(s);
                searchText();
            }
        });
        getHistoryWord();

        tabPageAdapter = new BoxTabPageAdapter(this);
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.box_search_titles));
        // Title indices 0 to 3 each map to one search kind in addFragment; any other index adds no
        // page.
        for (int i = 0; i < strings.size(); i++){
            addFragment(i,strings.get(i));
        }
        // Chinese locales get fixed-width tabs with no text padding, and other locales get
        // scrolling tabs with sw_15dp padding on each side.
        mBinding.tabLayout.setTabMode(AreaCodeUtil.isChinese(this) ? TabLayout.MODE_FIXED:TabLayout.MODE_SCROLLABLE);
        mBinding.tabLayout.setTabRippleColor(null);
        mBinding.viewPager.setPageTransformer(null);
        // Swiping is off, so pages change only through tabs, and the offscreen limit equals the
        // page count, keeping every created page alive.
        mBinding.viewPager.setUserInputEnabled(false);
        mBinding.viewPager.setOffscreenPageLimit(strings.size());
        mBinding.viewPager.setAdapter(tabPageAdapter);
        // Each tab gets a custom view, and its holder is stored as the tab tag. The selection
        // listener reads that tag to toggle the text's selected state and ignores tabs without
        // one.
        new TabLayoutMediator(
                mBinding.tabLayout,
                mBinding.viewPager,
                false,false,
                (tab, position) -> {
                    View itemView = LayoutInflater.from(this).inflate(R.layout.item_box_main_tab, null);
                    BoxTabViewHolder tabViewHolder = new BoxTabViewHolder(itemView);
                    if (AreaCodeUtil.isChinese(this)){
                        tabViewHolder.text.setPadding(0,0,0,0);
                    }else {
                        int p = (int) getResources().getDimension(R.dimen.sw_15dp);
                        tabViewHolder.text.setPadding(p,0,p,0);
                    }
                    tabViewHolder.text.setText(tabPageAdapter.getPageTitle(position));
                    tabViewHolder.text.setSelected(position == selectedPos);
                    tab.setTag(tabViewHolder);
                    tab.setCustomView(itemView);
                }
        ).attach();
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                BoxTabViewHolder tag = (BoxTabViewHolder) tab.getTag();
                if (tag != null) {
                    // Switching tabs reruns the current keyword on the newly shown page.
                    selectedPos = tab.getPosition();
                    tag.text.setSelected(true);
                    searchText();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                BoxTabViewHolder tag = (BoxTabViewHolder) tab.getTag();
                if (tag != null) {
                    tag.text.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Selects the tab at selectedPos now that the tabs exist.
        setSelectedPos();

        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key hides the keyboard and searches; returning true consumes it,
                // and any other action falls through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    searchText();
                    return true;
                }
                return false;
            }
        });
        mBinding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus reloads history and then shows it over the results; losing focus
                // does the reverse.
                if (hasFocus) getHistoryWord();
                viewShowOrHide(hasFocus);

            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the field rather than the callback text and flips the button between
                // cancel and search.
                if (TextUtils.isEmpty(mBinding.etSearch.getText().toString())) {
                    mBinding.tvSearch.setText(R.string.cancel);
                    isCancel = true;
                } else {
                    mBinding.tvSearch.setText(R.string.box_search);
                    isCancel = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // After 250 ms the field takes focus and the keyboard is requested, which fires the focus
        // listener and shows history.
        mBinding.etSearch.postDelayed(() -> requestFocus(), 250);
    }

    /**
     * Lets other code pick a tab by index; the index is kept even when no tab exists there.
     */
    public void setSelectedPos(int position){
        selectedPos = position;
        setSelectedPos();
    }

    /**
     * Selects the tab at selectedPos if it exists; any exception is printed and ignored.
     */
    private void setSelectedPos(){
        try {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(selectedPos);
            if (tab != null) tab.select();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void addFragment(int position,String title){
        switch (position){
            case 0:
                tabPageAdapter.addFragment(new BoxListFragment(KKBoxDataContract.KKBOX_SEARCH_TRACK), title);
                break;
            case 1:
                tabPageAdapter.addFragment(new BoxListFragment(KKBoxDataContract.KKBOX_SEARCH_ALBUM), title);
                break;
            case 2:
                tabPageAdapter.addFragment(new BoxListFragment(KKBoxDataContract.KKBOX_SEARCH_PLAYLIST), title);
                break;
            case 3:
                tabPageAdapter.addFragment(new BoxListFragment(KKBoxDataContract.KKBOX_SEARCH_ARTIST), title);
                break;
        }
    }

    /**
     * Results become invisible while the field has focus. History toggles only between VISIBLE and
     * INVISIBLE, so once deleteHistory sets it GONE, this method leaves it hidden.
     */
    private void viewShowOrHide(boolean hasFocus) {
        if (hasFocus) {
            mBinding.contentLayout.setVisibility(View.INVISIBLE);
            if (mBinding.historyLayout.getVisibility() == View.INVISIBLE) {
                mBinding.historyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            if (mBinding.historyLayout.getVisibility() == View.VISIBLE) {
                mBinding.historyLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * An empty history leaves the list and the panel as they are.
     */
    private void getHistoryWord() {
        List<String> words = KKBoxConfig.getSearchText(this);
        if (words.size() != 0) {
            historyAdapter.setList(words);
            mBinding.historyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_search){
            // Cancel closes the screen and anything else searches; the keyboard is hidden either
            // way.
            if (isCancel) finish();
            else searchText();
            hideImm();
        }else if (id == R.id.iv_back){
            finish();
        }else if (id == R.id.iv_clear){
            // Clearing the text also turns the button back to cancel through the text watcher.
            mBinding.etSearch.setText("");
            requestFocus();
        }else if (id == R.id.iv_delete){
            showDeleteHistoryDialog();
        }
    }

    private void showDeleteHistoryDialog(){
        new KKBoxQuestionDialog(this)
                .setTitleRes(R.string.tip)
                .setContentRes(R.string.box_delete_search_history_tip)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean okClick, int inputValue) {
                        if (okClick) deleteHistory();
                    }
                }).show();
    }

    private void deleteHistory(){
        KKBoxConfig.deleteSearchText(this);
        // GONE rather than INVISIBLE keeps viewShowOrHide from showing the emptied panel again
        // until getHistoryWord finds words.
        mBinding.historyLayout.setVisibility(View.GONE);
    }

    private void requestFocus() {
        mBinding.etSearch.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        inputManager.showSoftInput(mBinding.etSearch, 1);
    }

    private void hideImm() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Empty text hides the tabs and pages. Otherwise the keyword goes to the selected page's
     * fragment, and clearing focus then hides history through the focus listener. The keyword is
     * saved only when that fragment is a BoxListFragment.
     */
    private void searchText(){
        String keyword = mBinding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyword)){
            mBinding.tabLayout.setVisibility(View.GONE);
            mBinding.viewPager.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tabLayout.setVisibility(View.VISIBLE);
            mBinding.viewPager.setVisibility(View.VISIBLE);
            Fragment fragment = tabPageAdapter.getFragment(selectedPos);
            if (fragment != null && fragment instanceof BoxListFragment){
                ((BoxListFragment)fragment).setSearchText(keyword);
                mBinding.etSearch.clearFocus();
                KKBoxConfig.saveSearchText(this,keyword);
            }
        }
    }
}
