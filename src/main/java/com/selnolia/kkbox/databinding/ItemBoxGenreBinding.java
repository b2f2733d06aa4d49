/*
 * Binds the item_box_genre layout, a RelativeLayout root holding a SquareImageView and a TextView.
 * The inflate overloads build the view tree and hand its root to bind. bind finds both children by
 * ID and fails fast, naming the first one that is absent.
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

public final class ItemBoxGenreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final TextView text;

  /**
   * Private, so bind is the only way to build an instance and both fields are known to be
   * non-null.
   */
  private ItemBoxGenreBinding(@NonNull RelativeLayout rootView, @NonNull SquareImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; the child is added below just when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_box_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxGenreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      id = R.id.image;
      // The declared type is SquareImageView, so a view with this ID of another class throws
      // ClassCastException here rather than being treated as missing.
      SquareImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new ItemBoxGenreBinding((RelativeLayout) rootView, image, text);
    }
    // id still holds the ID whose lookup returned null, because each step sets it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
