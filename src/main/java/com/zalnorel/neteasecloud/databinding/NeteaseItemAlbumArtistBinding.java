/*
 * Wraps a list-item layout for an album: artist, publish-time and title text views, plus a
 * RoundedImageView cover. Unlike the RelativeLayout-rooted bindings, its root and getRoot() are
 * typed as LinearLayout. inflate builds the item from its layout resource and delegates to bind.
 * bind resolves the four children in field order and builds the instance only if all of them are
 * found.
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

public final class NeteaseItemAlbumArtistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView title;

  private NeteaseItemAlbumArtistBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull RoundedImageView coverImage, @NonNull TextView publishTime,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.coverImage = coverImage;
    this.publishTime = publishTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemAlbumArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, leaving the caller to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemAlbumArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added manually, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.netease_item_album_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemAlbumArtistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before looking it up. If artist is present but coverImage is absent, for
      // example, the block exits holding R.id.coverImage.
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.coverImage;
      // Found by id and typed through generic inference as RoundedImageView; a view of another
      // type under this id fails with a ClassCastException here.
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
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

      // Reached only with all four children non-null; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new NeteaseItemAlbumArtistBinding((LinearLayout) rootView, artist, coverImage,
          publishTime, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message uses the resource name of the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
