/*
 * Holds the typed views of item_plex_artist_grid: a LinearLayout root with a RoundedImageView
 * cover and a title text view. Unlike the album grid binding, it has no year view. inflate builds
 * the tree and hands it to bind, which returns an instance only when both children are present and
 * otherwise throws an exception naming the missing id.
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

public final class ItemPlexArtistGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView title;

  private ItemPlexArtistGridBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView cover, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexArtistGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexArtistGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView below is the only place the view joins the parent,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plex_artist_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexArtistGridBinding bind(@NonNull View rootView) {
    int id;
    // cover is checked before title, so if both are missing the message names cover.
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

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element
      // has a different type.
      return new ItemPlexArtistGridBinding((LinearLayout) rootView, cover, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
