/*
 * Maps the netease_item_playlist_grid_user layout to a LinearLayout root plus five typed child
 * views held in final fields. Both inflate overloads produce the view tree and delegate to bind,
 * which can also be called on an already inflated view. bind searches for each child by ID,
 * constructing the binding if all exist and otherwise throwing a NullPointerException with the
 * first missing ID.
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

public final class NeteaseItemPlaylistGridUserBinding implements ViewBinding {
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

  private NeteaseItemPlaylistGridUserBinding(@NonNull LinearLayout rootView,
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
  public static NeteaseItemPlaylistGridUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPlaylistGridUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root, which bind needs, while parent still
    // determines the layout params. Attaching is done by the explicit addView that follows.
    View root = inflater.inflate(R.layout.netease_item_playlist_grid_user, parent, false);
    // With a null parent this branch throws a NullPointerException, so true requires a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPlaylistGridUserBinding bind(@NonNull View rootView) {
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

      // The LinearLayout cast of the root runs last, so it throws ClassCastException only when
      // every child was already found.
      return new NeteaseItemPlaylistGridUserBinding((LinearLayout) rootView, coverImage, info, play,
          playCount, title);
    }
    // Converts id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if id does not exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
