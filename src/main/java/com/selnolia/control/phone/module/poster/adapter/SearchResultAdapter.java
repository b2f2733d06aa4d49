/*
 * Pages search results into one SearchResultFragment per category, titling each tab from the
 * categories array. Fragments are cached in an array that runs parallel to the titles. getItem
 * creates them lazily, and instantiateItem swaps in whichever instance the pager actually
 * attaches, so setResult reaches the live pages.
 */
package com.selnolia.control.phone.module.poster.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalnorel.mylibrary.posterbean.PosterSearchResult;
import com.selnolia.control.phone.module.poster.fragment.SearchResultFragment;

public class SearchResultAdapter extends FragmentPagerAdapter {
    private FragmentManager manager;
    private String[] categories;
    private SearchResultFragment[] fragments;

    public SearchResultAdapter(FragmentManager fm, String[] categories) {
        super(fm);
        this.manager = fm;
        this.categories = categories;
        fragments = new SearchResultFragment[categories.length];
    }

    /**
     * Positions 0 to 3 are addressed directly, so categories needs at least four entries. Calling
     * getItem here creates and caches any page not yet built.
     */
    public void setResult(PosterSearchResult result) {
        getItem(0).setResult(result.getAll());
        getItem(1).setResult(result.getMovies());
        getItem(2).setResult(result.getTvs());
        getItem(3).setResult(result.getCollections());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories[position];
    }

    @Override
    public SearchResultFragment getItem(int position) {
        SearchResultFragment fragment = fragments[position];
        if (fragment == null) {
            fragment = new SearchResultFragment();
            fragment.set_fragmentManager(manager);
            fragments[position] = fragment;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After a state restore the FragmentManager can hand back an existing fragment instead of
        // calling getItem. The cache is therefore replaced with that instance, and the manager is
        // given to it again.
        SearchResultFragment fragment = (SearchResultFragment) super.instantiateItem(container, position);
        if (fragments[position] != fragment) {
            fragment.set_fragmentManager(manager);
            fragments[position] = fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
