/*
 * Binds the views of the fragment_land layout, rooted in a ConstraintLayout, into one object.
 * inflate inflates that layout and hands the root to bind. bind looks up seven child views but
 * stops only when tips is missing. The other six fields are nullable, so code using them must
 * check for null before each use.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.R;

public final class FragmentLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound layout has no view with this ID; the same holds for llTab, sort, tab,
   * viewPager and viewPager2.
   */
  @Nullable
  public final FrameLayout fragmentContainer;

  @Nullable
  public final FrameLayout llTab;

  @Nullable
  public final ImageView sort;

  @Nullable
  public final TabLayout tab;

  /**
   * The one child field that bind guarantees to be non-null.
   */
  @NonNull
  public final TextView tips;

  @Nullable
  public final ViewPager2 viewPager;

  @Nullable
  public final ViewPager2 viewPager2;

  private FragmentLandBinding(@NonNull ConstraintLayout rootView,
      @Nullable FrameLayout fragmentContainer, @Nullable FrameLayout llTab, @Nullable ImageView sort,
      @Nullable TabLayout tab, @NonNull TextView tips, @Nullable ViewPager2 viewPager,
      @Nullable ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.llTab = llTab;
    this.sort = sort;
    this.tab = tab;
    this.tips = tips;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params. Attaching is done by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandBinding bind(@NonNull View rootView) {
    // Only the tips view is required; the others may be absent in some layout variants.
    int id;
    // Only the tips check can break out, so id is always R.id.tips when the exception code runs,
    // even though id is reassigned before every lookup.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);

      id = R.id.ll_tab;
      FrameLayout llTab = rootView.findViewById(id);

      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);

      id = R.id.view_pager_2;
      ViewPager2 viewPager2 = rootView.findViewById(id);

      // The cast requires a ConstraintLayout root; optional views are passed through as found,
      // null or not.
      return new FragmentLandBinding((ConstraintLayout) rootView, fragmentContainer, llTab, sort,
          tab, tips, viewPager, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
