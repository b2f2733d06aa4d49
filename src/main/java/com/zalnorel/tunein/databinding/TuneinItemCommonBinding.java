/*
 * Gives typed access to the views of the tunein_item_common layout so callers reach them without
 * doing their own lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each required child by id in a fixed order and throws, naming the first one that is
 * absent, before any instance exists. Every field is final and set once, and getRoot and the
 * public rootView field both return the layout's root LinearLayout.
 */
package com.zalnorel.tunein.databinding;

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

import com.zalnorel.tunein.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TuneinItemCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final FrameLayout layoutCover;

  /**
   * Set by bind to the root view itself rather than to a found child, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPlayingBackground;

  private TuneinItemCommonBinding(@NonNull LinearLayout rootView_, @NonNull RoundedImageView ivCover,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlaying, @NonNull FrameLayout layoutCover,
      @NonNull LinearLayout rootView, @NonNull TextView tvLive, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View viewPlayingBackground) {
    this.rootView_ = rootView_;
    this.ivCover = ivCover;
    this.ivNext = ivNext;
    this.ivPlaying = ivPlaying;
    this.layoutCover = layoutCover;
    this.rootView = rootView;
    this.tvLive = tvLive;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewPlayingBackground = viewPlayingBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TuneinItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create fitting layout params. Attaching happens
    // below, and a true flag needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.tunein_item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent view in check order is the one reported: with both tv_live and tv_title
   * missing, the break at tv_live leaves id as R.id.tv_live and the message names that view.
   */
  @NonNull
  public static TuneinItemCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      ImageView ivPlaying = rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      FrameLayout layoutCover = rootView.findViewById(id);
      if (layoutCover == null) {
        break missingId;
      }

      // Unchecked cast: binding a root that is not a LinearLayout throws ClassCastException here
      // instead of the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_playingBackground;
      View viewPlayingBackground = rootView.findViewById(id);
      if (viewPlayingBackground == null) {
        break missingId;
      }

      return new TuneinItemCommonBinding((LinearLayout) rootView, ivCover, ivNext, ivPlaying,
          layoutCover, root, tvLive, tvSubTitle, tvTitle, viewPlayingBackground);
    }
    // getResourceName expands the saved id into its full resource name, ending in id/ plus the
    // view's name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
