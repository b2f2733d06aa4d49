/*
 * Hosts four poster pages in a swipeable pager with a tab strip, plus back, add and search buttons
 * in the header. The add and search buttons call into fixed pages by list index, so the fragment
 * order must match those indices and the titles array. The search button shows only while the
 * first page is selected.
 */
package com.selnolia.control.old.phone.module.poster.main;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.adapter.TabAdapter;
import com.selnolia.control.old.phone.module.poster.fragment.CategoryFragment;
import com.selnolia.control.old.phone.module.poster.fragment.HomeFragment;
import com.selnolia.control.old.phone.module.poster.fragment.SettingFragment;
import com.selnolia.control.old.phone.module.poster.fragment.SourceFragment;

import java.util.ArrayList;
import java.util.List;

public class PosterActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener{
    /**
     * Order matters: onClick casts index 0 to HomeFragment and index 2 to SourceFragment.
     */
    private List<BaseFragment> fragments;
    private TabAdapter mAdapter;
    private int mNavigationIndex = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_poster);
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new CategoryFragment());
        fragments.add(new SourceFragment());
        fragments.add(new SettingFragment());
        // Titles pair with fragments by index, so the array needs one entry per page in the same
        // order.
        String[] titles = getResources().getStringArray(R.array.old_app_poster_navigation);
        mAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        ViewPager pagers = findViewById(R.id.pagers);
        XTabLayout tabLayout = findViewById(R.id.poster_tab);
        pagers.setAdapter(mAdapter);
        pagers.addOnPageChangeListener(this);
        // Keeps one page on each side of the current one alive while swiping.
        pagers.setOffscreenPageLimit(1);
        // Links the tabs to the pager so that tab taps and swipes stay in step.
        tabLayout.setupWithViewPager(pagers);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }else if(id == R.id.add){
            // Add always goes to the source page, even when another page is showing.
            SourceFragment fragment = (SourceFragment) fragments.get(2);
            fragment.addSource();
        }else if(id == R.id.search){
            HomeFragment fragment = (HomeFragment) fragments.get(0);
            fragment.startSearch();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Search only applies to the home page, so it is hidden on every other page.
        findViewById(R.id.search).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
