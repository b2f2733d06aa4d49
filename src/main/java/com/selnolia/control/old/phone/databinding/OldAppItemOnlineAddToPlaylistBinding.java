/*
 * Gives typed access to the old_app_item_online_add_to_playlist layout, a RelativeLayout root
 * holding a RoundedImageView, trackCover, and a TextView, trackName. inflate builds the tree and
 * passes it to bind, which returns the binding only when both views are found.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;

public final class OldAppItemOnlineAddToPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind's assignment fails with ClassCastException if the view under R.id.trackCover is not a
   * RoundedImageView.
   */
  @NonNull
  public final RoundedImageView trackCover;

  @NonNull
  public final TextView trackName;

  private OldAppItemOnlineAddToPlaylistBinding(@NonNull RelativeLayout rootView,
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
  public static OldAppItemOnlineAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so XML layout parameters on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemOnlineAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, which keeps its return value as the new root that bind
    // expects.
    View root = inflater.inflate(R.layout.old_app_item_online_add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemOnlineAddToPlaylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.trackCover;
      RoundedImageView trackCover = rootView.findViewById(id);
      if (trackCover == null) {
        break missingId;
      }

      // Reached only when trackCover was found; a missing trackCover is reported first.
      id = R.id.trackName;
      TextView trackName = rootView.findViewById(id);
      if (trackName == null) {
        break missingId;
      }

      return new OldAppItemOnlineAddToPlaylistBinding((RelativeLayout) rootView, trackCover,
          trackName);
    }
    // Builds the message from the resource name of whichever id failed, for example the trackName
    // entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
