/*
 * Binds a row of the add-to-playlist list: a RelativeLayout root with a rounded cover image and a
 * track name. inflate loads the layout without attaching it, optionally adds it to parent, and
 * then calls bind. bind finds both children by id and throws naming the first missing one.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ItemOnlineAddToPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView trackCover;

  @NonNull
  public final TextView trackName;

  private ItemOnlineAddToPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView trackCover, @NonNull TextView trackName) {
    this.rootView = rootView;
    this.trackCover = trackCover;
    this.trackName = trackName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater create matching layout params, while the false flag
    // keeps the view detached until the check below.
    View root = inflater.inflate(R.layout.item_online_add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineAddToPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // trackCover is looked up before trackName, so if both ids are absent the error names
      // trackCover.
      id = R.id.trackCover;
      RoundedImageView trackCover = (RoundedImageView) rootView.findViewById(id);
      if (trackCover == null) {
        break missingId;
      }

      id = R.id.trackName;
      TextView trackName = (TextView) rootView.findViewById(id);
      if (trackName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must itself be a RelativeLayout or this
      // cast throws ClassCastException.
      return new ItemOnlineAddToPlaylistBinding((RelativeLayout) rootView, trackCover, trackName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
