/*
 * Shows the main music screen. On create it requests a device token; when a token arrives it saves
 * it, fetches the user profile to store a territory, and then builds the tab pager. When a token
 * reply has no data, a not-logged-in tip with a refresh button replaces the tabs, and refresh runs
 * the whole chain again. Tab styling depends on selectedPos: the mediator reads it when it builds
 * each tab view, and the selection listener updates it later. The selected tab is bold at 16sp and
 * the others are normal at 14sp.
 */
package com.selnolia.kkbox.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.adapter.BoxTabPageAdapter;
import com.selnolia.kkbox.adapter.BoxTabViewHolder;
import com.selnolia.kkbox.base.KKBoxBaseActivity;
import com.selnolia.kkbox.databinding.ActivityBoxMainBinding;
import com.selnolia.kkbox.fragment.BoxChildChartsFragment;
import com.selnolia.kkbox.fragment.BoxChildFeaturedFragment;
import com.selnolia.kkbox.fragment.BoxChildGenreFragment;
import com.selnolia.kkbox.fragment.BoxChildMyFragment;
import com.selnolia.kkbox.fragment.BoxChildRadioFragment;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxDeviceToken;
import com.selnolia.kkboxapi.bean.BoxUser;
import com.selnolia.kkboxapi.config.KKBoxConfig;
import com.selnolia.kkboxapi.util.AreaCodeUtil;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * KKBox主界面
 *
 */
public class KKBoxMainActivity extends KKBoxBaseActivity implements View.OnClickListener {
    private ActivityBoxMainBinding mBinding;
    private BoxTabPageAdapter tabPageAdapter;
    /**
     * Index of the tab to style and select. It can be set through setSelectedPos(int) before any
     * tabs exist, and initView() applies it once the tabs are built.
     */
    private int selectedPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KKBoxDeviceApi.setApiNull();
        mBinding = ActivityBoxMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.searchLayout.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivRefresh.setOnClickListener(this);

