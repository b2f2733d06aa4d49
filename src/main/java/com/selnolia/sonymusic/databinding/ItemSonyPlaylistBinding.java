/*
 * Binds the item_sony_playlist layout: a square cover image plus count and name text views under a
 * LinearLayout root. inflate turns the layout into views and passes the root to bind, which
 * resolves each id in the order iv_image, tv_count, tv_name and stops at the first one that is
 * absent. The resulting holder keeps the views in final fields, so one lookup per inflated item is
 * enough.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.view.SquareImageView;

public final class ItemSonyPlaylistBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is declared as the app's SquareImageView, so the view at iv_image must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  public final SquareImageView ivImage;

  public final TextView tvCount;

  public final TextView tvName;

  private ItemSonyPlaylistBinding(LinearLayout rootView, SquareImageView ivImage, TextView tvCount,
      TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSonyPlaylistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSonyPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true a non-null parent is
    // required, because addView is called on it.
    View root = inflater.inflate(R.layout.item_sony_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSonyPlaylistBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      SquareImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemSonyPlaylistBinding((LinearLayout) rootView, ivImage, tvCount, tvName);
    }
    // The name is resolved from the id left by the failed step. For example, if only tv_name is
    // missing, the first two checks pass and the message reports tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
