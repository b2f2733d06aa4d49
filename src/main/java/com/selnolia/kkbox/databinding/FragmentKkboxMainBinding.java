/*
 * Binds the fragment_kkbox_main layout to ten typed child views, including a FrameLayout, a
 * ProgressBar, a TabLayout and a ViewPager2. inflate creates the tree and calls bind. bind looks
 * each view up by id and constructs the binding only when none is null. A missing view ends the
 * lookup with a NullPointerException that names its id, and getRoot returns the RelativeLayout
 * root.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.kkbox.R;

/**
 * The fields are final and filled once, so these references stay bound to the views passed into
 * the constructor.
 */
public final class FragmentKkboxMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the inflated root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerInner;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, so none of the ten views it receives can be null.
   */
  private FragmentKkboxMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerInner, @NonNull LinearLayout homeLayout,
      @NonNull ImageView ivLogo, @NonNull ImageView ivRefresh, @NonNull ProgressBar pbLoad,
      @NonNull LinearLayout searchLayout, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tipLayout, @NonNull LinearLayout titleLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fragmentContainerInner = fragmentContainerInner;
    this.homeLayout = homeLayout;
    this.ivLogo = ivLogo;
    this.ivRefresh = ivRefresh;
    this.pbLoad = pbLoad;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.tipLayout = tipLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so nothing is attached
   * and the root gets no container LayoutParams.
   */
  @NonNull
  public static FragmentKkboxMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKkboxMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, while a given parent still lets the
    // inflater create LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_kkbox_main, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKkboxMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id in "id".
    int id;
    // A break from any check below jumps past the return to the error lines after this block,
    // carrying the id of the first view not found.
    missingId: {
      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
        break missingId;
      }

      id = R.id.home_layout;
      LinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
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

      // The cast to ProgressBar happens on assignment, so a view of an unrelated class under
      // pb_load throws ClassCastException rather than breaking out.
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

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // In this layout title_layout is read as a LinearLayout, while the search binding reads the
      // same id as a RelativeLayout; each binding's types follow its own layout.
      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentKkboxMainBinding((RelativeLayout) rootView, fragmentContainerInner,
          homeLayout, ivLogo, ivRefresh, pbLoad, searchLayout, tabLayout, tipLayout, titleLayout,
          viewPager);
    }
    // Turns the remembered int into a readable name; a missing iv_refresh, for instance, gives a
    // message ending in id/iv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
