package com.selnolia.control.old.phone.module.music.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.music.adapter.SearchPagerAdapter;
import com.selnolia.control.old.phone.tool.Utils;

/**
 * Searches the player's library: one query goes to the song, artist and album tabs, and each tab
 * reports its hit count back through setNumber.
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener {

    private SearchPagerAdapter mAdapter;
    private TabLayout mTabLayout;
    private EditText searchText;
    private View mResultLayout;
    private View mEmptyReminds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.old_app_fragment_music_search, container, false);
        Utils.breakEvent(v);
        mResultLayout = v.findViewById(R.id.result_layout);
        mEmptyReminds = v.findViewById(R.id.empty_reminds);
        v.findViewById(R.id.back).setOnClickListener(this);
        v.findViewById(R.id.title_back).setOnClickListener(this);
        ViewPager pager = v.findViewById(R.id.pager);
        mAdapter = new SearchPagerAdapter(getChildFragmentManager(),
                getResources().getStringArray(R.array.old_app_music_search_tab_name));
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(mAdapter);
        mTabLayout = v.findViewById(R.id.tab_layout);
        mTabLayout.setupWithViewPager(pager);
        searchText = v.findViewById(R.id.edit_query);
        searchText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(searchText.getText().toString());
            return true;
        });
        return v;
    }

    private void search(String q) {
        mAdapter.stopSearch();
        mEmptyReminds.setVisibility(q.length() == 0 ? View.VISIBLE : View.GONE);
        mResultLayout.setVisibility(q.length() == 0 ? View.GONE : View.VISIBLE);
        mAdapter.search(q);
        hideSoftInput();
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdapter.stopSearch();
    }

    @Override
    public void onClick(View view) {
        hideSoftInput();
        ((MusicActivity) requireActivity()).exitSublist();
    }

    /**
     * Shows a tab's hit count after its title, e.g. "Songs (12)".
     */
    public void setNumber(int type, int total) {
        TabLayout.Tab tab = mTabLayout.getTabAt(type);
        if (tab != null) {
            tab.setText(mAdapter.getPageTitle(type) + " (" + total + ")");
        }
    }
}
