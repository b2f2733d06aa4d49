/*
 * Binds the item_box_chart layout to seven child views under a RelativeLayout root: two
 * SquareImageViews, three ImageViews and two TextViews. inflate creates the view tree and hands it
 * to bind, which looks up each child by id in a fixed order. The binding is constructed only after
 * all seven are found. Otherwise the first missing id is reported in a NullPointerException.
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

/**
 * All fields are final, so the references set by the constructor never change.
 */
public final class ItemBoxChartBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView cover;

  @NonNull
  public final ImageView cover2;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayAnimation;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  /**
   * Private so that instances come only from bind, where every argument has passed its null check.
   */
  private ItemBoxChartBinding(@NonNull RelativeLayout rootView, @NonNull SquareImageView cover,
      @NonNull ImageView cover2, @NonNull SquareImageView image, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayAnimation, @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.cover = cover;
    this.cover2 = cover2;
    this.image = image;
    this.ivPlay = ivPlay;
    this.ivPlayAnimation = ivPlayAnimation;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, leaving the root detached and without container
   * LayoutParams.
   */
  @NonNull
  public static ItemBoxChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does, and a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_box_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxChartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id in "id".
    int id;
    // Any failed check breaks out to the error lines after this block, and the value left in id
    // tells which view was missing.
    missingId: {
      id = R.id.cover;
      // cover and image are read as SquareImageView while cover2 only has to be an ImageView, so a
      // plain ImageView under cover or image throws ClassCastException on this assignment.
      SquareImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover2;
      ImageView cover2 = rootView.findViewById(id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_animation;
      ImageView ivPlayAnimation = rootView.findViewById(id);
      if (ivPlayAnimation == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root itself is cast, so it must be a
      // RelativeLayout.
      return new ItemBoxChartBinding((RelativeLayout) rootView, cover, cover2, image, ivPlay,
          ivPlayAnimation, text, time);
    }
    // getResourceName turns the remembered int into a readable name, so a missing
    // iv_play_animation gives a message ending in id/iv_play_animation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
