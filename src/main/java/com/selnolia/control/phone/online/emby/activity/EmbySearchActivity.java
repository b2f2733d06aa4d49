/*
 * Search screen with one tab for each entry of the emby_search_tab string array, each tab backed
 * by its own EmbyMusicFragment in a ViewPager linked to the tab layout. Pressing the keyboard's
 * search action passes the typed text to search. search reveals the result area, returns to the
 * first tab and calls reSearch with the query on every fragment. Focus and the soft keyboard are
 * requested 200 ms after setup.
 */
package com.selnolia.control.phone.online.emby.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.ActivityEmbySearchBinding;
import com.selnolia.control.phone.online.emby.adapter.EmbyTabAdapter;
import com.selnolia.control.phone.online.emby.fragment.EmbyMusicFragment;

import java.util.ArrayList;
import java.util.List;

public class EmbySearchActivity extends BaseActivity implements View.OnClickListener {
    private ActivityEmbySearchBinding searchBinding;
    /**
     * Keeps the same fragment instances given to the adapter so search can reach each one.
     */
    private List<Fragment> fragments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBinding = ActivityEmbySearchBinding.inflate(getLayoutInflater());
        setContentView(searchBinding.getRoot());
        init();
    }

    private void init() {
        searchBinding.titleBack.setOnClickListener(this);
        searchBinding.editQuery.setHint(R.string.search);
        String[] arrays = getResources().getStringArray(R.array.emby_search_tab);
        fragments = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            // search fragment types start at 200
            fragments.add(new EmbyMusicFragment("",200 + i));
        }
        EmbyTabAdapter adapter = new EmbyTabAdapter(getSupportFragmentManager(), fragments,arrays);
        searchBinding.pager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive.
        searchBinding.pager.setOffscreenPageLimit(3);
        searchBinding.tabLayout.setupWithViewPager(searchBinding.pager);
        searchBinding.editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // The text is passed as typed, so an empty query still triggers reSearch on
                    // every tab.
                    search(searchBinding.editQuery.getText().toString());
                    searchBinding.editQuery.clearFocus();
                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                            0);
                    return true;
                }
                // Other editor actions are left to the default handling.
                return false;
            }
        });
        searchBinding.editQuery.postDelayed(new Runnable() {
            @Override
            public void run() {
                // showSoftInput needs the field focused, so requestFocus runs first.
                searchBinding.editQuery.requestFocus();
                ((InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(searchBinding.editQuery, 0);
            }
        }, 200);
    }

    private void search(String query){
        // The result area stays hidden until the first search.
        searchBinding.resultLayout.setVisibility(View.VISIBLE);
        // Each search starts on the first tab, whichever tab was open before.
        searchBinding.pager.setCurrentItem(0);
        ((InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        for (Fragment fragment : fragments) {
            // Every fragment built in init is an EmbyMusicFragment, so each one receives the
            // query.
            if(fragment instanceof EmbyMusicFragment){
                ((EmbyMusicFragment) fragment).reSearch(query);
            }
        }
    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }
}
