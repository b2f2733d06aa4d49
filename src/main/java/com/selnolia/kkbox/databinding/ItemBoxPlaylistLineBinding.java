/*
 * Binds the item_box_playlist_line layout, keeping its rounded image, arrow icon and two text
 * views as final fields on a RelativeLayout root. Both inflate overloads end in bind, which
 * resolves the four children in a fixed order: image, iv_arrow, sub, text. A missing child stops
 * the lookup, and the resulting exception names that child, so a binding is never built with a
 * null field.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;

public final class ItemBoxPlaylistLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView text;

  private ItemBoxPlaylistLineBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull ImageView ivArrow, @NonNull TextView sub,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.ivArrow = ivArrow;
    this.sub = sub;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxPlaylistLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root keeps only the layout params declared in its own
    // layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxPlaylistLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the return value is the item root; when attachToParent is
    // true, addView attaches it before binding.
    View root = inflater.inflate(R.layout.item_box_playlist_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxPlaylistLineBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failure message can name the ID that was not found.
    int id;
    // Each lookup breaks out on its first null; later IDs are not searched once one fails.
    missingId: {
      id = R.id.image;
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      // The arrow is found as an ImageView; a view of another class with this ID would throw
      // ClassCastException.
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = (TextView) rootView.findViewById(id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must be a RelativeLayout for the cast.
      return new ItemBoxPlaylistLineBinding((RelativeLayout) rootView, image, ivArrow, sub, text);
    }
    // Builds a message from the full resource name, e.g. a missing iv_arrow gives
    // "...:id/iv_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
