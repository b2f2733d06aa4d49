package com.selnolia.control.phone.module.music.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments (T is the fragments' type), with an optional title per page for the
 * tab strip.
 */
public class TabAdapter<T> extends FragmentPagerAdapter {
    private final List<? extends T> fragments;
    private final String[] titles;

    public TabAdapter(FragmentManager fm, List<? extends T> fragments) {
        this(fm, fragments, null);
    }

    public TabAdapter(FragmentManager fm, List<? extends T> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles[position];
    }
}
