/*
 * Implements a search screen with a text field, a search history list read from the database, and
 * a result area of tabs over a ViewPager2 that holds one fragment per returned item. Typing only
 * updates searchKeyword through afterTextChanged, and an empty field switches back to the history
 * view. The search button, the keyboard search action, a history tap or an intent extra each lead
 * to searchContentByKeyWord. That method saves and reloads history, then calls TuneinApi. A
 * non-empty result goes to setSearchTuneinContent, which replaces itemDTOList and rebuilds the
 * pager adapter, tab mediator, custom tab views and tab listener on every search.
 */
package com.zalnorel.tunein.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.mylibrary.bean.TuneinSearchHistory;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.tunein.R;
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter;
import com.zalnorel.tunein.adapter.TuneinSearchHistoryAdapter;
import com.zalnorel.tunein.base.TuneinBaseAcitivity;
import com.zalnorel.tunein.databinding.TuneinActivitySearchBinding;
import com.zalnorel.tunein.dialog.TuneinConfirmDialog;
import com.zalnorel.tunein.fragment.TuneinSearchResultFragment;
import com.zalnorel.tunein.util.SearchUtils;
import com.zalnorel.tunein.util.TuneinUtils;
import com.zalnorel.tunein.view.AutoFlowLayoutManager;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.vo.SearchVo;
import com.zalnorel.tuneinapi.manager.TuneinActivityManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnolia.control.phone.database.TuneinSearchHistoryDao;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

import rx.Subscriber;

public class TuneinSearchActivity extends TuneinBaseAcitivity implements View.OnClickListener,TextView.OnEditorActionListener, TextWatcher {

    /**
     * Intent extra key holding an initial query; initView runs a search at once when it is
     * present.
     */
    public static final String KEY_SEARCH_CONTENT = "searchContent";

    private TuneinActivitySearchBinding mBinding;
    private TuneinSearchHistoryAdapter searchHistoryAdapter;
    /**
     * Trimmed text of the search field, kept current by afterTextChanged and read by every search
     * trigger.
     */
    private String searchKeyword;
    private ViewPager2 mViewPager;
    private TabLayout searchResultTab;
    private FragmentViewPagerAdapter searchPageAdapter;
    private TabLayoutMediator mediator;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Titles of the current result tabs; getTabView reads it by tab position, so it must be
     * replaced before tabs are built.
     */
    private List<ItemDTO> itemDTOList = new ArrayList<>();

