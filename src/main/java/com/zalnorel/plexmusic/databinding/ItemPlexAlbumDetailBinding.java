/*
 * Gives typed access to the three children of item_plex_album_detail: a RoundedImageView cover and
 * title and year text views under a LinearLayout root. inflate builds the tree and calls bind.
 * bind finds cover, title and year in that order and either returns one instance holding them or
 * throws an exception naming the first missing id.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPlexAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  private ItemPlexAlbumDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView cover, @NonNull TextView title, @NonNull TextView year) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. Passing attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_plex_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexAlbumDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id whose view was
    // null.
    missingId: {
      id = R.id.cover;
      RoundedImageView cover = (RoundedImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = (TextView) rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the three children
      // have already been found.
      return new ItemPlexAlbumDetailBinding((LinearLayout) rootView, cover, title, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
