/*
 * Binds the item_sony_playlist_dialog_c layout, whose FrameLayout root holds a single required
 * title text view. inflate creates the views and bind checks for the title, so either the holder
 * is returned complete or a NullPointerException names the missing id.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonyPlaylistDialogCBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView title;

  private ItemSonyPlaylistDialogCBinding(FrameLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemSonyPlaylistDialogCBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSonyPlaylistDialogCBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below. A null parent is fine when attachToParent is false, but
    // it fails at addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sony_playlist_dialog_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSonyPlaylistDialogCBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new ItemSonyPlaylistDialogCBinding((FrameLayout) rootView, title);
    }
    // With only one lookup, the only name that can appear here is the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
