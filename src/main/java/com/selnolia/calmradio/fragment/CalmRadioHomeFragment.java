/*
 * Builds the web radio home screen and gates it on login. On creation it requests login info with
 * a progress bar showing. A response whose token is non-empty is saved, reveals the tabs and
 * pager, and rebuilds the pages. An empty body, empty token or failed request shows the
 * not-logged-in tip with a refresh button instead. `initView` fills a ViewPager with three child
 * pages (channels, favorites, account), titled from a string array and linked to a TabLayout. The
 * account page's logout callback and the refresh button both re-run the login check. The search
 * area opens the search fragment, and back removes this fragment.
 */
package com.selnolia.calmradio.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.calmradio.R;
import com.selnolia.calmradio.adapter.FragmentViewPagerAdapter;
import com.selnolia.calmradio.base.CalmRadioBaseFragment;
import com.selnolia.calmradio.databinding.CalmradioFragmentHomeBinding;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioToken;
import com.selnolia.calmradioapi.config.CalmRadioConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Web电台首页
 */

public class CalmRadioHomeFragment extends CalmRadioBaseFragment implements View.OnClickListener {
    private CalmradioFragmentHomeBinding mBinding;
    private FragmentViewPagerAdapter homePagerAdapter;
    private HomeAccountFragment accountFragment;
    /**
     * Tab titles read from `R.array.calmradio_home_tabs` in `initView`. They are handed to the
     * pager adapter and are also read by `getTabView`.
     */
    private String[] titleArr;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CalmRadioApi.setApiNull();
        mBinding = CalmradioFragmentHomeBinding.inflate(inflater, container, false);
        mBinding.searchLayout.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivRefresh.setOnClickListener(this);
        // The login request is asynchronous, so `initView` on the next line builds the pager right
        // away. On a successful response, `getUserInfo` builds it a second time.
        getUserInfo();
        initView();
        return mBinding.getRoot();
    }

    /**
     * Shared by creation, the refresh button and the account page's logout callback. Each call
     * shows the progress bar and sends a new request.
     */
    private void getUserInfo() {
        mBinding.pbLoad.setVisibility(View.VISIBLE);
        CalmRadioApi.getInstance(requireContext()).getLoginInfo()
                .enqueue(new Callback<CalmRadioToken>() {
                    @Override
                    public void onResponse(@NonNull Call<CalmRadioToken> call, @NonNull Response<CalmRadioToken> response) {
                        // The response can arrive after the fragment has lost its context.
                        // Returning here keeps `requireContext()` in the success branch from
                        // throwing.
                        if (getContext() == null) {
                            return;
                        }
                        mBinding.pbLoad.setVisibility(View.GONE);
                        CalmRadioToken loginInfo = response.body();
                        // Login counts as valid only when a body exists and its token is neither
                        // null nor empty. Every other response, including non-2xx ones with a null
                        // body, takes the not-logged-in branch.
                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getToken())) {
                            isShowNoLogin(false);
                            CalmRadioConfig.saveLoginInfo(requireContext(), loginInfo);
                            // Creates three new child fragments and a new adapter, replacing the
                            // ones set up in `onCreateView`. It also adds another page listener
                            // and attaches the logout listener to the new account fragment.
                            initView();
                        } else {
                            isShowNoLogin(true);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CalmRadioToken> call, @NonNull Throwable t) {
                        mBinding.pbLoad.setVisibility(View.GONE);
                        isShowNoLogin(true);
                    }
                });
    }


    public void initView() {
        titleArr = getResources().getStringArray(R.array.calmradio_home_tabs);
        List<Fragment> list = new ArrayList<>();
        list.add(HomeChannelsFragment.newInstance());
        list.add(HomeMyFavoritesFragment.newInstance());
        accountFragment = HomeAccountFragment.newInstance();
        list.add(accountFragment);
        homePagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), list, titleArr);
        // With three pages, a limit of 2 keeps every page alive from any position. For example,
        // from page 0, pages 1 and 2 are both within 2 steps.
        mBinding.viewPager.setOffscreenPageLimit(2);
        // Stops the pager from saving and restoring its own view state, such as the current item,
        // when the view is recreated.
        mBinding.viewPager.setSaveEnabled(false);
        mBinding.viewPager.setAdapter(homePagerAdapter);
        // Creates one tab per adapter page, labelled with the page titles the adapter reports.
        mBinding.topMenuTabs.setupWithViewPager(mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The account fragment calls this only in landscape; in portrait it recreates the activity
        // instead. Here it repeats the login check so the screen switches to the tip view.
        accountFragment.setLogoutListener(new HomeAccountFragment.LogoutListener() {
            @Override
            public void isLogout() {
                getUserInfo();
            }
        });
    }

    /**
     * `true` hides the tabs and pager with INVISIBLE, so they keep their layout space, and removes
     * the search area with GONE. `false` reverses all five views.
     */
    private void isShowNoLogin(boolean isShow) {
        if (isShow) {
            mBinding.tipLayout.setVisibility(View.VISIBLE);
            mBinding.ivRefresh.setVisibility(View.VISIBLE);
            mBinding.topMenuTabs.setVisibility(View.INVISIBLE);
            mBinding.viewPager.setVisibility(View.INVISIBLE);
            mBinding.searchLayout.setVisibility(View.GONE);
        } else {
            mBinding.tipLayout.setVisibility(View.GONE);
            mBinding.ivRefresh.setVisibility(View.GONE);
            mBinding.topMenuTabs.setVisibility(View.VISIBLE);
            mBinding.viewPager.setVisibility(View.VISIBLE);
            mBinding.searchLayout.setVisibility(View.VISIBLE);
        }
    }

    private View getTabView(int index) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.calmradio_item_top_menu_tab, null);
        TextView textView = view.findViewById(R.id.tab_item_title);
        textView.setText(titleArr[index]);
        if (index == 0) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.title_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_color));
        }
        return view;
    }

    private void setTabItemSelectedStyle(TabLayout.Tab tabItem, boolean isSelected) {
        View tabItemView = tabItem.getCustomView();
        if (tabItemView == null) {
            return;
        }
        TextView textView = tabItemView.findViewById(R.id.tab_item_title);
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.title_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_color));
        }
    }

    @Override
    public void onClick(View v) {
        // Search pushes a new search fragment through the base class's `switchFragment`. Back
        // calls `remove()`, and refresh repeats the login request.
        if (v.getId() == R.id.search_layout) {
            switchFragment(new CalmRadioSearchFragment());
        } else if (v.getId() == R.id.iv_back) {
            remove();
        } else if (v.getId() == R.id.iv_refresh) {
            getUserInfo();
        }
    }
}
