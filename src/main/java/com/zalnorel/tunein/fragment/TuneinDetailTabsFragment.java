/*
 * Shows a set of titled items as tabs, each with its own page fragment in a ViewPager2 that can
 * only be changed by tapping a tab. onAttach splits the packed items into titled and untitled
 * lists, and onViewCreated builds the pages and tabs from the titled list. If there are no titled
 * items but at least one untitled one, an empty view is shown instead. While started, the fragment
 * sends its tab bar height to the parent and relays "showLoading" and "hideLoading" results from
 * its pages up to the parent fragment manager.
 */
package com.zalnorel.tunein.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.base.TuneinBaseFragment;
import com.zalnorel.tunein.bean.ItemDTOPack;
import com.zalnorel.tunein.databinding.TuneinFragmentDetailTabsBinding;
import com.zalnorel.tunein.view.TuneinViewPager2Helper;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TuneinDetailTabsFragment extends TuneinBaseFragment implements TabLayout.OnTabSelectedListener, FragmentResultListener {
    private TuneinFragmentDetailTabsBinding mBinding;

    private View mEmptyView;

    private TextView mEmptyTextView;

    private TabLayout mTabLayout;

    private ViewPager2 mViewPager;

    /**
     * Holds the titled items, one per tab and page; the tab at position i shows the item at
     * position i.
     */
    private final List<ItemDTO> mItemDTOList = new ArrayList<>();
    /**
     * Holds the untitled items; only the first one is read, and only to find a prompt text for the
     * empty view.
     */
    private final List<ItemDTO> mEmptyTitleItemDTOList = new ArrayList<>();

    private String mTips;

    private final TuneinViewPager2Helper mViewPager2Helper = new TuneinViewPager2Helper();

    public static TuneinDetailTabsFragment newInstance(ItemDTOPack pack) {
        TuneinDetailTabsFragment fragment = new TuneinDetailTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemPack", pack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Sorts by title: an item with a null or empty title goes to the untitled list. onDetach
        // clears only mItemDTOList, so a reattach does not append duplicate tabs.
        ItemDTOPack pack = (ItemDTOPack) getArguments().getSerializable("itemPack");
        List<ItemDTO> itemDTOList = pack.getItemDTOList();
        for (ItemDTO itemDTO : itemDTOList) {
            if (TextUtils.isEmpty(itemDTO.getTitle())) {
                mEmptyTitleItemDTOList.add(itemDTO);
            } else {
                mItemDTOList.add(itemDTO);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = TuneinFragmentDetailTabsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mEmptyView = mBinding.layoutEmpty;
        mEmptyTextView = mBinding.tvEmpty;

        mTabLayout = mBinding.tabLayout;

        // Gets the tab strip that holds the tab views, which the cast assumes is the TabLayout's
        // first child, so dividers are drawn only between tabs, not at the ends.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setDividerDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.tunein_detail_tab_divider_horizontal, null));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        mViewPager = mBinding.viewPager;
        // Swiping is turned off, so a tab tap is the only thing that changes the page.
        mViewPager.setUserInputEnabled(false);

        List<Fragment> fragmentList = new ArrayList<>();
        for (ItemDTO itemDTO : mItemDTOList) {
            TuneinDetailTabsItemFragment fragment = TuneinDetailTabsItemFragment.newInstance(itemDTO);
            // Each page gets the same `fragmentManager` value before it is handed to the adapter.
            fragment.setFragmentManager(fragmentManager);
            fragmentList.add(fragment);
        }
        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        mViewPager.setAdapter(pageAdapter);

        // Tabs are created empty and added unselected, one per adapter page, so tab count always
        // equals page count.
        mTabLayout.removeAllTabs(); // 清除之前添加的标签
        int pageCount = pageAdapter.getItemCount();
        for (int i = 0; i < pageCount; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            mTabLayout.addTab(tab, false);
        }

        // Tabs were added unselected, so getSelectedTabPosition() is -1 and this selects a tab.
        // The pager index is clamped to the last tab, so an index of 5 with 3 tabs selects tab 2.
        // This runs before the listener is added, so it does not call onTabSelected or move the
        // pager.
        if (pageCount > 0) {
            int latestPosition = mTabLayout.getTabCount() - 1;
            int currentItem = Math.min(mViewPager.getCurrentItem(), latestPosition);
            if (currentItem != mTabLayout.getSelectedTabPosition()) {
                mTabLayout.selectTab(mTabLayout.getTabAt(currentItem));
            }
        }

        mTabLayout.addOnTabSelectedListener(this);

        // Custom views are set after the initial selection, and getTabView gives tab 0 the
        // selected colour. This matches the selection above when the pager starts at page 0.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false); // 禁用长按事件

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null); // 禁用长按提示
                }

                tab.setCustomView(getTabView(i));
            }
        }

        // The empty view appears only when there are no titled items and at least one untitled
        // item. When both lists are empty, it stays hidden.
        if (mTabLayout.getTabCount() == 0 && mEmptyTitleItemDTOList.size() > 0) {
            mEmptyView.setVisibility(View.VISIBLE);

            ItemDTO emptyTitleItemDTO = mEmptyTitleItemDTOList.get(0);
            List<ChildrenDTO> subChildrenDTOList = emptyTitleItemDTO.getChildren();
            if (subChildrenDTOList != null && subChildrenDTOList.size() > 0) {
                ChildrenDTO subChildrenDTO = subChildrenDTOList.get(0);
                // The prompt text is used only if the first child of the first untitled item has
                // type "Prompt". Otherwise mTips stays unset and the default empty-playlist string
                // is shown.
                if ("Prompt".equals(subChildrenDTO.getType())) {
                    mTips = subChildrenDTO.getTitle();
                }
            }
            mEmptyTextView.setText(TextUtils.isEmpty(mTips) ? getString(R.string.tunein_playlist_empty) : mTips);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Bundle result = new Bundle();
        // Reports the tab bar's layout height to the parent, so the value is a pixel size only if
        // the layout gives a fixed height.
        result.putInt("stayHeightOffset", mTabLayout.getLayoutParams().height);
        getParentFragmentManager().setFragmentResult("setStayHeightOffset", result); // 设置FragmentResult

        // Any stored result for this key is cleared before the listener is registered, so a result
        // left from before this start is not delivered straight away.
        getChildFragmentManager().clearFragmentResult("showLoading"); // 主动清除FragmentResult
        getChildFragmentManager().setFragmentResultListener("showLoading", this, this);

        getChildFragmentManager().clearFragmentResult("hideLoading"); // 主动清除FragmentResult
        getChildFragmentManager().setFragmentResultListener("hideLoading", this, this);
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        // Forwards a child page's result to the parent under the same key and with the same
        // bundle.
        getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Registration happens in onStart and removal here, so results are forwarded only while
        // the fragment is started.
        getChildFragmentManager().clearFragmentResultListener("showLoading");
        getChildFragmentManager().clearFragmentResultListener("hideLoading");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The listener is removed before the view fields are nulled, so tab callbacks cannot reach
        // a null pager.
        mTabLayout.removeOnTabSelectedListener(this);
        mTabLayout = null;
        mViewPager = null;
        mEmptyView = null;
        mEmptyTextView = null;
        mBinding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mItemDTOList.clear();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        setTabItemSelectedStyle(tab, true);
        // Recolours the tab title and switches the pager through the helper to the page with the
        // same index as the tab.
        mViewPager2Helper.setCurrentItem(mViewPager, tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setTabItemSelectedStyle(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Builds a tab's title view from the titled item at the same index. The view is inflated
     * without a parent and sized from a dimension in pixels.
     */
    private View getTabView(int currentPosition) {
        View v = LayoutInflater.from(requireContext()).inflate(R.layout.tunein_item_search_menu_tab, null);
        TextView tab_Title = v.findViewById(R.id.tab_item_title);
        tab_Title.setText(mItemDTOList.get(currentPosition).getTitle());
        tab_Title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_14sp));
        if (currentPosition == 0) {
            tab_Title.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_selected));
        } else {
            tab_Title.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_normal));
        }
        return v;
    }

    private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean bSelected) {
        // Tabs without a custom view are ignored, which covers selection changes that happen
        // before custom views are attached.
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        TextView tab_Title = customView.findViewById(R.id.tab_item_title);
        if (bSelected) {
            tab_Title.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_selected));
        } else {
            tab_Title.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_normal));
        }
    }

    /**
     * Returns the page fragments built in onViewCreated by position instead of creating new ones.
     * The item count is the list size.
     */
    static class PageAdapter extends FragmentStateAdapter {

        private final List<Fragment> mFragmentList;

        public PageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
            super(fragmentManager, lifecycle);
            mFragmentList = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragmentList.size();
        }
    }
}
