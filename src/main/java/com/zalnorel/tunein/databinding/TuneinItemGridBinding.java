/*
 * Gives typed access to the cover image, playing icon, title and playable background of the
 * tunein_item_grid layout, plus an optional frame that may be null. bind resolves the required
 * children in order and throws naming the first missing one, while the frame is looked up without
 * any check. The root is kept as a plain View, so no cast constrains its type.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TuneinItemGridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView coverImage;

  /**
   * Null when the inflated layout has no img_ll view, so callers must check it before use.
   */
  @Nullable
  public final FrameLayout imgLl;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewPlayableBackground;

  private TuneinItemGridBinding(@NonNull View rootView, @NonNull RoundedImageView coverImage,
      @Nullable FrameLayout imgLl, @NonNull ImageView ivPlaying, @NonNull TextView title,
      @NonNull View viewPlayableBackground) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.imgLl = imgLl;
    this.ivPlaying = ivPlaying;
    this.title = title;
    this.viewPlayableBackground = viewPlayableBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. A true attachToParent adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.tunein_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinItemGridBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.coverImage;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      FrameLayout imgLl = rootView.findViewById(R.id.img_ll);

      // The optional lookup above never sets id, so a missing img_ll can never be the view the
      // exception reports.
      id = R.id.iv_playing;
      ImageView ivPlaying = rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_playableBackground;
      View viewPlayableBackground = rootView.findViewById(id);
      if (viewPlayableBackground == null) {
        break missingId;
      }

      // rootView is passed uncast, so any root view type is accepted, and imgLl may still be null
      // at this point.
      return new TuneinItemGridBinding(rootView, coverImage, imgLl, ivPlaying, title,
          viewPlayableBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
