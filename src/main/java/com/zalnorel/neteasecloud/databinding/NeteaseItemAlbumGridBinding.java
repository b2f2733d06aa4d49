/*
 * Wraps a grid-cell album layout: artist, publish-time and title text views, a RoundedImageView
 * cover and a LinearLayout around the cover. The root is also a LinearLayout, so getRoot() returns
 * that type. inflate builds the cell from its layout resource and calls bind. bind resolves five
 * ids in turn and constructs the instance only when all of them are present.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseItemAlbumGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final RoundedImageView coverImage;

  /**
   * A second LinearLayout inside the root, separate from rootView; bind finds it by
   * R.id.coverLayout, not by position.
   */
  @NonNull
  public final LinearLayout coverLayout;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView title;

  private NeteaseItemAlbumGridBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull RoundedImageView coverImage, @NonNull LinearLayout coverLayout,
      @NonNull TextView publishTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.coverImage = coverImage;
    this.coverLayout = coverLayout;
    this.publishTime = publishTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemAlbumGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the cell without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemAlbumGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below when attachToParent is true, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.netease_item_album_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemAlbumGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order: artist, coverImage, coverLayout, publishTime, title. The first
      // null result ends the block with its id in place.
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.coverImage;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      // The result is assigned to a LinearLayout variable, so the view under R.id.coverLayout must
      // be one.
      LinearLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.publishTime;
      TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All five children were found. The cast requires the cell's top-level element to be a
      // LinearLayout.
      return new NeteaseItemAlbumGridBinding((LinearLayout) rootView, artist, coverImage,
          coverLayout, publishTime, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a cell missing both publishTime and title reports only R.id.publishTime,
    // because that lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
