/*
 * Gives typed access to the views of the item_box_genre_radio layout: two icons, a square
 * background image, two text views and the root itself. Callers inflate through either overload,
 * which passes the new root to bind, or call bind on an existing view. bind checks each child ID
 * in order and throws on the first one missing. rLayout needs no lookup because it is the root
 * view.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.kkbox.R;
import com.selnolia.kkbox.view.SquareImageView;

public final class ItemBoxGenreRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SquareImageView ivBg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Refers to the same object as rootView and getRoot; it is stored twice under two names.
   */
  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvMax;

  /**
   * Private, so bind is the only way to build an instance and every view argument has been
   * checked.
   */
  private ItemBoxGenreRadioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull SquareImageView ivBg, @NonNull ImageView ivPlay, @NonNull RelativeLayout rLayout,
      @NonNull TextView text, @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.image = image;
    this.ivBg = ivBg;
    this.ivPlay = ivPlay;
    this.rLayout = rLayout;
    this.text = text;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxGenreRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxGenreRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the view is added at most once; parent only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.item_box_genre_radio, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxGenreRadioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported.
    int id;
    // The lookups run in field order, so when several views are missing the error names only the
    // first, for example image before tv_max.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      SquareImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, so it has no null check. The cast runs
      // before the text and tv_max lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even if those views are missing.
      RelativeLayout rLayout = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      // rLayout and the cast rootView are the same reference, so getRoot and rLayout return the
      // same view.
      return new ItemBoxGenreRadioBinding((RelativeLayout) rootView, image, ivBg, ivPlay, rLayout,
          text, tvMax);
    }
    // id holds the ID whose lookup returned null, which turns it into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
