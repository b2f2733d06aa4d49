/*
 * Binds the item_box_playlist layout: a RelativeLayout root holding an image and two text views,
 * which are resolved once and exposed as final fields. inflate creates the tree and delegates to
 * bind, so every instance passes through the same existence check. bind throws instead of
 * returning a partial binding when any of the three IDs is missing.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.kkbox.R;
import com.selnolia.kkbox.view.SquareImageView;

public final class ItemBoxPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView text;

  private ItemBoxPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull SquareImageView image,
      @NonNull TextView sub, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.sub = sub;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the item's own root; when the caller asks for
    // attachment, it is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_box_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxPlaylistBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception below can name the view that failed.
    int id;
    missingId: {
      id = R.id.image;
      // The view found under this ID must be a SquareImageView, or the cast throws
      // ClassCastException.
      SquareImageView image = (SquareImageView) rootView.findViewById(id);
      if (image == null) {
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

      // Reached only when image, sub and text were all found; the root must be a RelativeLayout.
      return new ItemBoxPlaylistBinding((RelativeLayout) rootView, image, sub, text);
    }
    // getResourceName yields the qualified name, e.g. "<package>:id/sub" if sub is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
