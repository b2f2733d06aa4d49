/*
 * Gives typed access to the item_box_mood_radio layout: an icon, a square background image, a play
 * icon, a text view and the root RelativeLayout. Either inflate overload builds the layout and
 * passes its root to bind, which callers may also use on an existing view. bind checks each child
 * ID in order and throws on the first one missing. rLayout is taken from the root itself rather
 * than found by ID.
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

public final class ItemBoxMoodRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SquareImageView ivBg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Refers to the same object as rootView and the value returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances come only from bind after each lookup has succeeded.
   */
  private ItemBoxMoodRadioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull SquareImageView ivBg, @NonNull ImageView ivPlay, @NonNull RelativeLayout rLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.ivBg = ivBg;
    this.ivPlay = ivPlay;
    this.rLayout = rLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxMoodRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxMoodRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, so it is added at most once; parent here only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_box_mood_radio, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxMoodRadioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported.
    int id;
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

      // The root needs no lookup or null check. This cast runs before the text lookup, so a root
      // that is not a RelativeLayout throws ClassCastException even when text is missing.
      RelativeLayout rLayout = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // rLayout and the cast rootView are one reference stored under two names.
      return new ItemBoxMoodRadioBinding((RelativeLayout) rootView, image, ivBg, ivPlay, rLayout,
          text);
    }
    // id still holds the ID of the lookup that failed, for example R.id.iv_play when the play icon
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
