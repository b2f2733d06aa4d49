/*
 * Backs a ViewPager2 with a list of fragments supplied by the caller, and provides a tab strategy
 * that gives each TabLayout tab a custom title view with an indicator. createFragment first asks
 * the given FragmentManager for a fragment already added under the pager's tag for that item, and
 * only falls back to the list entry. CustomTabConfiguration, passed to a TabLayoutMediator,
 * inflates a tab view for each position and hooks selection changes to recolor it.
 */
package com.selnolia.control.phone.online.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnorel.mylibrary.appbase.App;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnolia.control.phone.online.R;

import java.util.List;

public class OnlineTabAdapter2<T extends Fragment> extends FragmentStateAdapter {

  private List<T> fragments;
  private List<String> tabNames;
  private FragmentManager fm;

  public OnlineTabAdapter2(FragmentActivity activity, List<T> fragments, List<String> tabNames,
                           FragmentManager fm) {
    super(activity);
    this.fm = fm;
    this.fragments = fragments;
    this.tabNames = tabNames;
  }

  @Override
  public Fragment createFragment(int i) {
    // FragmentStateAdapter tags its fragments as "f" plus the item id, and the default item id is
    // the position, so position 2 looks up "f2".
    String name = "f"+getItemId(i);
    Fragment fragment = fm.findFragmentByTag(name);
    // With a null list this returns null, but getItemCount then reports 0, so no page requests it.
    if (fragment == null) fragment = fragments == null?null:fragments.get(i);
    return fragment;
  }

  @Override
  public int getItemCount() {
    return fragments == null ? 0:fragments.size();
  }

  public static class CustomTabConfiguration implements TabLayoutMediator.TabConfigurationStrategy {
    private final TabLayout tabLayout;
    private final List<String> pageTitleList;

    public CustomTabConfiguration(List<String> pageTitleList, TabLayout tabLayout) {
      this.pageTitleList = pageTitleList;
      this.tabLayout = tabLayout;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
      View customView = LayoutInflater.from(tab.view.getContext()).inflate(R.layout.item_tab_title, null);
      TextView tabTitle = customView.findViewById(R.id.tab_title);
      View indicator = customView.findViewById(R.id.indicator);
      tabTitle.setText(pageTitleList.get(position));
      tab.setCustomView(customView);
      // A separate listener is added for every configured tab. Each one reacts only to events
      // whose position equals the one captured here, so tab 1's listener recolors only tab 1's
      // title and indicator.
      tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          if (tab.getPosition() == position) {
            tabTitle.setTextColor(App.context.getResources().getColor(R.color.white));
            indicator.setVisibility(View.VISIBLE);
          }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
          if (tab.getPosition() == position) {
            tabTitle.setTextColor(App.context.getResources().getColor(R.color.colorAccent));
            indicator.setVisibility(View.GONE);
          }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
      });
    }
  }
}
