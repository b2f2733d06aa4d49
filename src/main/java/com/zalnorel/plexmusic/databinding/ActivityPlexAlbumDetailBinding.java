/*
 * Holds typed references to the views of the activity_plex_album_detail layout, whose root is a
 * RelativeLayout. inflate creates the layout and hands its root to bind. bind looks up each
 * required view by id and either builds the binding through the private constructor or throws with
 * the first missing id. Callers then reach the views through the public final fields, and getRoot
 * gives the root layout.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPlexAlbumDetailBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumBg;

  @NonNull
  public final RoundedImageView albumCover;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout shufflePlay;

  /**
   * Private, so every instance comes from bind after all thirteen child views have been found
   * non-null.
   */
  private ActivityPlexAlbumDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumBg,
      @NonNull RoundedImageView albumCover, @NonNull TextView albumName,
      @NonNull TextView artistName, @NonNull LinearLayout back, @NonNull TextView date,
      @NonNull RoundedImageView mask, @NonNull RecyclerView musicList, @NonNull TextView number,
      @NonNull LinearLayout play, @NonNull RelativeLayout playbackLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout shufflePlay) {
    this.rootView = rootView;
    this.albumBg = albumBg;
    this.albumCover = albumCover;
    this.albumName = albumName;
    this.artistName = artistName;
    this.back = back;
    this.date = date;
    this.mask = mask;
    this.musicList = musicList;
    this.number = number;
    this.play = play;
    this.playbackLayout = playbackLayout;
    this.progressBar = progressBar;
    this.shufflePlay = shufflePlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlexAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlexAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that fitting layout params are built. Attaching is left to the
    // explicit addView below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_plex_album_detail, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlexAlbumDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first one
      // in this list, albumBg before albumCover and so on.
      id = R.id.albumBg;
      ImageView albumBg = rootView.findViewById(id);
      if (albumBg == null) {
        break missingId;
      }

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

      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.mask;
      RoundedImageView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.musicList;
      RecyclerView musicList = rootView.findViewById(id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shufflePlay;
      LinearLayout shufflePlay = rootView.findViewById(id);
      if (shufflePlay == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityPlexAlbumDetailBinding((RelativeLayout) rootView, albumBg, albumCover,
          albumName, artistName, back, date, mask, musicList, number, play, playbackLayout,
          progressBar, shufflePlay);
    }
    // Turns the failing id into its full resource name for the message; for example, a missing
    // play view reports the name of R.id.play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
