/*
 * Binds the item_sony_product_tab layout: a rounded image, an icon, a LinearLayout tab container
 * and a name text view, all under a RelativeLayout root that is also exposed as rLayout. inflate
 * creates the tree, and bind resolves image, iv_icon, tab_layout and tv_name in that order. It
 * stops at the first id that cannot be found.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;

public final class ItemSonyProductTabBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RoundedImageView image;

  public final ImageView ivIcon;

  /**
   * This is the root view under another name, so it is always present once bind returns.
   */
  public final RelativeLayout rLayout;

  /**
   * tabLayout is a child found by id, distinct from the root, and must be a LinearLayout.
   */
  public final LinearLayout tabLayout;

  public final TextView tvName;

  private ItemSonyProductTabBinding(RelativeLayout rootView, RoundedImageView image,
      ImageView ivIcon, RelativeLayout rLayout, LinearLayout tabLayout, TextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.ivIcon = ivIcon;
    this.rLayout = rLayout;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSonyProductTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSonyProductTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root takes layout params from parent but is attached only through the explicit addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_sony_product_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSonyProductTabBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id at iv_icon. A root of the wrong type throws
      // ClassCastException at this point, after image and iv_icon were already found.
      RelativeLayout rLayout = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A holder built here has all five child fields non-null.
      return new ItemSonyProductTabBinding((RelativeLayout) rootView, image, ivIcon, rLayout,
          tabLayout, tvName);
    }
    // The failing step decides the name. If image and iv_icon exist but tab_layout does not, the
    // message names tab_layout and tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
