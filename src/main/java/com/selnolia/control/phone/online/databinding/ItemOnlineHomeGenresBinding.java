/*
 * Binds the item_online_home_genres layout to a rounded image and a title text view. The root is
 * kept as a plain View, so any root type is accepted. The inflate overloads produce the root and
 * hand it to bind. bind requires both children and reports the first missing one by resource name.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ItemOnlineHomeGenresBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView title;

  private ItemOnlineHomeGenresBinding(@NonNull View rootView, @NonNull RoundedImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineHomeGenresBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineHomeGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the addView call that
    // follows. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_online_home_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineHomeGenresBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // No cast is applied to the root, unlike layouts whose root type is fixed, so this step
      // cannot fail on the root's type.
      return new ItemOnlineHomeGenresBinding(rootView, image, title);
    }
    // Example: with image found and title absent, id is R.id.title at the break, and the
    // NullPointerException text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
