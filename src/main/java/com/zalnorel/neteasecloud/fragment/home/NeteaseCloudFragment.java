/*
 * Builds the home screen: a row of top tabs bound to a ViewPager2 of home pages, plus a search
 * entry that opens NeteaseSearchFragment. initView runs when the view is created and again every
 * time the fragment is shown. Each run rebuilds the page list, the adapter and the tab mediator.
 * The old mediator is detached and the tab listeners are cleared before the new one attaches,
 * because CustomTabConfiguration adds one selection listener per tab on every build. Pages can't
 * be swiped, so the page changes only through a tab tap or setSelectViewPagerItem.
 */
package com.zalnorel.neteasecloud.fragment.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.databinding.FragmentNeteaseCloudBinding;
import com.zalnorel.neteasecloud.fragment.search.NeteaseSearchFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class NeteaseCloudFragment extends NeteaseBaseFragment {
    private final String TAG = NeteaseCloudFragment.class.getSimpleName();
    private FragmentNeteaseCloudBinding mBinding;
    private TabLayout mTopTabs;
    private ViewPager2 mViewPager;
    private FragmentViewPagerAdapter homePagerAdapter;
    /**
     * Kept between builds so initView and onDestroy can detach the mediator attached last.
     */
    private TabLayoutMediator tabLayoutMediator;
    private String[] titleArr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentNeteaseCloudBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // getResources and requireActivity below throw when the fragment is not attached, so an
        // unattached call returns before touching them.
        if (!isAdded()) return;
        mTopTabs = mBinding.topMenuTabs;
        mTopTabs.setTabMode(TabLayout.MODE_FIXED);
        mViewPager = mBinding.viewPager;
        // Titles and pages must line up by index. The same isSelnolia check picks the title array and
        // adds HomeDolbyFragment. onConfigureTab reads titleArr[position], so a title array
        // shorter than the page list throws.
        if (SPUtil.isSelnolia(getActivity())) {
            titleArr = getResources().getStringArray(R.array.netease_home_tabs_selnolia);
        } else {
            titleArr = getResources().getStringArray(R.array.netease_home_tabs);
        }
        mViewPager.setUserInputEnabled(false);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        List<Fragment> fragmentList = new ArrayList<>();
        HomeDiscoverFragment homeDiscoverFragment = HomeDiscoverFragment.newInstance();
        homeDiscoverFragment.setFragmentManager(getFragmentManager());
        // Index 1 is HomePlaylistFragment in both variants, since HomeDolbyFragment is inserted
        // only after it.
        homeDiscoverFragment.setMoreListener(() -> setSelectViewPagerItem(1));
        fragmentList.add(homeDiscoverFragment);
        fragmentList.add(HomePlaylistFragment.newInstance().setFragmentManager(getFragmentManager()));
        if (SPUtil.isSelnolia(getActivity())) {
            fragmentList.add(HomeDolbyFragment.newInstance().setFragmentManager(getFragmentManager()));
        }
        fragmentList.add(HomeTopListFragment.newInstance().setFragmentManager(getFragmentManager()));
        fragmentList.add(HomePodcastFragment.newInstance().setFragmentManager(getFragmentManager()));
        fragmentList.add(HomeUserFragment.newInstance().setFragmentManager(getFragmentManager()));

        homePagerAdapter = new FragmentViewPagerAdapter(requireActivity(), fragmentList);
        // Keeps up to four pages on each side of the current one alive, so switching within that
        // range does not recreate page views.
        mViewPager.setOffscreenPageLimit(4);
        // The pager neither saves nor restores its own state, so each build starts from the new
        // adapter.
        mViewPager.setSaveEnabled(false);
        // Without detaching, the previous mediator would still be observing this pager.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        // Every build adds one listener per tab, so without clearing them, showing the fragment N
        // times would leave N listeners per tab position.
        mTopTabs.clearOnTabSelectedListeners();
        mViewPager.setAdapter(homePagerAdapter);
        CustomTabConfiguration configuration = new CustomTabConfiguration(titleArr, mTopTabs);
        // With autoRefresh false, adapter data changes do not rebuild the tabs. With smoothScroll
        // false, a tab tap jumps to its page without animation.
        tabLayoutMediator = new TabLayoutMediator(mTopTabs, mViewPager, false, false
                , configuration);
        tabLayoutMediator.attach();
        mBinding.searchLayout.setVisibility(View.VISIBLE);
        mBinding.searchLayout.setOnClickListener(v -> {
            switchFragment(new NeteaseSearchFragment());
        });
    }

    /**
     * Assumes initView has already set mViewPager and that index is within the page count; the
     * mediator then moves the tab selection to match.
     */
    public void setSelectViewPagerItem(int index) {
        mViewPager.setCurrentItem(index, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged: ");
        // Each show creates new page fragment instances and a new adapter rather than reusing the
        // previous ones.
        if (!hidden) {
            initView();
        }
    }

    /**
     * Gives each tab an inflated custom view that holds its title, and swaps the title's text
     * style between selected and default as the selection moves.
     */
    public static class CustomTabConfiguration implements TabLayoutMediator.TabConfigurationStrategy {
        private final TabLayout tabLayout;
        private final String[] titleArr;
        private Integer[] titleNums = {0, 0, 0};

        public CustomTabConfiguration(String[] pageTitleList, TabLayout tabLayout) {
            this.titleArr = pageTitleList;
            this.tabLayout = tabLayout;
        }

        private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
            View tabView = tab.getCustomView();
            // Tabs with no custom view are left unstyled rather than throwing.
            if (tabView == null) return;
            TextView title = tabView.findViewById(R.id.tab_item_title);
            if (isSelected) {
                title.setTextAppearance(title.getContext(), R.style.TabLayoutTextSizeSelected2);
            } else {
                title.setTextAppearance(title.getContext(), R.style.TabLayoutTextSizeDefault2);
            }
        }

        @Override
        public void onConfigureTab(TabLayout.Tab tab, final int position) {
            // Inflating with a null parent means the layout's own root layout parameters are not
            // applied.
            View tabView = LayoutInflater.from(tab.view.getContext()).inflate(R.layout.netease_item_top_menu_tab, null);
            tab.setCustomView(tabView);
            TextView title = tabView.findViewById(R.id.tab_item_title);
            title.setText(titleArr[position]);

            // The pager starts on page 0, so that tab gets the selected style up front and the
            // rest get the default.
            if (position == 0) {
                title.setTextAppearance(title.getContext(), R.style.TabLayoutTextSizeSelected2);
            } else {
                title.setTextAppearance(title.getContext(), R.style.TabLayoutTextSizeDefault2);
            }
            // Each listener only reacts to its own captured position. Moving from tab 0 to tab 2,
            // the listener for 0 restyles on unselect, the listener for 2 restyles on select, and
            // the others ignore both events.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == position) {
                        setTabItemSelectedStyle(tab, true);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getPosition() == position) {
                        setTabItemSelectedStyle(tab, false);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops the mediator from observing the pager and adapter once the fragment is gone.
        super.onDestroy();
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
    }
}
