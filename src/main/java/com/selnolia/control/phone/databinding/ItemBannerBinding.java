/*
 * Binds the item_banner layout to a RelativeLayout root with an img view, two text views and a
 * label image. inflate creates the tree and passes it to bind, which resolves img, index, label
 * and title in that order. bind throws at the first id absent from the tree and casts the root
 * only when all four exist.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as View and found without a cast, so any widget class under R.id.img is accepted.
   */
  @NonNull
  public final View img;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView label;

  @NonNull
  public final TextView title;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull View img,
      @NonNull TextView index, @NonNull ImageView label, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.index = index;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; a parent is still used for layout params, and is added to below
    // only when attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      // The only lookup here that cannot throw ClassCastException, because no cast is applied to
      // its result.
      View img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = (TextView) rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = (ImageView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Example: if img and index exist but label does not, the block exits with id equal to
      // R.id.label and this constructor call is skipped.
      return new ItemBannerBinding((RelativeLayout) rootView, img, index, label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
