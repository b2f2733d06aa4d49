/*
 * Binds the item_sony_product_icon layout: an icon image plus count and text views. Unlike the
 * other holders here, it keeps the root as a plain View, so bind works whatever container type the
 * layout's root is. inflate builds the tree, and bind resolves the three ids in order, throwing
 * with the first absent one.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonyProductIconBinding implements ViewBinding {
  /**
   * Because this is typed View, getRoot gives callers no layout-specific methods, and bind never
   * casts.
   */
  private final View rootView;

  public final ImageView ivIcon;

  public final TextView tvCount;

  public final TextView tvText;

  private ItemSonyProductIconBinding(View rootView, ImageView ivIcon, TextView tvCount,
      TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvText = tvText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemSonyProductIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSonyProductIconBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; with attachToParent true,
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_sony_product_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSonyProductIconBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root is passed through without a cast, so there is no ClassCastException path for this
      // layout.
      return new ItemSonyProductIconBinding(rootView, ivIcon, tvCount, tvText);
    }
    // id is whichever lookup came back null last. For example, a missing tv_text after a found
    // icon and count is reported as tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
