/*
 * Feeds a fixed list of Fragments to a ViewPager2, with a count equal to the list size or 0 for a
 * null list. createFragment first looks in the supplied FragmentManager for the tag
 * FragmentStateAdapter gives its pages, "f" followed by the item id. A fragment found there is
 * reused; otherwise the list entry at that position is returned.
 */
package com.selnolia.control.phone.online.emby.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class EmbyTabAdapterV2<T extends Fragment> extends FragmentStateAdapter {


    private FragmentActivity fm;
    private List<T> fragments;
    private String[] tabNames;
    private FragmentManager fragmentManager;

    public EmbyTabAdapterV2(FragmentActivity fm, List<T> fragments, String[] tabNames, FragmentManager fragmentManager) {
        super(fm);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.tabNames = tabNames;
    }

    @Override
    public Fragment createFragment(int position) {
        // A page restored under this tag is returned instead of the list entry, so the list entry
        // is used only when no restored page exists.
        String tag = "f" + getItemId(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = fragments == null ? null : fragments.get(position);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
