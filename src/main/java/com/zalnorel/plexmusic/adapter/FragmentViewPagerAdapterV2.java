/*
 * Supplies ViewPager2 pages from a caller-supplied fragment list. Before using the list, it looks
 * in the given child fragment manager for a fragment already registered under "f" plus the item
 * id, so a fragment the manager still holds is reused.
 */
package com.zalnorel.plexmusic.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentViewPagerAdapterV2 extends FragmentStateAdapter {


    private List<Fragment> fragments;
    private FragmentManager fm;

    public FragmentViewPagerAdapterV2(FragmentActivity fragmentActivity, List<Fragment> fragments, FragmentManager childFragmentManager) {
        super(fragmentActivity);
        this.fragments = fragments;
        this.fm = childFragmentManager;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter's default getItemId returns the position, so position 2 looks up
        // the tag "f2". The list entry is used only when the manager has no fragment under that
        // tag.
        String fragmentTag = "f" + getItemId(position);
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = fragments == null ? null : fragments.get(position);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
 
}
