/*
 * Hosts the music search screen: a text field, a hint shown before any query, and a tab pager
 * whose child result fragments run the searches through SearchPagerAdapter. The keyboard's search
 * action passes the text to search, which stops earlier searches and adjusts visibility. It then
 * forwards the query to the adapter and hides the keyboard. Result fragments report totals through
 * setNumber, which appends them to tab titles. The keyboard is requested on resume and hidden on
 * pause, and the back view leaves through MusicActivity.exitSublist.
 */
package com.selnolia.control.phone.module.music.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.SearchPagerAdapter;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.Utils;

import java.util.Objects;

public class SearchFragment extends BaseFragment implements View.OnClickListener {
    private View backView;
    private TextView empty_reminds;
    /**
     * Set once showSoftInput has run; from then on onViewCreated hides the keyboard instead of
     * scheduling it.
     */
    private boolean isShowImm;
    private SearchPagerAdapter mAdapter;
    private LinearLayout mResultLayout;
    private TabLayout mTabLayout;
    private EditText searchText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_music_search, container, false);
        Utils.breakEvent(v);
        this.mResultLayout = (LinearLayout) v.findViewById(R.id.result_layout);
        this.empty_reminds = (TextView) v.findViewById(R.id.empty_reminds);
        TextView textView = this.empty_reminds;
        // The hint names the three searchable kinds joined by "、"; its parent container is made
        // visible on the next line.
        textView.setText(getString(R.string.artist) + "、" + getString(R.string.track) + "、" + getString(R.string.album));
        ((View) this.empty_reminds.getParent()).setVisibility(View.VISIBLE);
        this.backView = v.findViewById(R.id.back);
        this.backView.setOnClickListener(this);
        ViewPager pager = (ViewPager) v.findViewById(R.id.pager);
        String[] titles = getResources().getStringArray(R.array.music_search_tab_name);
        // The child fragment manager makes the result pages children of this fragment, which their
        // getParent cast to SearchFragment depends on.
        this.mAdapter = new SearchPagerAdapter(getChildFragmentManager(), titles);
        // Keeps up to two pages on each side of the current one alive, so neighbouring result
        // pages keep their lists when switching tabs.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(this.mAdapter);
        this.mTabLayout = (TabLayout) v.findViewById(R.id.tab_layout);
        this.mTabLayout.setupWithViewPager(pager);
        this.searchText = (EditText) v.findViewById(R.id.edit_query);
        this.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                return SearchFragment.this.onSearchAction(view, actionId, event);
            }
        });
        return v;
    }

    // actionId 3 is the keyboard's search action
    public boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != 3) {
            return false;
        }
        // The whole field text goes to search, an empty string included.
        search(this.searchText.getText().toString());
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The 200 ms delayed show checks for a null activity first, since the fragment may have
        // lost its activity by then.
        if (!this.isShowImm && OrientationUtil.getOrientation()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (SearchFragment.this.getActivity() == null) {
                        return;
                    }
                    SearchFragment.this.showSoftInput();
                }
            }, 200L);
        } else {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.searchText, 0);
        this.isShowImm = true;
    }

    private void search(CharSequence q) {
        this.mAdapter.stopSearch();
        // Only when getOrientation is false: an empty query shows the hint and hides the results
        // (8 is View.GONE, 0 is View.VISIBLE), and any other text does the reverse.
        if (!OrientationUtil.getOrientation()) {
            ((View) this.empty_reminds.getParent()).setVisibility(q.length() != 0 ? 8 : 0);
            this.mResultLayout.setVisibility(q.length() == 0 ? 8 : 0);
        }
        this.mAdapter.search(q.toString());
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // requireActivity and requireView throw IllegalStateException without an activity or view,
        // so the try block turns that into a printed trace during pause.
        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
            this.searchText.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT, while showSoftInput passes 0; this path does
        // not set isShowImm.
        imm.showSoftInput(this.searchText, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops searches when the fragment is destroyed, in addition to each result fragment's own
        // stop in onDetach.
        this.mAdapter.stopSearch();
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        ((MusicActivity) requireActivity()).exitSublist();
    }

    /**
     * The type is a tab index: MusicResultFragment passes 0, so a title T with a total of 42
     * becomes T(42).
     */
    public void setNumber(int type, int total) {
        TabLayout tabLayout = this.mTabLayout;
        // Throws NullPointerException for an index with no tab, before any text is set.
        Objects.requireNonNull(tabLayout.getTabAt(type));
        tabLayout.getTabAt(type).setText(String.format("%s(%s)", this.mAdapter.getPageTitle(type), total));
    }
}
