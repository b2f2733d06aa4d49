/*
 * Holds typed references to the views of the netease_activity_radio_detail layout, whose root is a
 * RelativeLayout, among them a RecyclerView list, a ProgressBar and thirteen required children in
 * all. inflate creates the layout and calls bind. bind finds each child by id, casts it, and
 * builds the binding through the private constructor. If a child is missing, bind throws instead
 * of returning, so each field of a returned binding refers to a real view.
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

public final class NeteaseActivityRadioDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView edit;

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
  public final ImageView scenceRadioBg;

  @NonNull
  public final LinearLayout shufflePlay;

  @NonNull
  public final TextView songCount;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView trackCount;

  /**
   * Takes the root and thirteen views in the same order bind finds them; it only stores them and
   * is called only from bind.
   */
  private NeteaseActivityRadioDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RoundedImageView coverImage, @NonNull ImageView edit,
      @NonNull RecyclerView musicList, @NonNull LinearLayout play, @NonNull LinearLayout playLayout,
      @NonNull RelativeLayout playbackLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView scenceRadioBg, @NonNull LinearLayout shufflePlay,
      @NonNull TextView songCount, @NonNull TextView tagName, @NonNull TextView trackCount) {
    this.rootView = rootView;
    this.back = back;
    this.coverImage = coverImage;
    this.edit = edit;
    this.musicList = musicList;
    this.play = play;
    this.playLayout = playLayout;
    this.playbackLayout = playbackLayout;
    this.progressBar = progressBar;
    this.scenceRadioBg = scenceRadioBg;
    this.shufflePlay = shufflePlay;
    this.songCount = songCount;
    this.tagName = tagName;
    this.trackCount = trackCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityRadioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityRadioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_activity_radio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityRadioDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.coverImage;
      RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = (ImageView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.musicList;
      RecyclerView musicList = (RecyclerView) rootView.findViewById(id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = (LinearLayout) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playLayout;
      LinearLayout playLayout = (LinearLayout) rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = (RelativeLayout) rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scenceRadioBg;
      ImageView scenceRadioBg = (ImageView) rootView.findViewById(id);
      if (scenceRadioBg == null) {
        break missingId;
      }

      id = R.id.shufflePlay;
      LinearLayout shufflePlay = (LinearLayout) rootView.findViewById(id);
      if (shufflePlay == null) {
        break missingId;
      }

      id = R.id.songCount;
      TextView songCount = (TextView) rootView.findViewById(id);
      if (songCount == null) {
        break missingId;
      }

      id = R.id.tagName;
      TextView tagName = (TextView) rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.trackCount;
      TextView trackCount = (TextView) rootView.findViewById(id);
      if (trackCount == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after every child is found, so a wrong
      // root type fails here rather than during the lookups.
      return new NeteaseActivityRadioDetailBinding((RelativeLayout) rootView, back, coverImage,
          edit, musicList, play, playLayout, playbackLayout, progressBar, scenceRadioBg,
          shufflePlay, songCount, tagName, trackCount);
    }
    // Reports the first absent view by its resource name rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
