/*
 * Provides a search screen: a keyword typed into the box is saved to the local history table and
 * sent to the Tunein API, and each returned result section becomes a page in a ViewPager2 with a
 * matching tab. The text watcher keeps searchKeyword in step with the box. The search button, the
 * keyboard's search action, history taps and the launch argument all end in
 * searchContentByKeyWord, which saves the keyword, reloads the history list and starts the
 * request. The subscriber's callbacks switch among the progress bar, history, results and
 * no-result views, and the stored subscriber is unsubscribed in onDestroyView.
 */
package com.zalnorel.tunein.pad.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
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
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.mylibrary.bean.TuneinSearchHistory;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.tunein.R;
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter;
import com.zalnorel.tunein.adapter.TuneinSearchHistoryAdapter;
import com.zalnorel.tunein.databinding.TuneinFragmentSearchBinding;
import com.zalnorel.tunein.dialog.TuneinConfirmDialog;
import com.zalnorel.tunein.fragment.TuneinSearchResultFragment;
import com.zalnorel.tunein.pad.base.TuneinBaseFragment;
import com.zalnorel.tunein.util.SearchUtils;
import com.zalnorel.tunein.util.TuneinUtils;
import com.zalnorel.tunein.view.AutoFlowLayoutManager;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.vo.SearchVo;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnolia.control.phone.database.TuneinSearchHistoryDao;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

import rx.Subscriber;

public class TuneinSearchFragment extends TuneinBaseFragment<TuneinFragmentSearchBinding> implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {

    /**
     * Argument key; a non-empty value is put into the box and searched as soon as initView runs.
     */
    public static final String KEY_SEARCH_CONTENT = "searchContent";
    private ViewPager2 mViewPager;
    private TabLayout searchResultTab;
    private TuneinSearchHistoryAdapter searchHistoryAdapter;
    private FragmentViewPagerAdapter searchPageAdapter;
    /**
     * Sections from the latest non-empty result; getTabView reads tab titles from it by index, so
     * it must match the pages handed to the adapter.
     */
    private List<ItemDTO> itemDTOList = new ArrayList<>();
    /**
     * Trimmed box text, rewritten by afterTextChanged on every edit; the search button and the
     * keyboard action read this field rather than the box.
     */
    private String searchKeyword;
    private TuneinFragmentSearchBinding mBinding;
    /**
     * Kept so the next search can detach the old mediator before linking the tabs to a new
     * adapter.
     */
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Kept so the previous listener is removed before a new one is added; without that each search
     * would stack another listener on the same TabLayout.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Subscriber of the latest request, held so onDestroyView can stop its callbacks from touching
     * the binding after the view is gone.
     */
    private Subscriber<SearchVo> searchSubscriber;

    @Override
    public void initView() {
        mBinding = getBinding();
        mBinding.back.setOnClickListener(this);
        mBinding.clear.setOnClickListener(this);
        mBinding.search.setOnClickListener(this);
        mBinding.searchContent.addTextChangedListener(this);
        mBinding.deleteHistory.setOnClickListener(this);
        mBinding.searchContent.setOnEditorActionListener(this);
        mBinding.searchContent.requestFocus();
        // Posting defers the keyboard request until the focused box is attached and laid out in
        // its window.
        mBinding.searchContent.post(() -> {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mBinding.searchContent, InputMethodManager.SHOW_IMPLICIT);
        });

        mViewPager = mBinding.viewPager;
        searchResultTab = mBinding.searchResultTabs;

