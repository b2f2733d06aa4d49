/*
 * Shows a search screen with one EmbyMusicFragment page per entry of the emby_search_tab array,
 * laid out as tabs over a ViewPager. The keyboard's search action sends the query to every page
 * through reSearch, reveals the result area and jumps to the first tab. The keyboard is raised
 * shortly after the view is built and hidden on search or back. Back calls remove() from
 * BaseFragment.
 */
package com.selnolia.control.phone.online.emby.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnorel.neteasecloud.fragment.home.BaseFragment;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.FragmentEmbySearchBinding;
import com.selnolia.control.phone.online.emby.adapter.EmbyTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmbySearchFragment extends BaseFragment implements View.OnClickListener {
    private FragmentEmbySearchBinding searchBinding;

    /**
     * Pages in tab order. search walks this list to pass the query to each page.
     */
    private List<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        searchBinding = FragmentEmbySearchBinding.inflate(inflater, container, false);
        initView();
        return searchBinding.getRoot();
    }
    private void initView() {
        init();
    }

    private void init() {
        //Init Data
        searchBinding.titleBack.setOnClickListener(this);
        searchBinding.editQuery.setHint(R.string.search);
        // Creates one page per array entry, and page i gets the code 200 + i, so three titles give
        // 200, 201 and 202. The pages receive the parent manager for their own navigation. The tab
        // adapter uses the child manager to host the pages.
        String[] array = getResources().getStringArray(R.array.emby_search_tab);
        fragments = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            fragments.add(new EmbyMusicFragment("", 200 + i).setFragmentManager(getParentFragmentManager()));
        }
        EmbyTabAdapter embyTabAdapter = new EmbyTabAdapter(getChildFragmentManager(), fragments, array);
        searchBinding.pager.setAdapter(embyTabAdapter);
        // Keeps pages within three positions of the current one alive, so their results survive
        // tab switches.
        searchBinding.pager.setOffscreenPageLimit(3);
        searchBinding.tabLayout.setupWithViewPager(searchBinding.pager);
        // Only IME_ACTION_SEARCH is handled. Other actions return false and fall through to
        // default handling. The text is sent as typed, including an empty string.
        searchBinding.editQuery.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String trim = searchBinding.editQuery.getText().toString();
                //搜索
                search(trim);
                searchBinding.editQuery.clearFocus(); //失去焦点
                ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
                return true;
            }
            return false;
        });
        //自动弹出输入法
        searchBinding.editQuery.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchBinding.editQuery.requestFocus();
                ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchBinding.editQuery, 0);
            }
        }, 200);
    }

    private void search(String query) {
        // The result area is made visible on the first search and remains visible afterwards.
        searchBinding.resultLayout.setVisibility(View.VISIBLE);
        searchBinding.pager.setCurrentItem(0);
        //隐藏输入法
        ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
        // The instanceof check guards the cast to EmbyMusicFragment, although init only adds
        // EmbyMusicFragment pages.
        for (Fragment fragment : fragments) {
            if (fragment instanceof EmbyMusicFragment) {
                ((EmbyMusicFragment) fragment).reSearch(query);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            //隐藏输入法
            ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
            remove();
        }
    }
}