    /**
     * The extra is added only for non-empty content, so an empty or null query opens the screen
     * showing history alone.
     */
    public static void startActivity(Context context, String searchContent) {
        Intent intent = new Intent(context, TuneinSearchActivity.class);
        if(searchContent !=null&& !TextUtils.isEmpty(searchContent)){
            intent.putExtra(KEY_SEARCH_CONTENT, searchContent);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TuneinActivityManager.getInstance().addActivity(this);
        initView();
    }

    @Override
    public void initView() {
        mBinding = TuneinActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.back.setOnClickListener(this);
        mBinding.clear.setOnClickListener(this);
        mBinding.search.setOnClickListener(this);
        mBinding.searchContent.addTextChangedListener(this);
        mBinding.deleteHistory.setOnClickListener(this);
        mBinding.searchContent.setOnEditorActionListener(this);
        mBinding.searchContent.requestFocus();
        // Posting the keyboard request delays it until the view is attached and has taken focus;
        // called directly here the request could run too early.
        mBinding.searchContent.post(() -> {
            // 请求软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mBinding.searchContent, InputMethodManager.SHOW_IMPLICIT);
        });

        mViewPager = mBinding.viewPager;
        searchResultTab = mBinding.searchResultTabs;
        //禁止ViewPager滑动
        mViewPager.setUserInputEnabled(false);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        searchHistoryAdapter = new TuneinSearchHistoryAdapter(this);
        mBinding.historyList.setLayoutManager(new AutoFlowLayoutManager());
        mBinding.historyList.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TuneinSearchHistory>() {
            @Override
            public void onItemClick(View v, List<TuneinSearchHistory> mData, int mPosition) {
                // setText below fires afterTextChanged, which overwrites searchKeyword with the
                // trimmed text before the emptiness check.
                searchKeyword = mData.get(mPosition).getKeyword();
                mBinding.searchContent.setText(searchKeyword);
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchContentByKeyWord(searchKeyword);
                }
            }
        });
        // Loads history before the intent is read, so an incoming query is saved on top of an
        // already shown list.
        initHistorySearchData();
        mBinding.noResult.setVisibility(View.GONE);
        Intent searchIntent = getIntent();
        String searchContent = searchIntent.getStringExtra(KEY_SEARCH_CONTENT);
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        // setText fires afterTextChanged synchronously, which sets searchKeyword to the trimmed
        // extra; that is why the next line can pass the field instead of searchContent.
        mBinding.searchContent.setText(searchContent);
        searchContentByKeyWord(searchKeyword);
    }

    /**
     * Builds a tab's custom view from itemDTOList at the given position. Position 0 is coloured as
     * selected because the first tab starts selected and the selection listener is only registered
     * after these views are set.
     */
    private View getTabView(int position) {
        // 加载自定义的layout
        View customeView = LayoutInflater.from(this).inflate(R.layout.tunein_item_search_menu_tab, null);
        TextView itemTitle = customeView.findViewById(R.id.tab_item_title);
        itemTitle.setText(itemDTOList.get(position).getTitle());
        if (position == 0) {
            itemTitle.setTextColor(ContextCompat.getColor(this, R.color.tunein_tab_text_selected));
        } else {
            itemTitle.setTextColor(ContextCompat.getColor(this, R.color.tunein_tab_text_normal));
        }
        return customeView;
    }

    /**
     * Recolours a tab title on selection changes; tabs without a custom view are left as they are.
     */
    private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView itemTitle = customView.findViewById(R.id.tab_item_title);
        if (isSelected) {
            itemTitle.setTextColor(ContextCompat.getColor(this, R.color.tunein_tab_text_selected));
        } else {
            itemTitle.setTextColor(ContextCompat.getColor(this, R.color.tunein_tab_text_normal));
        }
    }


    private void initHistorySearchData() {
        // Newest searches first, because rows are ordered by SearchTime descending.
        List<TuneinSearchHistory> list = DatabaseManager.getSession().getTuneinSearchHistoryDao().queryBuilder().orderDesc(TuneinSearchHistoryDao.Properties.SearchTime).list();
        mBinding.searchHistoryLayout.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.setList(list);
        }
    }

    @Override
    public void onClick(View v) {
        // The search button reads searchKeyword rather than the field, so whitespace-only input,
        // trimmed to empty, is ignored.
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.search) {
            if (!TextUtils.isEmpty(searchKeyword)) {
                searchContentByKeyWord(searchKeyword);
            }
        } else if (v.getId() == R.id.clear) {
            // Clearing the text fires afterTextChanged, which also shows history and hides results
            // and the no-result view.
            mBinding.searchContent.setText("");
            mBinding.clear.setVisibility(View.GONE);
            mBinding.searchContent.requestFocus();
            mBinding.searchContent.post(() -> {
                // 请求软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBinding.searchContent, InputMethodManager.SHOW_IMPLICIT);
            });
        } else if (v.getId() == R.id.deleteHistory) {
            // Deletion happens only in onConfirm; reloading afterwards finds no rows and hides the
            // history layout.
            TuneinConfirmDialog tuneinConfirmDialog = new TuneinConfirmDialog(TuneinSearchActivity.this, getString(R.string.tunein_delete_history_tips), new TuneinConfirmDialog.onDialogClickListener() {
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

    @Override
    public void afterTextChanged(Editable s) {
        // 获取输入框中的内容
        searchKeyword = s.toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            mBinding.clear.setVisibility(View.GONE);
        } else {
            mBinding.clear.setVisibility(View.VISIBLE);
        }
        // Only an empty field resets the view; non-empty text leaves the current results on screen
        // until a search is triggered.
        if (TextUtils.isEmpty(searchKeyword)) {
            mBinding.searchHistoryLayout.setVisibility(View.VISIBLE);
            mBinding.searchResultLayout.setVisibility(View.GONE);
            mBinding.noResult.setVisibility(View.GONE);
        }
    }

    /**
     * Clears focus, saves the keyword through SearchUtils and reloads history so it shows the new
     * entry, then starts the network request.
     */
    private void searchContentByKeyWord(String keyword) {
        mBinding.searchContent.clearFocus();
        SearchUtils.saveTuneinSearchHistory(keyword);
        initHistorySearchData();
        searchTuneinContent(keyword);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action is consumed; returning false for other actions leaves them to the
        // default handling. The keyboard is hidden even when the keyword is empty.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchKeyword)) {
                searchContentByKeyWord(searchKeyword);
            }
            TuneinUtils.hideKeyboard(mBinding.searchContent);
            return true;
        }
        return false;
    }


    /**
     * A null or empty item list shows the no-result view and leaves itemDTOList and the old pager
     * untouched. Otherwise each item becomes one fragment in a new adapter. For example, 3 items
     * give 3 fragments, 3 tabs at indexes 0 to 2, and titles from itemDTOList.get(0..2).
     */
    private void setSearchTuneinContent(SearchVo searchVo) {
        List<ItemDTO> items = searchVo.getItems();
        if (items == null || items.isEmpty()) {
            mBinding.searchResultLayout.setVisibility(View.GONE);
            mBinding.noResult.setVisibility(View.VISIBLE);
            mBinding.searchHistoryLayout.setVisibility(View.GONE);
            return;
        }
        itemDTOList = items;
        mBinding.searchResultLayout.setVisibility(View.VISIBLE);
        mBinding.noResult.setVisibility(View.GONE);
        mBinding.searchHistoryLayout.setVisibility(View.GONE);

        List<Fragment> fragmentList = new ArrayList<>();
        for (ItemDTO item : itemDTOList) {
            TuneinSearchResultFragment searchResultFragment = TuneinSearchResultFragment.newInstance(item);
            fragmentList.add(searchResultFragment);
        }
        searchPageAdapter = new FragmentViewPagerAdapter(this, fragmentList);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setSaveEnabled(false);
        mViewPager.setAdapter(searchPageAdapter);
        //tab
        if (mediator != null) {
            mediator.detach();
        }
        // The strategy sets nothing because tab titles come from the custom views set in the loop
        // below.
        mediator = new TabLayoutMediator(searchResultTab, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
            }
        });
        mediator.attach();
        // Runs after attach, because attach is what creates one tab per adapter page.
        for (int i = 0; i < searchResultTab.getTabCount(); i++) {
            TabLayout.Tab tab = searchResultTab.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
                tab.setCustomView(getTabView(i));
            }
        }
        // Removing the previous listener keeps repeated searches from stacking handlers on the
        // same TabLayout.
        if (tabSelectedListener != null) {
            searchResultTab.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches pages without animation, since swiping is disabled and tabs are the
                // only navigation.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                setTabItemSelectedStyle(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabItemSelectedStyle(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        searchResultTab.addOnTabSelectedListener(tabSelectedListener);

    }


    /**
     * 搜索电台内容
     */
    private void searchTuneinContent(String keyword) {
        // onStart shows the progress bar and hides history and the no-result view. onError and
        // onCompleted hide the progress bar, and a null result in onNext is ignored.
        TuneinApi.getInstance(this).searchTuneinResultInfo(new Subscriber<SearchVo>() {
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
            public void onError(Throwable throwable) {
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
        }, keyword);
    }

}
