/*
 * Hosts the poster section as four fragments (home, category, source, setting) paged in a
 * ViewPager, with tabs linked to the pager and a back and a search button. The search button
 * passes the request to the home page fragment. When the fragment manager has restored an
 * instance, that instance is used instead of the one built in onCreate. The page-change callbacks
 * are registered but do nothing.
 */
package com.selnolia.control.phone.module.poster.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.adapter.TabAdapter;
import com.selnolia.control.phone.module.poster.fragment.CategoryFragment;
import com.selnolia.control.phone.module.poster.fragment.HomeFragment;
import com.selnolia.control.phone.module.poster.fragment.SettingFragment;
import com.selnolia.control.phone.module.poster.fragment.SourceFragment;

import java.util.ArrayList;
import java.util.List;

public class PosterActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Pages in page order. Index 0 must stay the HomeFragment, because the search click casts that
     * entry.
     */
    private List<BaseFragment> fragments;
    private TabAdapter mAdapter;
    private int mNavigationIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        fragments = new ArrayList<>();
        // Each fragment is handed the activity's fragment manager before it is added. The order of
        // these adds is the order of the pages.
        fragments.add(new HomeFragment().set_fragmentManager(getSupportFragmentManager()));
        fragments.add(new CategoryFragment().set_fragmentManager(getSupportFragmentManager()));
        fragments.add(new SourceFragment().set_fragmentManager(getSupportFragmentManager()));
        fragments.add(new SettingFragment().set_fragmentManager(getSupportFragmentManager()));
        String[] navigation = getResources().getStringArray(R.array.poster_navigation);
        mAdapter = new TabAdapter(getSupportFragmentManager(), fragments, navigation);
        ViewPager pager = findViewById(R.id.pagers);
        XTabLayout tab = findViewById(R.id.poster_tab);
        pager.setAdapter(mAdapter);
        pager.addOnPageChangeListener(this);
        // Keeps one page alive on each side of the current one, so at most three of the four pages
        // are attached at once.
        pager.setOffscreenPageLimit(1);
        // Tabs are built from the pager's adapter, so they follow its pages.
        tab.setupWithViewPager(pager);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // Falls back to the instance created in onCreate when the manager holds no
                // HomeFragment under the pager tag.
                HomeFragment homeFragment = (HomeFragment) fragments.get(0);
                // After recreation the pager shows the instance restored by the fragment manager,
                // found under the pager's tag for page 0 even while that page is detached.
                Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pagers + ":0");
                if (restored instanceof HomeFragment) {
                    homeFragment = (HomeFragment) restored;
                }
                homeFragment.startSearch();
                break;
        }
    }

    /**
     * The three page-change callbacks are required by the interface and have no effect here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
