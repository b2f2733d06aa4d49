/*
 * Binds the item_box_artist layout to three child views, a RoundedImageView, an ImageView and a
 * TextView, under a RelativeLayout root. inflate creates the tree and bind finds each child by id,
 * building the binding only when all three exist. A missing view makes bind throw a
 * NullPointerException naming its id.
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

/**
 * The three view fields and the root are final and set once by the private constructor.
 */
public final class ItemBoxArtistBinding implements ViewBinding {
  /**
   * Filled by bind's cast of the inflated root, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView text;

  private ItemBoxArtistBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView image,
      @NonNull ImageView ivArrow, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.ivArrow = ivArrow;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then attaches with addView when asked; attachToParent true needs
   * a non-null parent.
   */
  @NonNull
  public static ItemBoxArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_box_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxArtistBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id in "id".
    int id;
    // A break from any null check skips the return and falls through to the error lines below,
    // with id naming the view that was not found.
    missingId: {
      id = R.id.image;
      // The cast to RoundedImageView is applied on assignment, so a plain ImageView under image
      // throws ClassCastException before the null check.
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemBoxArtistBinding((RelativeLayout) rootView, image, ivArrow, text);
    }
    // Looks up the name of the id left by the failed check, so a missing iv_arrow gives a message
    // ending in id/iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
