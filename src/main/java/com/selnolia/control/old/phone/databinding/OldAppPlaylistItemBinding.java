/*
 * Wraps the old_app_playlist_item layout, exposing a hook image and a title text under a
 * RelativeLayout root. Inflating goes through bind, which checks the image first and then the
 * title and throws naming whichever it cannot find first.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppPlaylistItemBinding implements ViewBinding {
  /**
   * Returned from getRoot as a RelativeLayout, so callers get the concrete type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView subtitleHook;

  @NonNull
  public final TextView subtitleTitle;

  private OldAppPlaylistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView subtitleHook, @NonNull TextView subtitleTitle) {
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
  public static OldAppPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater apply the root's layout
    // params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.old_app_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppPlaylistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subtitle_hook;
      ImageView subtitleHook = rootView.findViewById(id);
      if (subtitleHook == null) {
        break missingId;
      }

      id = R.id.subtitle_title;
      TextView subtitleTitle = rootView.findViewById(id);
      if (subtitleTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another type fails here with
      // ClassCastException.
      return new OldAppPlaylistItemBinding((RelativeLayout) rootView, subtitleHook, subtitleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
