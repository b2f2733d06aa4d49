/*
 * Builds a typed holder for the album header layout, giving callers direct fields for its cover
 * image and cover video surface, backdrop image and backdrop video, name, year, count and play
 * buttons. Either inflate overload inflates the layout and hands its root to bind. bind looks up
 * each required view once and stops at the first one that is absent. Once built, the holder only
 * stores references, so callers read fields instead of repeating lookups, and getRoot returns the
 * view to place in a parent.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.mylibrary.utils.MySurfaceView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class FragmentOnlineAlbumHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView albumCover;

  @NonNull
  public final MySurfaceView albumCoverVideo;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final MySurfaceView backdropVideo;

  @NonNull
  public final View centerLine;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout countLl;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout playAddLayout;

  @NonNull
  public final LinearLayout playAll;

  @NonNull
  public final TextView releaseYear;

  @NonNull
  public final LinearLayout shufflePlayAll;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null; the
   * arguments are stored unchanged.
   */
  private FragmentOnlineAlbumHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView albumCover, @NonNull MySurfaceView albumCoverVideo,
      @NonNull TextView albumName, @NonNull ImageView backdrop,
      @NonNull MySurfaceView backdropVideo, @NonNull View centerLine, @NonNull TextView count,
      @NonNull LinearLayout countLl, @NonNull RelativeLayout coverLayout,
      @NonNull ConstraintLayout header, @NonNull LinearLayout playAddLayout,
      @NonNull LinearLayout playAll, @NonNull TextView releaseYear,
      @NonNull LinearLayout shufflePlayAll) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumCoverVideo = albumCoverVideo;
    this.albumName = albumName;
    this.backdrop = backdrop;
    this.backdropVideo = backdropVideo;
    this.centerLine = centerLine;
    this.count = count;
    this.countLl = countLl;
    this.coverLayout = coverLayout;
    this.header = header;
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
  public static FragmentOnlineAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be turned into layout params, so the
    // caller must supply them when it adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent create layout params for the
    // root while leaving the addView to the next step; passing attachToParent as true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_album_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineAlbumHeaderBinding bind(@NonNull View rootView) {
    // The id is set before each lookup, so when a lookup fails and the block is left, it still
    // holds the id of the first view not found.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and falling through
    // to the throw; the holder is built only when all fourteen lookups succeed.
    missingId: {
      id = R.id.albumCover;
      RoundedImageView albumCover = rootView.findViewById(id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.albumCover_video;
      MySurfaceView albumCoverVideo = rootView.findViewById(id);
      if (albumCoverVideo == null) {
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

      id = R.id.backdrop_video;
      MySurfaceView backdropVideo = rootView.findViewById(id);
      if (backdropVideo == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_ll;
      LinearLayout countLl = rootView.findViewById(id);
      if (countLl == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      RelativeLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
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

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentOnlineAlbumHeaderBinding((LinearLayout) rootView, albumCover,
          albumCoverVideo, albumName, backdrop, backdropVideo, centerLine, count, countLl,
          coverLayout, header, playAddLayout, playAll, releaseYear, shufflePlayAll);
    }
    // getResourceName gives the full package:type/entry name, so a missing albumName, for example,
    // produces a message ending in id/albumName rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
