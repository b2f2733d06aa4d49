/*
 * Hosts a search screen with one tab per entry of the sound_search_items string array, each tab
 * backed by a SoundListFragment built with its index and shown in a ViewPager linked to a
 * TabLayout. The search field's text goes to the fragment of the current page when the keyboard's
 * search action fires, when the search button is tapped, or when the page changes. While the field
 * is empty the tab strip is hidden instead. The activity registers itself with
 * SoundCloudActivityManager in onCreate and removes itself in onDestroy.
 */
package com.selnolia.soundcloud.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundCloudActivityManager;
import com.selnolia.soundcloud.adapter.SoundPagerAdapter;
import com.selnolia.soundcloud.databinding.ActivitySoundSearchBinding;
import com.selnolia.soundcloud.fragment.SoundListFragment;

import java.util.ArrayList;
import java.util.List;

public class SoundSearchActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySoundSearchBinding searchBinding;
    /**
     * Index of the page last reported by the ViewPager. It starts at 0 and picks which entry of
     * fragments receives the search text.
     */
    private int selectPosition;
    /**
     * One SoundListFragment per tab title, in resource order, so index i here matches page i and
     * title i.
     */
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        SoundCloudActivityManager.getInstance().addActivity(this);
        searchBinding=ActivitySoundSearchBinding.inflate(getLayoutInflater());
        setContentView(searchBinding.getRoot());
        initView();
    }

    private void initView() {
        searchBinding.tvSearch.setOnClickListener(this);
        searchBinding.ivBack.setOnClickListener(this);

        String[] stringArray = getResources().getStringArray(R.array.sound_search_items);
        fragments = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            // Each fragment gets its tab index; for example, the third title gets
            // SoundListFragment(2).
            SoundListFragment fragment = new SoundListFragment(i);
            fragments.add(fragment);
        }
        SoundPagerAdapter adapter = new SoundPagerAdapter(getSupportFragmentManager(), fragments, stringArray);
        searchBinding.tabLayout.setupWithViewPager(searchBinding.viewPager);
        searchBinding.viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one attached, so switching tabs
        // within that range does not recreate their fragments.
        searchBinding.viewPager.setOffscreenPageLimit(3);
        searchBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int tabPosition) {
                // Stored before showFragment because searchText reads selectPosition to choose the
                // target fragment.
                selectPosition = tabPosition;
                showFragment(selectPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Posted with a 100 ms delay, so focusing the field and asking for the keyboard run after
        // onCreate returns rather than during it.
        searchBinding.etSearch.postDelayed(() -> {
            searchBinding.etSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchBinding.etSearch, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
        searchBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the search IME action is consumed by returning true. Other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchText();
                    return true;
                }
                return false;
            }
        });
        // Runs once at startup for page 0. With an empty field, as on a fresh screen, this only
        // hides the tab strip.
        showFragment(selectPosition);
    }

    private void showFragment(int tabPosition) {
        searchBinding.viewPager.setCurrentItem(tabPosition);
        searchText();
    }

    /**
     * Clears focus first, then reads the field. Empty text hides the tab strip and stops. Any
     * other text shows the strip and goes to the fragment at selectPosition, and only if it is a
     * SoundListFragment.
     */
    private void searchText() {
        searchBinding.etSearch.clearFocus();
        String text = searchBinding.etSearch.getText().toString();
        // TextUtils.isEmpty is false for whitespace, so text such as " " is still sent to the
        // fragment.
        if (TextUtils.isEmpty(text)) {
            searchBinding.tabLayout.setVisibility(View.GONE);
            return;
        }
        searchBinding.tabLayout.setVisibility(View.VISIBLE);
        Fragment fragment = fragments.get(selectPosition);
        if (fragment==null){
            return;
        }
        if (fragment instanceof SoundListFragment) {
            SoundListFragment soundListFragment = ((SoundListFragment) fragment);
            soundListFragment.setSearchText(text);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The search button does the same as the keyboard search action: it hides the keyboard,
        // then searches.
        if (id == R.id.tv_search) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            searchText();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoundCloudActivityManager.getInstance().removeActivity(this);
    }
}
