/*
 * Binds the item_box_playlist_dailog layout, whose RelativeLayout root holds a rounded image and
 * two text views. Callers go through inflate or bind; inflate builds the tree and passes it to
 * bind. bind resolves the children in the order image, sub, text and stops at the first missing
 * one with an exception that names it.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;

public final class ItemBoxPlaylistDailogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView text;

  private ItemBoxPlaylistDailogBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView sub, @NonNull TextView text) {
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
  public static ItemBoxPlaylistDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root is left without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxPlaylistDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so that layout params can be built; attaching is left to addView so
    // that the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_box_playlist_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxPlaylistDailogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a jump straight to the error path below,
    // skipping the constructor.
    missingId: {
      id = R.id.image;
      // Cast to RoundedImageView; a different view class under this ID throws ClassCastException.
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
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

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemBoxPlaylistDailogBinding((RelativeLayout) rootView, image, sub, text);
    }
    // id still holds the failed lookup, e.g. a missing text yields a message ending in ":id/text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
