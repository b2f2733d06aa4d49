/*
 * Gives typed access to the cover image, playing icon, title and playable background of the
 * tunein_item_square layout, whose root is a LinearLayout. Both inflate overloads end in bind,
 * which checks the four children in order and throws for the first absent one. A returned instance
 * therefore never holds a null child.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TuneinItemSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewPlayableBackground;

  private TuneinItemSquareBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull ImageView ivPlaying, @NonNull TextView title,
      @NonNull View viewPlayableBackground) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.ivPlaying = ivPlaying;
    this.title = title;
    this.viewPlayableBackground = viewPlayableBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent adds the root below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tunein_item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With iv_playing and title both missing, the break at iv_playing leaves id as R.id.iv_playing,
   * so only that view is named.
   */
  @NonNull
  public static TuneinItemSquareBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.coverImage;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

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

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException even after all lookups succeed.
      return new TuneinItemSquareBinding((LinearLayout) rootView, coverImage, ivPlaying, title,
          viewPlayableBackground);
    }
    // getResourceName expands the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
