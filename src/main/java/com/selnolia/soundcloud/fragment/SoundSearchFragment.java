/*
 * Runs a search screen with a text field and a tabbed pager holding one SoundListFragment per
 * entry of the sound_search_items array. The keyboard's search action, the search button and
 * switching tabs all run searchText, which hands the current text to the list on the selected tab.
 * selectPosition links the pager listener to searchText, and the tab strip is hidden while the
 * field is empty.
 */
package com.selnolia.soundcloud.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalnorel.mylibrary.base.BaseFragment;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.adapter.SoundPagerAdapter;
import com.selnolia.soundcloud.databinding.FragmentSoundSearchBinding;

import java.util.ArrayList;
import java.util.List;

public class SoundSearchFragment extends BaseFragment implements View.OnClickListener {
    private List<Fragment> fragments;
    /**
     * Index of the tab whose list receives the query. onPageSelected keeps it in step with the
     * pager.
     */
    private int selectPosition;

    private FragmentSoundSearchBinding searchBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        searchBinding = FragmentSoundSearchBinding.inflate(getLayoutInflater());
        initView();
        return searchBinding.getRoot();
    }

    private void initView() {
        searchBinding.tvSearch.setOnClickListener(this);
        searchBinding.ivBack.setOnClickListener(this);
        String[] itemArr = getResources().getStringArray(R.array.sound_search_items);
        fragments = new ArrayList<>();
        for (int i = 0; i < itemArr.length; i++) {
            // Each list gets its tab index as its type argument, so reordering the array entries
            // changes which type sits under each label.
            SoundListFragment listFragment = new SoundListFragment(i);
            fragments.add(listFragment);
        }
        SoundPagerAdapter pagerAdapter = new SoundPagerAdapter(getChildFragmentManager(), fragments, itemArr);
        searchBinding.tabLayout.setupWithViewPager(searchBinding.viewPager);
        searchBinding.viewPager.setAdapter(pagerAdapter);
        // The pager keeps up to three pages on each side of the current one alive while the user
        // switches tabs.
        searchBinding.viewPager.setOffscreenPageLimit(3);
        searchBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs runs the search again for the newly selected tab, since
                // searchText only ever updates the list at selectPosition.
                selectPosition = position;
                showFragment(selectPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        searchBinding.etSearch.postDelayed(() -> {
            searchBinding.etSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchBinding.etSearch, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
        searchBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed. Other actions return false and
                // get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchText();
                    return true;
                }
                return false;
            }
        });
        // The first call runs with selectPosition 0 and an empty field, so it only hides the tab
        // strip.
        showFragment(selectPosition);
    }

    private void showFragment(int select) {
        searchBinding.viewPager.setCurrentItem(select);
        searchText();
    }

    private void searchText() {
        // Focus is dropped on every call, tab switches included.
        searchBinding.etSearch.clearFocus();
        String searchText = searchBinding.etSearch.getText().toString();
        // An empty query hides the tabs and sends nothing to any list.
        if (TextUtils.isEmpty(searchText)) {
            searchBinding.tabLayout.setVisibility(View.GONE);
        } else {
            searchBinding.tabLayout.setVisibility(View.VISIBLE);
            Fragment fragment = fragments.get(selectPosition);
            if (fragment == null) {
                return;
            }
            if (fragment instanceof SoundListFragment) {
                ((SoundListFragment) fragment).setSearchText(searchText);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search) {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            searchText();
        } else if (id == R.id.iv_back) {
            remove();
        }
    }
}
