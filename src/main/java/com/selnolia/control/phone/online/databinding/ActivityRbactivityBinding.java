/*
 * Binds activity_rbactivity, a RelativeLayout screen with a title bar, an add_radio image, a tab
 * strip over a ViewPager, a playback area, a search bar and an error panel with a refresh button.
 * inflate builds the tree and gives its root to bind. bind looks up eleven views by id and builds
 * the binding only when all of them exist; otherwise it throws, naming the first missing one.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.phone.online.R;

public final class ActivityRbactivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to the public rootView field.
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
  public final LinearLayout noData;

  @NonNull
  public final ViewPager onlineMusicPager;

  @NonNull
  public final XTabLayout onlineMusicTab;

  @NonNull
  public final RelativeLayout playback;

  @NonNull
  public final Button refresh;

  /**
   * Filled from the root itself, not from a lookup, so it always refers to the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private ActivityRbactivityBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView addRadio, @NonNull TextView error, @NonNull ImageView errorIcon,
      @NonNull LinearLayout noData, @NonNull ViewPager onlineMusicPager,
      @NonNull XTabLayout onlineMusicTab, @NonNull RelativeLayout playback, @NonNull Button refresh,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout search, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout) {
    this.rootView_ = rootView_;
    this.addRadio = addRadio;
    this.error = error;
    this.errorIcon = errorIcon;
    this.noData = noData;
    this.onlineMusicPager = onlineMusicPager;
    this.onlineMusicTab = onlineMusicTab;
    this.playback = playback;
    this.refresh = refresh;
    this.rootView = rootView;
    this.search = search;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRbactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; delegates to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRbactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree; the manual addView below does, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_rbactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRbactivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // The first absent id stops the lookups, so with add_radio and error both missing only
    // add_radio is named.
    missingId: {
      id = R.id.add_radio;
      ImageView addRadio = (ImageView) rootView.findViewById(id);
      if (addRadio == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = (TextView) rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = (ImageView) rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = (LinearLayout) rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.online_music_pager;
      ViewPager onlineMusicPager = (ViewPager) rootView.findViewById(id);
      if (onlineMusicPager == null) {
        break missingId;
      }

      id = R.id.online_music_tab;
      XTabLayout onlineMusicTab = (XTabLayout) rootView.findViewById(id);
      if (onlineMusicTab == null) {
        break missingId;
      }

      id = R.id.playback;
      RelativeLayout playback = (RelativeLayout) rootView.findViewById(id);
      if (playback == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = (Button) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The cast happens before the search lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here even if the later views exist.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.search;
      LinearLayout search = (LinearLayout) rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = (ImageView) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The first argument and rootView1 are the same root, so rootView_ and rootView hold one
      // object.
      return new ActivityRbactivityBinding((RelativeLayout) rootView, addRadio, error, errorIcon,
          noData, onlineMusicPager, onlineMusicTab, playback, refresh, rootView1, search,
          titleBack, titleLayout);
    }
    // The message carries the resource name of the id set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