        getUserInfo();
    }

    /**
     * Passes false to getBoxToken. A body with non-null data shows the content, saves the token
     * and continues to getNewTerritory(); a null body or null data shows the not-logged-in state.
     * On a network failure only the spinner is hidden, so the current visibility stays as it is.
     */
    private void getUserInfo() {
        mBinding.pbLoad.setVisibility(View.VISIBLE);
        // On Android, Retrofit runs these callbacks on the main thread, so the views are changed
        // directly.
        KKBoxDeviceApi.getInstance(this).getBoxToken(false).enqueue(new Callback<BoxDeviceToken>() {
            @Override
            public void onResponse(Call<BoxDeviceToken> call, Response<BoxDeviceToken> response) {
                BoxDeviceToken token = response.body();
                if (token != null && token.getData() != null) {
                    isShowNoLogin(false);
                    // The token is saved before getNewTerritory() starts the profile request.
                    KKBoxConfig.saveLoginToken(KKBoxMainActivity.this, token.getData());  //保存Token
                    getNewTerritory();
                } else {
                    isShowNoLogin(true);
                }

                mBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BoxDeviceToken> call, Throwable t) {
                mBinding.pbLoad.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stores a territory derived from the profile URL. initView() runs whether the request returns
     * a body, returns no body or fails, so the tabs always get built once a token has been
     * obtained.
     */
    public void getNewTerritory() {
        KKBoxDataApi.getInstance(this).getMe().enqueue(new Callback<BoxUser>() {
            @Override
            public void onResponse(Call<BoxUser> call, Response<BoxUser> response) {
                BoxUser user = response.body();
                if (user != null) {
                    String[] urlParts = user.getUrl().split("/");
                    if (urlParts.length > 3) {
                        String areaName = AreaCodeUtil.getAreaName(urlParts[3]);
                        KKBoxConfig.saveKKBoxTerritory(KKBoxMainActivity.this, areaName);
                    }
                }

                initView();
            }

            @Override
            public void onFailure(Call<BoxUser> call, Throwable t) {
                initView();
            }
        });
    }

    /**
     * Each call builds a fresh adapter and mediator. The titles come from box_found_titles, and
     * addFragment() only creates fragments for positions 0 to 4.
     */
    private void initView() {
        tabPageAdapter = new BoxTabPageAdapter(this);
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.box_found_titles));
        for (int i = 0; i < titles.size(); i++) {
            addFragment(i, titles.get(i));
        }

        // Chinese locales use fixed-width tabs with no text padding. Other locales scroll, with
        // sw_15dp side padding added in the mediator below.
        mBinding.tabLayout.setTabMode(AreaCodeUtil.isChinese(this) ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        mBinding.tabLayout.setTabRippleColor(null);
        mBinding.viewPager.setPageTransformer(null);
        // Swiping is off, so pages change only through tab selection.
        mBinding.viewPager.setUserInputEnabled(false);
        // The offscreen limit equals the title count, so every page stays alive once it has been
        // created.
        mBinding.viewPager.setOffscreenPageLimit(titles.size());
        mBinding.viewPager.setAdapter(tabPageAdapter);
        // The two false flags turn off autoRefresh and smoothScroll. Tabs are not rebuilt when the
        // adapter changes, and page switches jump without animation.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, false, false, (tab, position) -> {
            View view = LayoutInflater.from(this).inflate(R.layout.item_box_main_tab, null);
            BoxTabViewHolder holder = new BoxTabViewHolder(view);
            if (AreaCodeUtil.isChinese(this)) {
                holder.text.setPadding(0, 0, 0, 0);
            } else {
                int padding = (int) getResources().getDimension(R.dimen.sw_15dp);
                holder.text.setPadding(padding, 0, padding, 0);
            }

            holder.text.setText(tabPageAdapter.getPageTitle(position));
            holder.text.setSelected(position == selectedPos);
            holder.text.setTypeface(null, position != selectedPos ? Typeface.NORMAL : Typeface.BOLD);
            holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == selectedPos ? getResources().getDimension(R.dimen.sw_16sp) : getResources().getDimension(R.dimen.sw_14sp));
            // The holder is stored as the tab tag so the selection listener can restyle the text.
            // Tabs without a tag are ignored there.
            tab.setTag(holder);
            tab.setCustomView(view);
        }).attach();

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                BoxTabViewHolder tag = (BoxTabViewHolder) tab.getTag();
                if (tag != null) {
                    selectedPos = tab.getPosition();
                    tag.text.setSelected(true);
                    tag.text.setTypeface(null, Typeface.BOLD);
                    tag.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_16sp));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                BoxTabViewHolder tag = (BoxTabViewHolder) tab.getTag();
                if (tag != null) {
                    tag.text.setSelected(false);
                    tag.text.setTypeface(null, Typeface.NORMAL);
                    tag.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_14sp));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Selects the stored position: 0 by default, or whatever setSelectedPos(int) recorded
        // earlier.
        setSelectedPos();
    }

    /**
     * Safe to call before the tabs exist. getTabAt then returns null, nothing is selected, and the
     * stored value is applied when initView() finishes.
     */
    public void setSelectedPos(int pos) {
        selectedPos = pos;
        setSelectedPos();
    }

    private void setSelectedPos() {
        // Any exception thrown by the lookup or the selection is printed and otherwise ignored.
        try {
            TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(selectedPos);
            if (tabAt != null) {
                tabAt.select();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position-to-fragment order has to match the order of the titles array, because the
     * titles are added beside these fragments.
     */
    private void addFragment(int pos, String title) {
        switch (pos) {
            case 0:
                tabPageAdapter.addFragment(new BoxChildFeaturedFragment(), title);
                break;
            case 1:
                tabPageAdapter.addFragment(new BoxChildChartsFragment(), title);
                break;
            case 2:
                tabPageAdapter.addFragment(new BoxChildGenreFragment(), title);
                break;
            case 3:
                tabPageAdapter.addFragment(new BoxChildRadioFragment(), title);
                break;
            case 4:
                tabPageAdapter.addFragment(new BoxChildMyFragment(), title);
                break;
            default:
                break;
        }
    }

    /**
     * The tabs and pager are made INVISIBLE, which keeps their layout space, while search is
     * removed entirely with GONE.
     */
    private void isShowNoLogin(boolean isShow) {
        if (isShow) {
            mBinding.tipLayout.setVisibility(View.VISIBLE);
            mBinding.ivRefresh.setVisibility(View.VISIBLE);
            mBinding.tabLayout.setVisibility(View.INVISIBLE);
            mBinding.viewPager.setVisibility(View.INVISIBLE);
            mBinding.searchLayout.setVisibility(View.GONE);
        } else {
            mBinding.tipLayout.setVisibility(View.GONE);
            mBinding.ivRefresh.setVisibility(View.GONE);
            mBinding.tabLayout.setVisibility(View.VISIBLE);
            mBinding.viewPager.setVisibility(View.VISIBLE);
            mBinding.searchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_layout) {
            startActivity(new Intent(this, KKBoxSearchActivity.class));
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_refresh) {
            // Refresh repeats the token, profile and tab-building chain.
            getUserInfo();
        }
    }
}