        // Swiping is off, so pages change only through the tab selection listener set up in
        // setSearchTuneinContent.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        searchHistoryAdapter = new TuneinSearchHistoryAdapter(requireContext());
        AutoFlowLayoutManager autoFlowLayoutManager = new AutoFlowLayoutManager();
        mBinding.historyList.setLayoutManager(autoFlowLayoutManager);
        mBinding.historyList.setAdapter(searchHistoryAdapter);
        // setText below fires afterTextChanged, which overwrites searchKeyword with the trimmed
        // text; the empty check and the search therefore use the trimmed value.
        searchHistoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TuneinSearchHistory>() {
            @Override
            public void onItemClick(View view, List<TuneinSearchHistory> list, int position) {
                searchKeyword = list.get(position).getKeyword();
                mBinding.searchContent.setText(searchKeyword);
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchContentByKeyWord(searchKeyword);
                }
            }
        });

        // Runs after the adapter is created so the stored history rows reach the list.
        initHistorySearchData();
        mBinding.noResult.setVisibility(View.GONE);

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        String content = arguments.getString(KEY_SEARCH_CONTENT);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The watcher registered earlier fires here and stores the trimmed content in
        // searchKeyword, which is why the next line passes the field and not content.
        mBinding.searchContent.setText(content);
        searchContentByKeyWord(searchKeyword);
    }

    /**
     * Builds a tab's custom view showing the section title. Index 0 starts in the selected colour
     * because the first tab is the selected one after the mediator attaches; later colour changes
     * come from setTabItemSelectedStyle.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.tunein_item_search_menu_tab, null);
        TextView titleTextView = view.findViewById(R.id.tab_item_title);
        titleTextView.setText(itemDTOList.get(position).getTitle());
        if (position == 0) {
            titleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_selected));
        } else {
            titleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_normal));
        }
        return view;
    }


    /**
     * Recolours the title of a tab's custom view; a tab without a custom view is left alone.
     */
    private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.tab_item_title);
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_selected));
        } else {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_normal));
        }
    }

    /**
     * Loads every history row newest first by SearchTime, and shows the history block only when at
     * least one row exists. The adapter check skips the list update if this runs before initView
     * has created it.
     */
    private void initHistorySearchData() {
        List<TuneinSearchHistory> songSearchHistories = DatabaseManager.getSession().getTuneinSearchHistoryDao()
                .queryBuilder()
                .orderDesc(TuneinSearchHistoryDao.Properties.SearchTime)
                .list();
        mBinding.searchHistoryLayout.setVisibility(songSearchHistories.size() > 0 ? View.VISIBLE : View.GONE);
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.setList(songSearchHistories);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            remove();
        } else if (id == R.id.search) {
            // Uses the watched field, so a blank or space-only box does nothing.
            if (!TextUtils.isEmpty(searchKeyword)) {
                searchContentByKeyWord(searchKeyword);
            }
        } else if (id == R.id.clear) {
            // Clearing the text fires afterTextChanged, which brings back the history view and
            // hides results and the no-result view.
            mBinding.searchContent.setText("");
            mBinding.clear.setVisibility(View.GONE);
            mBinding.searchContent.requestFocus();
            mBinding.searchContent.post(() -> {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBinding.searchContent, InputMethodManager.SHOW_IMPLICIT);
            });
        } else if (id == R.id.deleteHistory) {
            // History is wiped only when the user confirms; reloading afterwards hides the
            // now-empty history block.
            TuneinConfirmDialog tuneinConfirmDialog = new TuneinConfirmDialog(requireContext(), getString(R.string.tunein_delete_history_tips), new TuneinConfirmDialog.onDialogClickListener() {
                @Override
                public void onConfirm(View view) {
                    DatabaseManager.getSession().getTuneinSearchHistoryDao().deleteAll();
                    initHistorySearchData();
                }
            });
            tuneinConfirmDialog.show();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Recomputes the trimmed keyword on each edit. Example: "  jazz " gives "jazz" and shows the
     * clear button, while "   " gives "" and returns the screen to the history view.
     */
    @Override
    public void afterTextChanged(Editable s) {
        searchKeyword = s.toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            mBinding.clear.setVisibility(View.GONE);
        } else {
            mBinding.clear.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(searchKeyword)) {
            mBinding.searchHistoryLayout.setVisibility(View.VISIBLE);
            mBinding.searchResultLayout.setVisibility(View.GONE);
            mBinding.noResult.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: the keyword is saved before the history reload so it shows in the list, and
     * the history block this reload may reveal is hidden again by the subscriber's onStart.
     */
    private void searchContentByKeyWord(String searchKeyword) {
        mBinding.searchContent.clearFocus();
        SearchUtils.saveTuneinSearchHistory(searchKeyword);
        initHistorySearchData();
        searchTuneinContent(searchKeyword);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action is always consumed and the keyboard hidden, even with an empty
        // keyword; other actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchKeyword)) {
                searchContentByKeyWord(searchKeyword);
            }
            TuneinUtils.hideKeyboard(mBinding.searchContent);
            return true;
        }
        return false;
    }

    /**
     * Null or empty items show only the no-result view. Otherwise one result fragment per section
     * is built into a new adapter, the tabs are relinked, custom tab views are installed, and the
     * selection listener is replaced.
     */
    private void setSearchTuneinContent(SearchVo searchVo) {
        List<ItemDTO> items = searchVo.getItems();
        if (items == null || items.isEmpty()) {
            mBinding.searchResultLayout.setVisibility(View.GONE);
            mBinding.noResult.setVisibility(View.VISIBLE);
            mBinding.searchHistoryLayout.setVisibility(View.GONE);
            return;
        }
        this.itemDTOList = items;
        mBinding.searchResultLayout.setVisibility(View.VISIBLE);
        mBinding.noResult.setVisibility(View.GONE);
        mBinding.searchHistoryLayout.setVisibility(View.GONE);
        List<Fragment> fragmentList = new ArrayList<>();
        for (ItemDTO itemDTO : itemDTOList) {
            TuneinSearchResultFragment tuneinSearchResultFragment = TuneinSearchResultFragment.newInstance(itemDTO);
            tuneinSearchResultFragment.setFragmentManager(getFm());
            fragmentList.add(tuneinSearchResultFragment);
        }
        searchPageAdapter = new FragmentViewPagerAdapter(requireActivity(), fragmentList);
        mViewPager.setOffscreenPageLimit(1);
        // Page state isn't saved, since the whole page set is rebuilt on every search.
        mViewPager.setSaveEnabled(false);
        mViewPager.setAdapter(searchPageAdapter);
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        // The strategy leaves tabs untouched; attach creates one tab per page at once, and the
        // loop after it fills in the custom views.
        tabLayoutMediator = new TabLayoutMediator(searchResultTab, mViewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    }
                }
        );
        tabLayoutMediator.attach();
        // Long press and the tooltip, which needs API 26, are turned off on each tab before its
        // custom view is set.
        for (int i = 0; i < searchResultTab.getTabCount(); i++) {
            TabLayout.Tab customerTab = searchResultTab.getTabAt(i);
            if (customerTab != null) {
                customerTab.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    customerTab.view.setTooltipText(null);
                }
                customerTab.setCustomView(getTabView(i));
            }
        }
        if (tabSelectedListener != null) {
            searchResultTab.removeOnTabSelectedListener(tabSelectedListener);
        }
        // Selecting a tab jumps to its page without animation and recolours the old and new titles
        // through the two callbacks.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
        };
        searchResultTab.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Starts the API request with a new subscriber stored in searchSubscriber. onStart shows the
     * progress bar and hides history and no-result, an error shows the no-result view, and a null
     * response changes nothing apart from progress handling.
     */
    private void searchTuneinContent(String searchKeyWord) {
        searchSubscriber = new Subscriber<SearchVo>() {
            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mBinding.searchHistoryLayout.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.searchResultLayout.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(SearchVo searchVo) {
                if (searchVo != null) {
                    setSearchTuneinContent(searchVo);
                }
            }
        };
        TuneinApi.getInstance(requireContext()).searchTuneinResultInfo(searchSubscriber, searchKeyWord);
    }

    /**
     * Unsubscribes before the view is torn down so late results don't reach a dead binding; only
     * the latest request's subscriber is held.
     */
    @Override
    public void onDestroyView() {
        if (searchSubscriber != null) {
            searchSubscriber.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Inflates without attaching to the container, leaving that to the fragment framework.
     */
    @Override
    public TuneinFragmentSearchBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return TuneinFragmentSearchBinding.inflate(inflater, container, false);
    }
}
