/*
 * Home screen: a ViewPager2 of home pages driven by a TabLayout whose tabs carry custom title
 * views, plus a back button and a search bar that opens NeteaseSearchActivity. SPUtil.isSelnolia
 * decides both the title array and whether a Dolby page joins the fragment list. Tabs exist only
 * after TabLayoutMediator.attach, so custom views are set after it. Selecting a tab switches the
 * pager at once and restyles the titles 200 ms later. exit closes the screen only when called
 * twice within two seconds.
 */
package com.zalnorel.neteasecloud.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityMainBinding;
import com.zalnorel.neteasecloud.fragment.home.HomeDiscoverFragment;
import com.zalnorel.neteasecloud.fragment.home.HomeDolbyFragment;
import com.zalnorel.neteasecloud.fragment.home.HomePlaylistFragment;
import com.zalnorel.neteasecloud.fragment.home.HomePodcastFragment;
import com.zalnorel.neteasecloud.fragment.home.HomeTopListFragment;
import com.zalnorel.neteasecloud.fragment.home.HomeUserFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class NeteaseCloudActivity extends NeteaseBaseAcitivity {

    private NeteaseActivityMainBinding mBinding;
    private TabLayout mTopTabs;
    private ViewPager2 mViewPager;
    private FragmentViewPagerAdapter homePagerAdapter;
    private TabLayoutMediator mTabMediator;

    private String[] titleArr;
    /**
     * Time of the last exit() call that only showed the hint; it stays 0 until then, so the first
     * call never finishes.
     */
    private long lastBackTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    public void initView() {
        // The back control closes the activity directly, without the two-call check in exit().
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTopTabs = mBinding.topMenuTabs;
        mViewPager = mBinding.viewPager;
        // titleArr and fragmentList must match in length and order, because getTabView indexes
        // titleArr by tab position. On Selnolia, a Dolby page is inserted at index 2 with its own
        // title array.
        if (SPUtil.isSelnolia(this)) {
            titleArr = getResources().getStringArray(R.array.netease_home_tabs_selnolia);
        } else {
            titleArr = getResources().getStringArray(R.array.netease_home_tabs);
        }

        // With swiping off, pages change only through tab selection or setSelectViewPagerItem.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeDiscoverFragment.newInstance());
        fragmentList.add(HomePlaylistFragment.newInstance());
        if (SPUtil.isSelnolia(this)) {
            fragmentList.add(HomeDolbyFragment.newInstance());
        }
        fragmentList.add(HomeTopListFragment.newInstance());
        fragmentList.add(HomePodcastFragment.newInstance());
        fragmentList.add(HomeUserFragment.newInstance());
        homePagerAdapter = new FragmentViewPagerAdapter(this, fragmentList);
        // Keeps up to four pages on each side of the current one alive; with five pages all are
        // kept, with six the last is created only when needed from page 0.
        mViewPager.setOffscreenPageLimit(4);
        // With state saving off, a recreated activity does not restore the pager's page or
        // fragment states.
        mViewPager.setSaveEnabled(false);
        mViewPager.setAdapter(homePagerAdapter);

        // The strategy leaves tabs blank because titles come from the custom views set in the loop
        // below.
        mTabMediator = new TabLayoutMediator(mTopTabs, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                //不需要给tab赋值了，自定义就行了
            }
        });
        // attach creates one tab per adapter page and selects the pager's current item, which is
        // why the styling loop must follow it.
        mTabMediator.attach();

        for (int i = 0; i < mTopTabs.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTopTabs.getTabAt(i);
            if (tabAt != null) {
                // Long press and, from API 26, the tooltip are disabled, so holding a tab shows no
                // popup.
                tabAt.view.setLongClickable(false);

                //改变点击的提示文字
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tabAt.view.setTooltipText(null);

                tabAt.setCustomView(getTabView(i));
            }
        }

        mTopTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The title style changes 200 ms after selection, while the page switch below
                // happens at once; the Handler posts to the thread handling the event.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTabItemSelectedStyle(tab, true);
                    }
                }, 200);

                // Passing false jumps straight to the page without scrolling through the ones
                // between.
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTabItemSelectedStyle(tab, false);
                    }
                }, 200);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBinding.searchLayout.setVisibility(View.VISIBLE);
        mBinding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NeteaseCloudActivity.this, NeteaseSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private View getTabView(int index) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.netease_item_top_menu_tab, null);
        TextView tv = tabView.findViewById(R.id.tab_item_title);
        tv.setText(titleArr[index]);
        // Tab 0 starts in the selected style because attach selected it before the listener was
        // added, so no onTabSelected arrives for it.
        if (index == 0) {
            tv.setTextAppearance(this,  R.style.TabLayoutTextSizeSelected);
        } else {
            tv.setTextAppearance(this, R.style.TabLayoutTextSizeDefault);
        }
        return tabView;
    }

    private void setTabItemSelectedStyle(TabLayout.Tab selectedTab, boolean selected) {
        View customView = selectedTab.getCustomView();
        if (customView == null) return;
        TextView tabSelected = customView.findViewById(R.id.tab_item_title);
        if (selected) {
            tabSelected.setTextAppearance(this, R.style.TabLayoutTextSizeSelected);
        } else {
            tabSelected.setTextAppearance(this, R.style.TabLayoutTextSizeDefault);
        }
    }

    /**
     * The position follows fragmentList order, where pages after the playlist shift up by one when
     * the Dolby page is present; the mediator then selects the matching tab.
     */
    public void setSelectViewPagerItem(int position) {
        mViewPager.setCurrentItem(position, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detach removes the links that attach set up between the tabs and the pager.
        if (mTabMediator != null) {
            mTabMediator.detach();
        }
    }

    public void exit() {
        // Calls at 0 ms and 1,500 ms finish the activity; calls 2,500 ms apart only show the hint
        // again and restart the window.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            finish();
        } else {
            lastBackTime = System.currentTimeMillis();
            showToast("再按一次退出");
        }
    }
}
