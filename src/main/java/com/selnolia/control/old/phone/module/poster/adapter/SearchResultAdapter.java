/*
 * Pages search results, one SearchResultFragment per category title. Fragments are created lazily
 * and cached in an array sized to the titles. setResult fills pages 0 to 3 with the all, movie, TV
 * and collection results in that order, so categories must hold at least four entries.
 * instantiateItem overwrites the cache with the instance the fragment manager supplies, so results
 * reach the fragment that is actually attached.
 */
package com.selnolia.control.old.phone.module.poster.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selnolia.control.old.phone.module.poster.bean.PosterSearchResult;
import com.selnolia.control.old.phone.module.poster.fragment.SearchResultFragment;

/**
 * Fragment Adapter.
 */
public class SearchResultAdapter extends FragmentPagerAdapter {

    /**
     * One slot per page, null until getItem or instantiateItem fills it.
     */
    private SearchResultFragment[] fragments;
    private String[] categories;


    public SearchResultAdapter(FragmentManager fm,String[] categories) {
        super(fm);
        this.categories = categories;
        this.fragments = new SearchResultFragment[categories.length];
    }

    /**
     * Calls getItem directly, so it creates any page not yet built; the result must be non-null.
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
        // FragmentPagerAdapter calls this only when its manager has no fragment for the page;
        // setResult also calls it.
        SearchResultFragment fragment = fragments[position];
        if (fragment == null) {
            fragment = new SearchResultFragment();
            fragments[position] = fragment;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After recreation the pager reuses the fragment restored by the fragment manager.
        SearchResultFragment fragment = (SearchResultFragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count equals the number of titles given to the constructor.
        return fragments.length;
    }
}
