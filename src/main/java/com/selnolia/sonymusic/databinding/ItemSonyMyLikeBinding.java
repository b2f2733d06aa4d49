/*
 * Binds the item_sony_my_like layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up one image view and two text views by id and
 * wraps them, together with the root, in a holder whose fields never change. Callers then read
 * ivIcon, tvCount and tvText directly instead of repeating lookups.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonyMyLikeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvCount;

  public final TextView tvText;

  private ItemSonyMyLikeBinding(LinearLayout rootView, ImageView ivIcon, TextView tvCount,
      TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvText = tvText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSonyMyLikeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSonyMyLikeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, while attaching is left to
    // the next step. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_sony_my_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSonyMyLikeBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // findViewById searches the root and all its descendants, so a view nested at any depth is
      // found.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new ItemSonyMyLikeBinding((LinearLayout) rootView, ivIcon, tvCount, tvText);
    }
    // This is reached only through a break, so id holds the first lookup that returned null. If
    // iv_icon exists but tv_count does not, the message names tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
