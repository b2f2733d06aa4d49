/*
 * Binds the netease_activity_main layout: a back container, logo image, playback container, search
 * container, tab strip and ViewPager2 pager, exposed as final fields. inflate builds the tree and
 * passes its root to bind. bind resolves the six ids in a fixed order, stops at the first one
 * missing, and only then constructs the binding. Because the constructor is private and only bind
 * calls it, a returned instance always has every field set.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.neteasecloud.R;
import com.google.android.material.tabs.TabLayout;

public final class NeteaseActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TabLayout topMenuTabs;

  /**
   * Bound from the id view_pager; unlike the other fields, its name does not match its id, so
   * renaming that layout id means updating the lookup in bind, not this field.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private NeteaseActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView logoIcon, @NonNull RelativeLayout playbackLayout,
      @NonNull LinearLayout searchLayout, @NonNull TabLayout topMenuTabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.logoIcon = logoIcon;
    this.playbackLayout = playbackLayout;
    this.searchLayout = searchLayout;
    this.topMenuTabs = topMenuTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent;
    // callers that need them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so a view with this id anywhere in the
      // tree satisfies the lookup; with duplicate ids, whichever match the search reaches first is
      // used.
      id = R.id.back;
      LinearLayout back = (LinearLayout) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.logoIcon;
      ImageView logoIcon = (ImageView) rootView.findViewById(id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = (RelativeLayout) rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topMenuTabs;
      TabLayout topMenuTabs = (TabLayout) rootView.findViewById(id);
      if (topMenuTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Passing rootView cast to RelativeLayout makes getRoot return the same object bind
      // received. A layout whose root is another type fails here with ClassCastException rather
      // than the missing-view exception.
      return new NeteaseActivityMainBinding((RelativeLayout) rootView, back, logoIcon,
          playbackLayout, searchLayout, topMenuTabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
