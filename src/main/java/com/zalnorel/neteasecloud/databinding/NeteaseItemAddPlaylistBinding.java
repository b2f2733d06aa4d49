/*
 * Wraps a list-item layout for adding to a playlist: a RoundedImageView cover and a title text
 * view. inflate builds the item from its layout resource and passes the root to bind, which
 * resolves both children and constructs the instance. If either child is missing, bind throws a
 * NullPointerException naming it, so no partly filled binding is ever returned.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseItemAddPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView title;

  private NeteaseItemAddPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // The item root is built without a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater stays false; attaching when attachToParent is true
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.netease_item_add_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemAddPlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // coverImage is looked up first, so if both views are missing, the error names
      // R.id.coverImage.
      id = R.id.coverImage;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout as the item's top-level element.
      return new NeteaseItemAddPlaylistBinding((RelativeLayout) rootView, coverImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric id is turned back into its resource name for the message; an id with no resource
    // makes getResourceName throw instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
