/*
 * Binds the music_device_item layout into one object. The root is a RelativeLayout, and the public
 * final fields give direct access to its count, name, state and uri texts, the icon layout, the
 * menu icon, the progress bar and the split view. inflate builds the view tree and passes the root
 * to bind, which looks up each child once. If any child is absent, bind throws on that child
 * instead of returning a partial binding.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;

public final class MusicDeviceItemBinding implements ViewBinding {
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

  @NonNull
  public final View split;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView uri;

  private MusicDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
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
  public static MusicDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and addView below does any attaching. When
    // attachToParent is true and parent is null, that addView call fails.
    View root = inflater.inflate(R.layout.music_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so a break out of this labeled block leaves
    // id on the first missing view, and later lookups are skipped. For example, if name is absent,
    // then count, icon_layout and menu are found, id holds R.id.name, and the error names that
    // resource.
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

      // The root is cast rather than looked up. A root that is not a RelativeLayout therefore
      // throws ClassCastException here, only after every child was found.
      return new MusicDeviceItemBinding((RelativeLayout) rootView, count, iconLayout, menu, name,
          progress, split, state, uri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
