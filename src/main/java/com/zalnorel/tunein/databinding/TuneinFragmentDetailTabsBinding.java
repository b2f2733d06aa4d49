/*
 * Binds the tunein_fragment_detail_tabs layout: a FrameLayout root with a TabLayout, a ViewPager2,
 * a ProgressBar and an empty-state LinearLayout with a TextView. Construction goes through inflate
 * into bind, or through bind alone for an existing root. bind checks the five children in turn and
 * returns a binding only when every one is found; otherwise it throws, naming the first missing
 * ID.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.tunein.R;
import com.google.android.material.tabs.TabLayout;

public final class TuneinFragmentDetailTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The tab strip is bound as a separate view from viewPager, so any link between tab selection
   * and page changes has to be set up by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ViewPager2 viewPager;

  private TuneinFragmentDetailTabsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvEmpty, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.tvEmpty = tvEmpty;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinFragmentDetailTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinFragmentDetailTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent, with attachToRoot false, lets the root's layout params match the
    // container while attaching stays a separate, optional step.
    View root = inflater.inflate(R.layout.tunein_fragment_detail_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinFragmentDetailTabsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order layout_empty, progressBar, tabLayout, tv_empty, viewPager. If
    // both tabLayout and viewPager are missing, only tabLayout is reported, because the block is
    // left at the first failure.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new TuneinFragmentDetailTabsBinding((FrameLayout) rootView, layoutEmpty, progressBar,
          tabLayout, tvEmpty, viewPager);
    }
    // This is reached only through a break, so id always holds the ID of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
