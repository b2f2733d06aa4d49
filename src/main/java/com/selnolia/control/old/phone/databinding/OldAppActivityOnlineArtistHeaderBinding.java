/*
 * Wraps the old_app_activity_online_artist_header layout, with a LinearLayout root, and exposes
 * its cover, name, backdrop, header and play-control views as public final fields. inflate hands
 * the inflated root to bind, which finds each child by id and builds the instance only when none
 * is missing; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;

public final class OldAppActivityOnlineArtistHeaderBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView albumCover;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout playAddLayout;

  @NonNull
  public final LinearLayout playAll;

  @NonNull
  public final LinearLayout shufflePlayAll;

  private OldAppActivityOnlineArtistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView albumCover, @NonNull TextView albumName,
      @NonNull ImageView backdrop, @NonNull RelativeLayout header,
      @NonNull LinearLayout playAddLayout, @NonNull LinearLayout playAll,
      @NonNull LinearLayout shufflePlayAll) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumName = albumName;
    this.backdrop = backdrop;
    this.header = header;
    this.playAddLayout = playAddLayout;
    this.playAll = playAll;
    this.shufflePlayAll = shufflePlayAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityOnlineArtistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityOnlineArtistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root, not parent, and bind can
    // search from it.
    View root = inflater.inflate(R.layout.old_app_activity_online_artist_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityOnlineArtistHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The only normal way out of this block is the return; each break jumps straight to the throw
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.albumCover;
      RoundedImageView albumCover = rootView.findViewById(id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.albumName;
      TextView albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = rootView.findViewById(id);
      if (backdrop == null) {
        break missingId;
      }

      // For example, if albumCover, albumName and backdrop resolve but header does not, the block
      // breaks here with id equal to R.id.header.
      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.playAddLayout;
      LinearLayout playAddLayout = rootView.findViewById(id);
      if (playAddLayout == null) {
        break missingId;
      }

      id = R.id.playAll;
      LinearLayout playAll = rootView.findViewById(id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.shufflePlayAll;
      LinearLayout shufflePlayAll = rootView.findViewById(id);
      if (shufflePlayAll == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // seven lookups pass.
      return new OldAppActivityOnlineArtistHeaderBinding((LinearLayout) rootView, albumCover,
          albumName, backdrop, header, playAddLayout, playAll, shufflePlayAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
