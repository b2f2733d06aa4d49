package com.selnolia.control.phone.module.music.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selnolia.control.phone.module.music.fragment.search.AlbumResultFragment;
import com.selnolia.control.phone.module.music.fragment.search.ArtistResultFragment;
import com.selnolia.control.phone.module.music.fragment.search.MusicResultFragment;
import com.selnolia.control.phone.module.music.fragment.search.MusicSearchResultFragment;

/**
 * Holds three fixed result pages: tracks, artists and albums.
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {

    private MusicSearchResultFragment[] fragments = new MusicSearchResultFragment[3];
    private String[] tabNames;

    /**
     * tabNames needs at least three entries, because getPageTitle indexes it by page. The
     * fragments are created here, so search can reach all of them before any page is shown.
     */
    public SearchPagerAdapter(FragmentManager fm, String[] tabNames) {
        super(fm);
        this.tabNames = tabNames;

        this.fragments[0] = new MusicResultFragment();
        this.fragments[1] = new ArtistResultFragment();
        this.fragments[2] = new AlbumResultFragment();
    }

    /**
     * Every page receives the same key.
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
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }

    /**
     * Returns the instance kept for the page: the one created in the constructor, or the one
     * instantiateItem last took over.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    /**
     * Keeps the instance the pager shows, which the fragment manager may have restored, so that
     * search and stopSearch reach it.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        fragments[position] = (MusicSearchResultFragment) item;
        return item;
    }
}
