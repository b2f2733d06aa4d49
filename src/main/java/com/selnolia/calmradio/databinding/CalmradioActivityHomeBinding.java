/*
 * Binds ten views of the calmradio_activity_home layout to typed final fields, among them a
 * TabLayout, a ViewPager and a ProgressBar. Either inflate overload inflates the layout unattached
 * and passes the root to bind, and bind may also take a root inflated elsewhere. It resolves the
 * ids one by one in a fixed order and constructs the binding only when each one is present. The
 * first absent id is reported in a NullPointerException.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.calmradio.R;

public final class CalmradioActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view passed into bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TabLayout topMenuTabs;

  @NonNull
  public final ViewPager viewPager;

  private CalmradioActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homeLayout, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRefresh, @NonNull ProgressBar pbLoad, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout tipLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TabLayout topMenuTabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.homeLayout = homeLayout;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivRefresh = ivRefresh;
    this.pbLoad = pbLoad;
    this.searchLayout = searchLayout;
    this.tipLayout = tipLayout;
    this.titleLayout = titleLayout;
    this.topMenuTabs = topMenuTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so nothing supplies layout params for
   * the root.
   */
  @NonNull
  public static CalmradioActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalmradioActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing a parent only gives the root matching layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.calmradio_activity_home, parent, false);
    // Callers asking to attach must supply a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss, so a root lacking both pb_load and view_pager reports only
   * pb_load; once pb_load is added, the next run reports view_pager.
   */
  @NonNull
  public static CalmradioActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.home_layout;
      LinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The id here is topMenuTabs exactly as written, and the view must be a material TabLayout,
      // or the typed lookup throws ClassCastException.
      id = R.id.topMenuTabs;
      TabLayout topMenuTabs = rootView.findViewById(id);
      if (topMenuTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point; the cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new CalmradioActivityHomeBinding((RelativeLayout) rootView, homeLayout, ivBack, ivLogo,
          ivRefresh, pbLoad, searchLayout, tipLayout, titleLayout, topMenuTabs, viewPager);
    }
    // id keeps the value of the failed lookup, which getResourceName renders as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
