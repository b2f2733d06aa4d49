/*
 * Gives typed access to the views of the activity_online_artist layout: the cover, name and year
 * labels, the explicit and master labels, the favorite icon, a content FrameLayout and the play
 * buttons. An inflate overload creates the tree and passes its root to bind, or bind is given an
 * already inflated root. bind finds every child by ID, in the order the fields are declared, and
 * throws as soon as one is absent. The instance holds those references unchanged for as long as it
 * lives.
 */
package com.selnolia.control.phone.online.databinding;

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
import com.selnolia.control.phone.online.R;

public final class ActivityOnlineArtistBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must be a LinearLayout because bind casts the given root to that
   * type.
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

  /**
   * This view is looked up under R.id.fl_content, not under an ID spelled like the field.
   */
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
   * Reachable only through bind, which passes references it has already checked for null.
   */
  private ActivityOnlineArtistBinding(@NonNull LinearLayout rootView,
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
  public static ActivityOnlineArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so no container layout parameters are applied, and
    // the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater derive the root's layout
    // parameters from it. addView then attaches the root only on request, and that call requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_online_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineArtistBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup that ran last. When a lookup misses, the break skips
    // the constructor and id identifies the missing view for the error message.
    int id;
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

      // This runs only when all twelve lookups found a view.
      return new ActivityOnlineArtistBinding((LinearLayout) rootView, albumCover, albumName,
          artistName, count, explicit, favorite, flContent, master, playAddLayout, playAll,
          releaseYear, shufflePlayAll);
    }
    // For example, if the lookups through count succeed and explicit is missing, id is
    // R.id.explicit and the exception message names that entry rather than a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
