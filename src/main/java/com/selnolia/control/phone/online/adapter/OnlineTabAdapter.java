/*
 * Feeds a ViewPager from two parallel lists: fragment i is shown as page i under title i. getCount
 * follows the fragment list alone, so the titles list must have at least as many entries. With 3
 * fragments and 2 titles, asking for the third title throws.
 */
package com.selnolia.control.phone.online.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OnlineTabAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> fragments;
    private List<String> titles;

    public OnlineTabAdapter(FragmentManager fm, List<T> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
