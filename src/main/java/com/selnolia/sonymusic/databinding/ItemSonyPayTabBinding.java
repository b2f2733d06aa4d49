/*
 * Wraps the item_sony_pay_tab layout: a rounded image, a text view and the RelativeLayout root.
 * Either inflate overload builds the tree and delegates to bind, which checks the ids and fails on
 * the first one that is absent. The constructor is private, so these static methods are the only
 * way to get a holder.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;

public final class ItemSonyPayTabBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RoundedImageView image;

  /**
   * This holds the same object as the root view, exposed a second time under its own name rather
   * than looked up by id.
   */
  public final RelativeLayout rLayout;

  public final TextView text;

  private ItemSonyPayTabBinding(RelativeLayout rootView, RoundedImageView image,
      RelativeLayout rLayout, TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.rLayout = rLayout;
    this.text = text;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSonyPayTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSonyPayTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps parent's layout params on
    // the root; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_sony_pay_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSonyPayTabBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // No lookup is needed because rLayout is the root itself: it cannot be missing, and id keeps
      // the image id at this point.
      RelativeLayout rLayout = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemSonyPayTabBinding((RelativeLayout) rootView, image, rLayout, text);
    }
    // id names the lookup that failed. If the image is found but text is not, the message names
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
