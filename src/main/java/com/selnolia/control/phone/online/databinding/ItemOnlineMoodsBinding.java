/*
 * Binds the item_online_moods layout, rooted in a RelativeLayout, to a rounded image with id
 * image_mood and a title text view. The inflate overloads inflate the layout and pass the root to
 * bind. bind returns a binding only if both children exist and otherwise throws, naming the first
 * missing id.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ItemOnlineMoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageMood;

  @NonNull
  public final TextView title;

  private ItemOnlineMoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageMood, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageMood = imageMood;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineMoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineMoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here. The addView below attaches when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_online_moods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineMoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup uses image_mood, not the image id used by other item layouts. A layout that
      // only has an image id fails at this first step.
      id = R.id.image_mood;
      RoundedImageView imageMood = rootView.findViewById(id);
      if (imageMood == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast fixes the root type to RelativeLayout. A layout with another root type throws
      // ClassCastException here.
      return new ItemOnlineMoodsBinding((RelativeLayout) rootView, imageMood, title);
    }
    // Example: image_mood present but title absent leaves id at R.id.title, which getResourceName
    // turns into the name in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
