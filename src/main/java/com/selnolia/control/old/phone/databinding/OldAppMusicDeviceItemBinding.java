/*
 * Wraps the old_app_music_device_item layout and holds references to its eight child views under a
 * RelativeLayout root. Either inflate overload inflates the layout and passes the root to bind,
 * which can also be called on a root inflated elsewhere. bind resolves the children in a fixed
 * order and stops at the first one missing, naming its ID in the exception it throws.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppMusicDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as a plain View, so the split element may be any view class in the layout.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView uri;

  private OldAppMusicDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull RelativeLayout iconLayout, @NonNull ImageView menu, @NonNull TextView name,
      @NonNull ProgressBar progress, @NonNull View split, @NonNull TextView state,
      @NonNull TextView uri) {
    this.rootView = rootView;
    this.count = count;
    this.iconLayout = iconLayout;
    this.menu = menu;
    this.name = name;
    this.progress = progress;
    this.split = split;
    this.state = state;
    this.uri = uri;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppMusicDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppMusicDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is done below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.old_app_music_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppMusicDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if, say, both menu and uri were absent, the break after menu
    // ends the block and only menu is reported.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.split;
      View split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.uri;
      TextView uri = rootView.findViewById(id);
      if (uri == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast then expects the layout's root to be
      // a RelativeLayout.
      return new OldAppMusicDeviceItemBinding((RelativeLayout) rootView, count, iconLayout, menu,
          name, progress, split, state, uri);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
