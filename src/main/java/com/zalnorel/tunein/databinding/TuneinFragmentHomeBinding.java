/*
 * Binds the tunein_fragment_home layout, a ConstraintLayout root with the top bar views (account
 * image, account and search containers, back button, logo, guideline), a TuneinHomeTabLayout, a
 * ViewPager2 and a ProgressBar. inflate builds the view tree and hands its root to bind. bind
 * resolves each view by ID in a fixed order and throws on the first required one that is missing.
 * logoIcon is the one exception: it is looked up without a check and stored even when null, so it
 * is the only field that may be null and callers must check it.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.view.TuneinHomeTabLayout;

public final class TuneinFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView account;

  @NonNull
  public final FrameLayout accountLayout;

  /**
   * A Guideline has no drawing of its own; it is bound so code can read or move the position that
   * the constrained top bar views align to.
   */
  @NonNull
  public final Guideline glTopBar;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ImageButton ibBack;

  @Nullable
  public final ImageView logoIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TuneinHomeTabLayout topMenuTabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * logoIcon is passed straight through, so a null from bind reaches the field unchanged.
   */
  private TuneinFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView account, @NonNull FrameLayout accountLayout,
      @NonNull Guideline glTopBar, @NonNull ImageView homeLogo, @NonNull ImageButton ibBack,
      @Nullable ImageView logoIcon, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout searchLayout, @NonNull TuneinHomeTabLayout topMenuTabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.account = account;
    this.accountLayout = accountLayout;
    this.glTopBar = glTopBar;
    this.homeLogo = homeLogo;
    this.ibBack = ibBack;
    this.logoIcon = logoIcon;
    this.progressBar = progressBar;
    this.searchLayout = searchLayout;
    this.topMenuTabs = topMenuTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false, and the root is added to
    // the parent below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.tunein_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each required lookup so the error path can name the view that failed;
    // for example, a missing home_logo leaves id equal to R.id.home_logo.
    missingId: {
      id = R.id.account;
      ImageFilterView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      FrameLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.gl_topBar;
      Guideline glTopBar = rootView.findViewById(id);
      if (glTopBar == null) {
        break missingId;
      }

      id = R.id.home_logo;
      ImageView homeLogo = rootView.findViewById(id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      ImageView logoIcon = rootView.findViewById(R.id.logoIcon);

      // The optional logoIcon lookup above does not touch id, so the error path still names the
      // right view, because each required check here sets id again before searching.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topMenuTabs;
      TuneinHomeTabLayout topMenuTabs = rootView.findViewById(id);
      if (topMenuTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Ten views are passed to the constructor, and
      // only logoIcon may be null.
      return new TuneinFragmentHomeBinding((ConstraintLayout) rootView, account, accountLayout,
          glTopBar, homeLogo, ibBack, logoIcon, progressBar, searchLayout, topMenuTabs, viewPager);
    }
    // The exception type is NullPointerException, and its message names the missing ID resolved by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
