/*
 * Inflates the fragment_sony_chart layout and binds three child views: a RecyclerView and a
 * TabLayout, which are required, and a title TextView, which is optional. Both inflate overloads
 * end in bind. A missing required id stops binding with a NullPointerException that names it,
 * while a missing title only leaves tvTitle null. The root view must be a LinearLayout.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.sonymusic.R;

public final class FragmentSonyChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nullable because bind accepts its absence; callers must check it for null before use.
   */
  @Nullable
  public final TextView tvTitle;

  private FragmentSonyChartBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, so bind receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_sony_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonyChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The title view is optional in this layout
      TextView tvTitle = rootView.findViewById(R.id.tv_title);

      // Reached whenever both required views exist, whether or not tv_title was found; the cast
      // requires the root to be a LinearLayout.
      return new FragmentSonyChartBinding((LinearLayout) rootView, recyclerView, tabLayout,
          tvTitle);
    }
    // At this point id is R.id.recycler_view or R.id.tab_layout, whichever lookup failed first;
    // the optional title lookup never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
