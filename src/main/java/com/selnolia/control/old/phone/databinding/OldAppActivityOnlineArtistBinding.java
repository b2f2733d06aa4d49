/*
 * Wraps the old_app_activity_online_artist layout around a LinearLayout root and exposes its
 * cover, text, favorite, content-frame and play-control views as public final fields. Callers
 * either inflate the layout, which then binds it, or call bind on a tree they already have. bind
 * checks the ids one after another in a fixed order, stops at the first that resolves to nothing,
 * and throws with that id's name; only a complete set reaches the private constructor.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;

public final class OldAppActivityOnlineArtistBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the other fields are children found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView albumCover;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView explicit;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView master;

  @NonNull
  public final LinearLayout playAddLayout;

  @NonNull
  public final LinearLayout playAll;

  @NonNull
  public final TextView releaseYear;

  @NonNull
  public final LinearLayout shufflePlayAll;

  /**
   * Stores the references as given; every null check has already happened in bind.
   */
  private OldAppActivityOnlineArtistBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView albumCover, @NonNull TextView albumName,
      @NonNull TextView artistName, @NonNull TextView count, @NonNull TextView explicit,
      @NonNull ImageView favorite, @NonNull FrameLayout flContent, @NonNull TextView master,
      @NonNull LinearLayout playAddLayout, @NonNull LinearLayout playAll,
      @NonNull TextView releaseYear, @NonNull LinearLayout shufflePlayAll) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumName = albumName;
    this.artistName = artistName;
    this.count = count;
    this.explicit = explicit;
    this.favorite = favorite;
    this.flContent = flContent;
    this.master = master;
    this.playAddLayout = playAddLayout;
    this.playAll = playAll;
    this.releaseYear = releaseYear;
    this.shufflePlayAll = shufflePlayAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityOnlineArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityOnlineArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params while the
    // returned View is still the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.old_app_activity_online_artist, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityOnlineArtistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and the first failing one decides the id named in the
      // exception: with albumCover present and albumName absent, the throw names albumName even if
      // later ids are missing too.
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

      id = R.id.artistName;
      TextView artistName = rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.explicit;
      // If the view with this id is not a TextView, the assignment throws ClassCastException
      // rather than taking the missing-view path.
      TextView explicit = rootView.findViewById(id);
      if (explicit == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.master;
      TextView master = rootView.findViewById(id);
      if (master == null) {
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

      id = R.id.releaseYear;
      TextView releaseYear = rootView.findViewById(id);
      if (releaseYear == null) {
        break missingId;
      }

      id = R.id.shufflePlayAll;
      LinearLayout shufflePlayAll = rootView.findViewById(id);
      if (shufflePlayAll == null) {
        break missingId;
      }

      // Casting here means a root of another type is rejected only after all twelve lookups pass.
      return new OldAppActivityOnlineArtistBinding((LinearLayout) rootView, albumCover, albumName,
          artistName, count, explicit, favorite, flContent, master, playAddLayout, playAll,
          releaseYear, shufflePlayAll);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
