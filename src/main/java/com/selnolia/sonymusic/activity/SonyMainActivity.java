/*
 * Runs the main screen: a tab strip bound to a pager the user cannot swipe, with one page per
 * entry of the sony_main_titles string array, plus a search entry and a back button. initView
 * fills the adapter and attaches a mediator that builds each tab's custom view. It then registers
 * a listener that restyles tabs as they are selected and unselected. selectedPos is shared by that
 * listener, the mediator callback and setSelectedPos, which other code can call to switch tabs.
 * Back presses go through a two-press exit check, and OkGo requests tagged with the activity are
 * cancelled on destroy.
 */
package com.selnolia.sonymusic.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lzy.okgo.OkGo;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.adapter.TabPageAdapter;
import com.selnolia.sonymusic.adapter.TabViewHolder;
import com.selnolia.sonymusic.base.SonyBaseActivity;
import com.selnolia.sonymusic.databinding.ActivitySonyMainBinding;
import com.selnolia.sonymusic.fragment.SonyChartFragment;
import com.selnolia.sonymusic.fragment.SonyGenreFragment;
import com.selnolia.sonymusic.fragment.SonyHomeFragment;
import com.selnolia.sonymusic.fragment.SonyMyFragment;
import com.selnolia.sonymusic.fragment.SonyPlaylistFragment;
import com.selnolia.sonymusiclibrary.config.SonyConfig;
import com.selnolia.sonymusiclibrary.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class SonyMainActivity extends SonyBaseActivity implements View.OnClickListener {
    private ActivitySonyMainBinding binding;
    private TabPageAdapter tabPageAdapter;
    /**
     * Index of the highlighted tab. It is read when the mediator builds the tab views and is
     * updated by the selection listener and by setSelectedPos(int).
     */
    private int selectedPos = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SonyConfig.getToken(this);
        binding = ActivitySonyMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.searchLayout.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        tabPageAdapter = new TabPageAdapter(this);
        // Each title becomes one page, in array order. addFragment maps only indices 0 to 4 to
        // fragments, so a title at index 5 or beyond matches no case and adds no page.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.sony_main_titles));
        for (int i = 0; i < titles.size(); i++) {
            addFragment(i, titles.get(i));
        }
        binding.tabLayout.setTabRippleColor(null);
        binding.viewPager.setPageTransformer(null);
        // Swiping is turned off, so pages change only through tab selection.
        binding.viewPager.setUserInputEnabled(false);
        // A limit equal to the title count keeps every page's fragment alive once it is created,
        // so switching tabs does not rebuild it.
        binding.viewPager.setOffscreenPageLimit(titles.size());
        binding.viewPager.setAdapter(tabPageAdapter);
        // The two false arguments turn off auto-refresh on adapter changes and smooth scrolling on
        // tab clicks. Each tab gets an inflated custom view styled from selectedPos at build time,
        // and its holder is stored as the tab tag for the listener below.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false, (tab, position) -> {
            View view = LayoutInflater.from(this).inflate(R.layout.item_sony_main_tab, null);
            TabViewHolder holder = new TabViewHolder(view);
            holder.text.setText(tabPageAdapter.getPageTitle(position));
            holder.text.setSelected(position == selectedPos);
            holder.text.setTypeface(null, position == selectedPos ? Typeface.BOLD : Typeface.NORMAL);
            holder.image.setVisibility(position == selectedPos ? View.VISIBLE : View.GONE);
            tab.setTag(holder);
            tab.setCustomView(view);
        }).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabViewHolder holder = (TabViewHolder) tab.getTag();
                // Only tabs built by the mediator carry a holder; a tab without one is left as it
                // is.
                if (holder != null) {
                    selectedPos = tab.getPosition();
                    holder.text.setSelected(true);
                    holder.text.setTypeface(null, Typeface.BOLD);
                    holder.image.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabViewHolder holder = (TabViewHolder) tab.getTag();
                if (holder != null) {
                    holder.text.setSelected(false);
                    holder.text.setTypeface(null, Typeface.NORMAL);
                    holder.image.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selects the tab at selectedPos now that the listener is registered, so the styling
        // follows; at start this is index 0.
        setSelectedPos();
    }

    /**
     * Lets other code change tabs. For example, setSelectedPos(2) stores 2 and selects the third
     * tab, and the listener then restyles the old and new tabs.
     */
    public void setSelectedPos(int pos) {
        selectedPos = pos;
        setSelectedPos();
    }

    private void setSelectedPos() {
        try {
            // getTabAt returns null for an index outside the tab range, so an out-of-range
            // position selects nothing.
            TabLayout.Tab selectTab = binding.tabLayout.getTabAt(selectedPos);
            if (selectTab != null) {
                selectTab.select();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept so that back presses can call setToAlbum(false) on the home page.
     */
    private SonyHomeFragment homeFragment;

    private void addFragment(int sel, String title) {
        switch (sel) {
            case 0:
                homeFragment = new SonyHomeFragment();
                tabPageAdapter.addFragment(homeFragment, title);
                break;
            case 1:
                tabPageAdapter.addFragment(SonyGenreFragment.newInstance(), title);
                break;
            case 2:
                tabPageAdapter.addFragment(SonyPlaylistFragment.newInstance(), title);
                break;
            case 3:
                tabPageAdapter.addFragment(SonyChartFragment.newInstance(), title);
                break;
            case 4:
                tabPageAdapter.addFragment(SonyMyFragment.newInstance(), title);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_layout) {
            startActivity(new Intent(this, SonySearchActivity.class));
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Uptime of a first back press that is still waiting for a second one; 0 means no press is
     * pending.
     */
    private long timestamp;

    // Press back twice within 2.5 seconds to exit
    @Override
    public void onBackPressed() {
        // The home page is reset on every back press, before the exit check runs.
        if (homeFragment != null) {
            homeFragment.setToAlbum(false);
        }
        if (timestamp == 0) {
            timestamp = SystemClock.uptimeMillis();
            ToastUtils.toastLong(this, getString(R.string.press_again));
        } else {
            // Example: a first press at uptime 10000 is stored. A second press at 11000 is below
            // 12500 and finishes the activity. A press at 13000 instead restarts the window from
            // 13000 and shows the toast again.
            if (SystemClock.uptimeMillis() < (timestamp + 2500)) {
                timestamp = 0;
                finish();
            } else {
                timestamp = SystemClock.uptimeMillis();
                ToastUtils.toastLong(this, getString(R.string.press_again));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any OkGo requests still tagged with this activity, so their callbacks do not reach
        // views after destroy.
        OkGo.getInstance().cancelTag(this);
    }
}
