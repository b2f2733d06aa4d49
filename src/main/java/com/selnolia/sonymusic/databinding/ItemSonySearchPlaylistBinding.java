/*
 * Binds the item_sony_search_playlist layout: an image plus count and name text views inside a
 * RelativeLayout root. inflate builds the tree and bind resolves iv_image, tv_count and tv_name in
 * turn, throwing as soon as one is absent. Callers keep the holder so the views are looked up once
 * per inflation.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonySearchPlaylistBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass placed at iv_image is accepted.
   */
  public final ImageView ivImage;

  public final TextView tvCount;

  public final TextView tvName;

  private ItemSonySearchPlaylistBinding(RelativeLayout rootView, ImageView ivImage,
      TextView tvCount, TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSonySearchPlaylistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSonySearchPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; the explicit addView that follows requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sony_search_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSonySearchPlaylistBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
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

      // The cast requires a RelativeLayout root.
      return new ItemSonySearchPlaylistBinding((RelativeLayout) rootView, ivImage, tvCount, tvName);
    }
    // For example, with iv_image present and tv_count absent, the message reports tv_count and
    // tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
