/*
 * Backs a three-page pager with music, artist and album search result fragments and forwards
 * search and stopSearch calls to all three. Tab titles come from tabNames, indexed by page
 * position. The fragment array is the single route from this adapter to the pages, so every page
 * keeps receiving queries whichever tab is visible.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selnolia.control.old.phone.module.music.fragment.search.AlbumResultFragment;
import com.selnolia.control.old.phone.module.music.fragment.search.ArtistResultFragment;
import com.selnolia.control.old.phone.module.music.fragment.search.MusicResultFragment;
import com.selnolia.control.old.phone.module.music.fragment.search.MusicSearchResultFragment;

public class SearchPagerAdapter extends FragmentPagerAdapter {
    /**
     * The fragments are created once and replaced by any instances the fragment manager restores,
     * so that search and stopSearch reach the same instances the pager shows.
     */
    private MusicSearchResultFragment[] fragments = new MusicSearchResultFragment[3];
    /**
     * Indexed directly by page position 0 to 2, so it must hold at least three titles.
     */
    private String[] tabNames;

    public SearchPagerAdapter(FragmentManager fm, String[] tabNames) {
        super(fm);
        this.tabNames = tabNames;
        fragments[0] = new MusicResultFragment();
        fragments[1] = new ArtistResultFragment();
        fragments[2] = new AlbumResultFragment();
    }

    /**
     * Sends the same key to every page, including pages that are not on screen.
     */
    public void search(String key) {
        for (MusicSearchResultFragment fragment : fragments) {
            fragment.search(key);
        }
    }

    public void stopSearch() {
        for (MusicSearchResultFragment fragment : fragments) {
            fragment.stopSearch();
        }
    }

    @Override
    public int getCount() {
        // Page count is fixed by the array length, which is three.
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        fragments[position] = (MusicSearchResultFragment) item;
        return item;
    }
}
