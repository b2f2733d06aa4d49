/*
 * Serves a caller-supplied list of fragments as ViewPager2 pages and builds custom tab views for
 * TabLayoutMediator. When the FragmentManager already holds a fragment under the tag for a page,
 * the adapter returns that fragment; otherwise it returns the list entry at that position.
 * CustomTabConfiguration inflates one title view per tab and labels it with a title and a count.
 * It keeps one selection listener per tab position in a SparseArray stored as a tag on the
 * TabLayout, so configuring the tabs again swaps the listeners rather than stacking them.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnorel.mylibrary.appbase.App;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnolia.control.phone.R;

import java.util.List;

public class LandFragmentAdapter<T extends Fragment> extends FragmentStateAdapter {
    private List<T> fragments;
    private FragmentManager fm;
    /**
     * The list is stored as given, not copied. Its size drives getItemCount, and a null list
     * yields zero pages.
     */
    public LandFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<T> fragments) {
        super(fragmentManager, lifecycle);
        this.fm = fragmentManager;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter's default getItemId is the position, so page 1 looks up the tag
        // "f1". A fragment the manager already holds under that tag is returned in preference to
        // the list entry.
        final String name = "f" + getItemId(position);
        Fragment f = fm.findFragmentByTag(name);
        if(f!=null){
            return f;
        }
        return fragments==null ? null : fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments==null ? 0 : fragments.size();
    }

    /**
     * Both arrays are indexed by tab position, so each needs an entry for every tab shown. With
     * the two-argument constructor, the counts come from the three-zero default below.
     */
    public static class CustomTabConfiguration implements TabLayoutMediator.TabConfigurationStrategy {
        private final String[] pageTitleList;
        private final TabLayout tabLayout;

        public CustomTabConfiguration(String[] pageTitleList, TabLayout tabLayout) {
            this.pageTitleList = pageTitleList;
            this.tabLayout = tabLayout;
        }

        /**
         * Default used only by the two-argument constructor, so each title then shows a count of
         * 0.
         */
        private Integer[] titleNums={0,0,0};

        public CustomTabConfiguration(String[] pageTitleList, TabLayout tabLayout, Integer[] titleNums) {
            this.pageTitleList = pageTitleList;
            this.tabLayout = tabLayout;
            this.titleNums = titleNums;
        }

        @Override
        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
            View view = LayoutInflater.from(tab.view.getContext()).inflate(R.layout.item_tab_title, null);
            TextView tabTitle = view.findViewById(R.id.tab_title);
            View indicator = view.findViewById(R.id.indicator);

            // The label is the title followed by the count in parentheses, so the title "Albums"
            // with count 12 shows "Albums(12)".
            tabTitle.setText(pageTitleList[position]+"("+titleNums[position]+")");
            tab.setCustomView(view);
            // Every tab adds its own listener to the shared TabLayout. Each listener acts only
            // when the event's tab position equals its own, so it changes only the view it
            // captured.
            // The listeners are kept on the TabLayout, so a new configuration replaces the ones an
            // earlier configuration added instead of adding more.
            SparseArray<TabLayout.OnTabSelectedListener> tabListeners = (SparseArray<TabLayout.OnTabSelectedListener>) tabLayout.getTag(R.id.tab);
            if (tabListeners == null) {
                tabListeners = new SparseArray<>();
                tabLayout.setTag(R.id.tab, tabListeners);
            }
            TabLayout.OnTabSelectedListener previous = tabListeners.get(position);
            if (previous != null) {
                tabLayout.removeOnTabSelectedListener(previous);
            }
            // onConfigureTab sets no color itself, so the title color and indicator change only
            // when a selection event reaches this listener. A selected tab gets a white title and
            // a visible indicator; an unselected tab gets the accent color and a hidden indicator.
            TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == position) {
                        tabTitle.setTextColor(App.context.getColor(R.color.white));
                        indicator.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getPosition() == position) {
                        tabTitle.setTextColor(App.context.getColor(R.color.colorAccent));
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            // Storing the listener under its position is what lets a later configuration of the
            // same position find it and remove it.
            tabListeners.put(position, listener);
            tabLayout.addOnTabSelectedListener(listener);
        }
    }
}
