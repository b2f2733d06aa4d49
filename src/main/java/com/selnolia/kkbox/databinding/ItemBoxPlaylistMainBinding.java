/*
 * Binds the item_box_playlist_main layout, a RelativeLayout root with a square image and one text
 * view. inflate creates the tree and delegates to bind. bind checks that both children exist, in
 * the order image then text, and throws, naming the first missing ID, rather than returning a
 * binding with null fields.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.kkbox.R;
import com.selnolia.kkbox.view.SquareImageView;

public final class ItemBoxPlaylistMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final TextView text;

  private ItemBoxPlaylistMainBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxPlaylistMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params or attachment apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxPlaylistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root itself; attaching is a separate addView step when
    // it is requested.
    View root = inflater.inflate(R.layout.item_box_playlist_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxPlaylistMainBinding bind(@NonNull View rootView) {
    // Carries the ID of the latest lookup so the error path can report it.
    int id;
    missingId: {
      id = R.id.image;
      // Must be a SquareImageView, or the cast throws ClassCastException.
      SquareImageView image = (SquareImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a RelativeLayout.
      return new ItemBoxPlaylistMainBinding((RelativeLayout) rootView, image, text);
    }
    // e.g. if text is absent, the message ends in ":id/text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
