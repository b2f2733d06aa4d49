/*
 * Binds the item_sony_main_tab layout: a LinearLayout root containing a RoundedImageView, a
 * RelativeLayout and a TextView. bind checks three child IDs and reuses the root itself as the
 * lLayout field, so lLayout and getRoot return the same object. inflate creates the tree from the
 * resource and always finishes in bind, which throws naming the first required ID it cannot find.
 */
package com.selnolia.sonymusic.databinding;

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
import com.selnolia.sonymusic.R;

public final class ItemSonyMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  /**
   * Same object as rootView, not a separately found child, so changes through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout lLayout;

  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final TextView text;

  private ItemSonyMainTabBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image,
      @NonNull LinearLayout lLayout, @NonNull RelativeLayout rLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.lLayout = lLayout;
    this.rLayout = rLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSonyMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSonyMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sony_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSonyMainTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root view itself is the l_layout view
      LinearLayout lLayout = (LinearLayout) rootView;

      // The lLayout cast just above has no null check and writes no id. A root that is not a
      // LinearLayout throws ClassCastException there, before r_layout is searched.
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

      // The root is cast a second time here; both casts yield the same object.
      return new ItemSonyMainTabBinding((LinearLayout) rootView, image, lLayout, rLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
