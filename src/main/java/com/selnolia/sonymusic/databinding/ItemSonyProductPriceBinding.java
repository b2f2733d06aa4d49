/*
 * Binds the item_sony_product_price layout: date, price and sign text views under a RelativeLayout
 * root, which is also exposed as rLayout. inflate builds the views and bind checks the three text
 * ids in order. The result is a holder with every field non-null, or a NullPointerException naming
 * the first absent id.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonyProductPriceBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * This is the root itself under a second name, not a separate child view.
   */
  public final RelativeLayout rLayout;

  public final TextView tvDate;

  public final TextView tvPrice;

  public final TextView tvSign;

  private ItemSonyProductPriceBinding(RelativeLayout rootView, RelativeLayout rLayout,
      TextView tvDate, TextView tvPrice, TextView tvSign) {
    this.rootView = rootView;
    this.rLayout = rLayout;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvSign = tvSign;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSonyProductPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSonyProductPriceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is only used for layout params; addView attaches afterwards and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sony_product_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSonyProductPriceBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casting first, before any id is set, means a root of the wrong type throws
      // ClassCastException instead of the missing-view error. The compiler accepts the later use
      // of id because every break follows an assignment.
      RelativeLayout rLayout = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // rootView and rLayout refer to the same RelativeLayout.
      return new ItemSonyProductPriceBinding((RelativeLayout) rootView, rLayout, tvDate, tvPrice,
          tvSign);
    }
    // For example, if tv_date and tv_price are found but tv_sign is not, id is tv_sign when the
    // block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
