/*
 * Binds item_plex_album_grid, whose LinearLayout root holds a RoundedImageView cover plus title
 * and year text views. It reads its own layout resource but exposes the same field set as the
 * album detail binding. Both inflate overloads feed the new tree into bind, which resolves the
 * three ids in order and builds the immutable holder.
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

public final class ItemPlexAlbumGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  private ItemPlexAlbumGridBinding(@NonNull LinearLayout rootView,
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
  public static ItemPlexAlbumGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout root's layout_ attributes are dropped by LayoutInflater, so the
    // caller must set layout params if the view is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexAlbumGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plex_album_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexAlbumGridBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first absent view, for example R.id.year when cover and title exist
    // but year does not.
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

      return new ItemPlexAlbumGridBinding((LinearLayout) rootView, cover, title, year);
    }
    // Builds the exception message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
