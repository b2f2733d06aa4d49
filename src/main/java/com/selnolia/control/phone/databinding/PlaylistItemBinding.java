/*
 * Binds the playlist_item layout, a RelativeLayout root with one ImageView and one TextView.
 * inflate builds the layout and optionally attaches it, then bind looks up both children and
 * throws NullPointerException naming whichever is absent first.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class PlaylistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView subtitleHook;

  @NonNull
  public final TextView subtitleTitle;

  private PlaylistItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView subtitleHook,
      @NonNull TextView subtitleTitle) {
    this.rootView = rootView;
    this.subtitleHook = subtitleHook;
    this.subtitleTitle = subtitleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false sizes the root's layout params for parent. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.playlist_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id for the message.
    missingId: {
      id = R.id.subtitle_hook;
      ImageView subtitleHook = (ImageView) rootView.findViewById(id);
      if (subtitleHook == null) {
        break missingId;
      }

      id = R.id.subtitle_title;
      TextView subtitleTitle = (TextView) rootView.findViewById(id);
      if (subtitleTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view message.
      return new PlaylistItemBinding((RelativeLayout) rootView, subtitleHook, subtitleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
