/*
 * Binds the fragment_rbactivity layout, whose RelativeLayout root the holder exposes twice:
 * privately as rootView_ for getRoot and publicly as rootView. bind resolves eleven child lookups
 * in a fixed order and casts the root itself without a lookup. If a child is missing, bind throws
 * a NullPointerException with the resource name of the first missing ID. Once the holder is built,
 * the pager, tab layout, inner fragment container, search views and error and empty-state views
 * are all available as final fields.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.phone.online.R;

public final class FragmentRbactivityBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private getRoot field distinct from the public rootView
   * field; bind gives both the same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView addRadio;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final FrameLayout fragmentContainerInner;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ViewPager onlineMusicPager;

  @NonNull
  public final XTabLayout onlineMusicTab;

  @NonNull
  public final Button refresh;

  /**
   * Public alias of the root; bind passes the same cast root as it passes for rootView_, so this
   * field and getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed LinearLayout in this layout, while the online search binding types R.id.search as an
   * ImageButton; each binding casts against its own layout.
   */
  @NonNull
  public final LinearLayout search;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  private FragmentRbactivityBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView addRadio, @NonNull TextView error, @NonNull ImageView errorIcon,
      @NonNull FrameLayout fragmentContainerInner, @NonNull LinearLayout noData,
      @NonNull ViewPager onlineMusicPager, @NonNull XTabLayout onlineMusicTab,
      @NonNull Button refresh, @NonNull RelativeLayout rootView, @NonNull LinearLayout search,
      @NonNull LinearLayout searchLayout, @NonNull ConstraintLayout titleLayout) {
    this.rootView_ = rootView_;
    this.addRadio = addRadio;
    this.error = error;
    this.errorIcon = errorIcon;
    this.fragmentContainerInner = fragmentContainerInner;
    this.noData = noData;
    this.onlineMusicPager = onlineMusicPager;
    this.onlineMusicTab = onlineMusicTab;
    this.refresh = refresh;
    this.rootView = rootView;
    this.search = search;
    this.searchLayout = searchLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootView_, not the public rootView, although both hold the same object.
    return rootView_;
  }

  @NonNull
  public static FragmentRbactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRbactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.fragment_rbactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRbactivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Eleven child IDs are checked in alphabetical order; if add_radio and refresh are both
    // missing, the message names add_radio.
    missingId: {
      id = R.id.add_radio;
      ImageView addRadio = rootView.findViewById(id);
      if (addRadio == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.online_music_pager;
      ViewPager onlineMusicPager = rootView.findViewById(id);
      if (onlineMusicPager == null) {
        break missingId;
      }

      id = R.id.online_music_tab;
      // XTabLayout is a third-party tab widget class; the view with this ID must be that class, or
      // the assignment fails with ClassCastException.
      XTabLayout onlineMusicTab = rootView.findViewById(id);
      if (onlineMusicTab == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root is not looked up: it is the argument itself, cast once here and later passed as
      // the public rootView, so it needs no null check.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The first argument casts rootView again for rootView_, so both root fields receive the
      // same RelativeLayout instance.
      return new FragmentRbactivityBinding((RelativeLayout) rootView, addRadio, error, errorIcon,
          fragmentContainerInner, noData, onlineMusicPager, onlineMusicTab, refresh, rootView2,
          search, searchLayout, titleLayout);
    }
    // Because the root is never looked up by ID, only the eleven child IDs can appear in this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
