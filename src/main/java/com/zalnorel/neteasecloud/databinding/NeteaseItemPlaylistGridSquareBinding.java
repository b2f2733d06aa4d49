/*
 * Gives typed, final access to the netease_item_playlist_grid_square layout's LinearLayout root
 * and its five required children. Callers inflate through either inflate overload or call bind on
 * an existing view. bind checks each child by ID in turn, building the binding if all are present
 * and otherwise throwing a NullPointerException that names the first absent ID.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseItemPlaylistGridSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView info;

  @NonNull
  public final RelativeLayout play;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView title;

  private NeteaseItemPlaylistGridSquareBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull TextView info, @NonNull RelativeLayout play,
      @NonNull TextView playCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.info = info;
    this.play = play;
    this.playCount = playCount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemPlaylistGridSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPlaylistGridSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root instead of
    // the parent, while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.netease_item_playlist_grid_square, parent, false);
    // A null parent combined with true fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPlaylistGridSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.coverImage;
      RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.play;
      RelativeLayout play = (RelativeLayout) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playCount;
      TextView playCount = (TextView) rootView.findViewById(id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all lookups, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new NeteaseItemPlaylistGridSquareBinding((LinearLayout) rootView, coverImage, info,
          play, playCount, title);
    }
    // Builds the message from id's resource name; getResourceName throws
    // Resources.NotFoundException if id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
