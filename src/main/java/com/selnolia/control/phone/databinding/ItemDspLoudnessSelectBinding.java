/*
 * Binds the item_dsp_loudness_select layout, a LinearLayout row with two ImageViews, iv_down and
 * iv_select, and a title TextView. bind searches for the three children in that order, stops at
 * the first absent one and throws a NullPointerException carrying its resource name; otherwise it
 * returns a binding that holds the root and the three views.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemDspLoudnessSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivDown;

  public final ImageView ivSelect;

  public final TextView title;

  private ItemDspLoudnessSelectBinding(LinearLayout rootView, ImageView ivDown, ImageView ivSelect,
      TextView title) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivSelect = ivSelect;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDspLoudnessSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload passes a null parent and false, so the row is inflated without
   * parent layout params and left unattached. Passing attachToParent true requires a non-null
   * parent, or addView throws.
   */
  public static ItemDspLoudnessSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dsp_loudness_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDspLoudnessSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = (ImageView) rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemDspLoudnessSelectBinding((LinearLayout) rootView, ivDown, ivSelect, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
