/*
 * Holds the arrow image and the state and title text views of item_plex_device, whose root is a
 * RelativeLayout. inflate builds the view tree and calls bind. bind finds arrow, state and title
 * in that order and returns an immutable holder. If any of them is absent, it throws an exception
 * naming that id.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class ItemPlexDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  private ItemPlexDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView state, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout's root are not applied to
    // the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment happens only through the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plex_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the exception always names the view whose lookup
    // returned null; views found earlier are discarded.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Each child cast has already succeeded, so only this root cast can still throw
      // ClassCastException.
      return new ItemPlexDeviceBinding((RelativeLayout) rootView, arrow, state, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
