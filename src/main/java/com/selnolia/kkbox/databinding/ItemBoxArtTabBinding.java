/*
 * Binds the item_box_art_tab layout, whose root is a LinearLayout, to four child views: a
 * RoundedImageView, two TextViews and a RelativeLayout. inflate builds the tree and bind looks up
 * each child by id, constructing the binding only when all four are found. The first missing id is
 * reported through a NullPointerException.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;

/**
 * All fields are final and assigned once, so the references always match the views given to bind.
 */
public final class ItemBoxArtTabBinding implements ViewBinding {
  /**
   * Unlike most of the document's bindings, the root here is a LinearLayout, so bind's cast
   * requires the layout's top element to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView num;

  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final TextView text;

  private ItemBoxArtTabBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image,
      @NonNull TextView num, @NonNull RelativeLayout rLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.num = num;
    this.rLayout = rLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's layout_ attributes from the XML yield no
   * LayoutParams.
   */
  @NonNull
  public static ItemBoxArtTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxArtTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's LayoutParams here, because attachment is done
    // separately just below.
    View root = inflater.inflate(R.layout.item_box_art_tab, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxArtTabBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id in "id".
    int id;
    // With four checks in order image, num, r_layout, text, a layout lacking both num and text
    // reports num, because its check runs first.
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.r_layout;
      RelativeLayout rLayout = rootView.findViewById(id);
      if (rLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemBoxArtTabBinding((LinearLayout) rootView, image, num, rLayout, text);
    }
    // getResourceName turns the id left by the failed check into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
