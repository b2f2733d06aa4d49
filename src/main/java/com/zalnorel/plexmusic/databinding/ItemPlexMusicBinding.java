/*
 * Exposes the album, artist, cover and itemLayout views of the item_plex_music layout beneath a
 * RelativeLayout root. inflate creates the tree and always hands its root to bind. bind looks up
 * each id in order and either returns a complete binding or throws NullPointerException naming the
 * first absent view.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

import org.garrotec.widget.image.RoundedImageView;

/**
 * Holds the views of item_plex_music. cover uses the org.garrotec RoundedImageView, not the makeramen
 * class the other items use, so the layout must declare this class.
 */
public final class ItemPlexMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView artist;

  /**
   * Typed as the RoundedImageView imported in this file. A view with this id whose class is not
   * assignable to that type fails when findViewById's result is assigned in bind.
   */
  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final LinearLayout itemLayout;

  private ItemPlexMusicBinding(@NonNull RelativeLayout rootView, @NonNull TextView album,
      @NonNull TextView artist, @NonNull RoundedImageView cover,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.album = album;
    this.artist = artist;
    this.cover = cover;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no container layout params are applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build layout params. attachToRoot is false so that
    // bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_plex_music, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; null with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexMusicBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookup order is album, artist, cover, itemLayout. For example, if album and artist are
    // present but cover is not, the error names cover and itemLayout is never searched.
    missingId: {
      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Another root type throws ClassCastException after
      // all four lookups have succeeded.
      return new ItemPlexMusicBinding((RelativeLayout) rootView, album, artist, cover, itemLayout);
    }
    // Converts the failing id into its resource name for the exception text.
    // Resources.NotFoundException is thrown instead if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
