/*
 * Acts as the main screen and gates its content on a login check. onCreate resets the API
 * singleton and asks the server for login info. A non-empty token is saved through
 * CalmRadioConfig, and then initView builds three pages (channels, favorites, account) in a
 * ViewPager tied to the tab bar. A missing token or a failed request shows a tip layout with a
 * refresh button, which repeats the same request. titleArr is filled only in initView, so anything
 * that reads it, such as getTabView, must run after a successful login.
 */
package com.selnolia.calmradio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.calmradio.R;
import com.selnolia.calmradio.adapter.FragmentViewPagerAdapter;
import com.selnolia.calmradio.base.CalmRadioBaseAcitivity;
import com.selnolia.calmradio.databinding.CalmradioActivityHomeBinding;
import com.selnolia.calmradio.fragment.HomeAccountFragment;
import com.selnolia.calmradio.fragment.HomeChannelsFragment;
import com.selnolia.calmradio.fragment.HomeMyFavoritesFragment;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioToken;
import com.selnolia.calmradioapi.config.CalmRadioConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalmRadioHomeActivity extends CalmRadioBaseAcitivity implements View.OnClickListener {
    private CalmradioActivityHomeBinding mBinding;
    private String[] titleArr;
    private FragmentViewPagerAdapter homePagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reset runs before getUserInfo, so the getInstance call there comes after it.
        CalmRadioApi.setApiNull();
        mBinding = CalmradioActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.searchLayout.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivRefresh.setOnClickListener(this);
        getUserInfo();
    }

    private void getUserInfo() {
        // The progress bar shows during the request and is hidden again in both callbacks.
        mBinding.pbLoad.setVisibility(View.VISIBLE);
        CalmRadioApi.getInstance(this).getLoginInfo().enqueue(new Callback<CalmRadioToken>() {
            @Override
            public void onResponse(Call<CalmRadioToken> call, Response<CalmRadioToken> response) {
                mBinding.pbLoad.setVisibility(View.GONE);
                CalmRadioToken token = response.body();
                // A null body or an empty token string is treated as not logged in, and nothing is
                // saved.
                if (token == null || TextUtils.isEmpty(token.getToken())){
                    isShowNoLogin(true);
                    return;
                }
                isShowNoLogin(false);
                // The token is stored before initView creates the pages.
                CalmRadioConfig.saveLoginInfo(CalmRadioHomeActivity.this,token);
                initView();
            }

            @Override
            public void onFailure(Call<CalmRadioToken> call, Throwable t) {
                mBinding.pbLoad.setVisibility(View.GONE);
                isShowNoLogin(true);
            }
        });
    }

    @Override
    public void initView() {
        // The string array is handed to the adapter as page titles, one per fragment, in the order
        // channels, favorites, account.
        titleArr = getResources().getStringArray(R.array.calmradio_home_tabs);
        List<Fragment> fragments = new ArrayList<>();
        HomeChannelsFragment channelsFragment = HomeChannelsFragment.newInstance();
        fragments.add(channelsFragment);
        HomeMyFavoritesFragment myFavoritesFragment = HomeMyFavoritesFragment.newInstance();
        fragments.add(myFavoritesFragment);
        HomeAccountFragment accountFragment = HomeAccountFragment.newInstance();
        fragments.add(accountFragment);
        homePagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments,titleArr);
        // With three pages, a limit of 2 keeps every page alive once created, whichever page is
        // showing.
        mBinding.viewPager.setOffscreenPageLimit(2);
        // With saving turned off, the pager does not restore its own state when the activity is
        // recreated.
        mBinding.viewPager.setSaveEnabled(false);
        mBinding.viewPager.setAdapter(homePagerAdapter);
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
    }

    /**
     * true shows the not-logged-in state and false shows the content. Tabs and pager become
     * INVISIBLE and keep their space, while the search bar becomes GONE.
     */
    private void isShowNoLogin(boolean isShow) {
        if (isShow){
            mBinding.tipLayout.setVisibility(View.VISIBLE);
            mBinding.ivRefresh.setVisibility(View.VISIBLE);
            mBinding.topMenuTabs.setVisibility(View.INVISIBLE);
            mBinding.viewPager.setVisibility(View.INVISIBLE);
            mBinding.searchLayout.setVisibility(View.GONE);
        }else {
            mBinding.tipLayout.setVisibility(View.GONE);
            mBinding.ivRefresh.setVisibility(View.GONE);
            mBinding.topMenuTabs.setVisibility(View.VISIBLE);
            mBinding.viewPager.setVisibility(View.VISIBLE);
            mBinding.searchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates one custom tab view titled from titleArr[index]. Index 0 gets the selected colour,
     * matching the pager's initial page, and every other index gets the unselected colour.
     */
    private View getTabView(int index){
        View customView = LayoutInflater.from(this).inflate(R.layout.calmradio_item_top_menu_tab,null);
        TextView tabItemTitleTv = customView.findViewById(R.id.tab_item_title);
        tabItemTitleTv.setText(titleArr[index]);
        if (index == 0){
            tabItemTitleTv.setTextColor(ContextCompat.getColor(this,R.color.title_color));
        }else {
            tabItemTitleTv.setTextColor(ContextCompat.getColor(this,R.color.list_color));
        }
        return customView;
    }

    /**
     * Recolours an existing custom tab view; a tab without a custom view is left alone.
     */
    private void setTabItemSelectedStyle(TabLayout.Tab tab,boolean isSelected){
        View view = tab.getCustomView();
        if (view == null){
            return;
        }
        TextView tabItemTitleTv = view.findViewById(R.id.tab_item_title);
        if (isSelected){
            tabItemTitleTv.setTextColor(ContextCompat.getColor(this,R.color.title_color));
        }else {
            tabItemTitleTv.setTextColor(ContextCompat.getColor(this,R.color.list_color));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_layout){
            startActivity(new Intent(this,CalmRadioSearchActivity.class));
        }else if(v.getId() == R.id.iv_back){
            finish();
        }else if (v.getId() == R.id.iv_refresh){
            getUserInfo();
        }
    }
}
