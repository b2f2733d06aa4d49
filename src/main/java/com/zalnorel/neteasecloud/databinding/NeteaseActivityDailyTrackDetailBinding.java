/*
 * Binds the daily track detail screen. bind resolves twelve children, from the cover image and
 * music list to the play and shuffle controls and the two count labels, and stores them with the
 * root in final fields. The inflate overloads differ only in whether a parent is supplied and
 * whether the root is added to it. Both hand the new tree to bind, which either returns a complete
 * binding or throws naming the first absent id.
 */
package com.zalnorel.neteasecloud.databinding;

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

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseActivityDailyTrackDetailBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView fmBg;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout shufflePlay;

  @NonNull
  public final TextView songCount;

  @NonNull
  public final TextView trackCount;

  /**
   * Private, so in this class a binding is created only by bind, after every argument passed its
   * null check.
   */
  private NeteaseActivityDailyTrackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RoundedImageView coverImage, @NonNull ImageView edit,
      @NonNull ImageView fmBg, @NonNull RecyclerView musicList, @NonNull LinearLayout play,
      @NonNull LinearLayout playLayout, @NonNull RelativeLayout playbackLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout shufflePlay,
      @NonNull TextView songCount, @NonNull TextView trackCount) {
    this.rootView = rootView;
    this.back = back;
    this.coverImage = coverImage;
    this.edit = edit;
    this.fmBg = fmBg;
    this.musicList = musicList;
    this.play = play;
    this.playLayout = playLayout;
    this.playbackLayout = playbackLayout;
    this.progressBar = progressBar;
    this.shufflePlay = shufflePlay;
    this.songCount = songCount;
    this.trackCount = trackCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityDailyTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root is returned detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityDailyTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: the parent only provides layout parameters, and
    // addView runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.netease_activity_daily_track_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityDailyTrackDetailBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id, so the exception after the labeled block names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants. The assignment casts the result, so a
      // view with this id but a different class throws a ClassCastException instead of breaking
      // out.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.coverImage;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.fmBg;
      ImageView fmBg = rootView.findViewById(id);
      if (fmBg == null) {
        break missingId;
      }

      id = R.id.musicList;
      RecyclerView musicList = rootView.findViewById(id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playLayout;
      LinearLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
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

      id = R.id.songCount;
      TextView songCount = rootView.findViewById(id);
      if (songCount == null) {
        break missingId;
      }

      id = R.id.trackCount;
      TextView trackCount = rootView.findViewById(id);
      if (trackCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root cast comes last and throws if
      // the root is not a RelativeLayout.
      return new NeteaseActivityDailyTrackDetailBinding((RelativeLayout) rootView, back, coverImage,
          edit, fmBg, musicList, play, playLayout, playbackLayout, progressBar, shufflePlay,
          songCount, trackCount);
    }
    // Reached only by a break. If both fmBg and songCount were absent, the message names fmBg,
    // because its check runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
