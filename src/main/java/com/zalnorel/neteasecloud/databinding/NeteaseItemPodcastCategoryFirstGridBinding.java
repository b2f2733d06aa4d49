/*
 * Holds the children of the netease_item_podcast_category_first_grid layout, whose root is a
 * RelativeLayout wrapping a LinearLayout background, a rounded cover image and a title. inflate
 * creates the tree and passes it to bind, which looks up each child once and throws on the first
 * one missing. Callers then use the final fields and getRoot instead of searching the tree again.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseItemPodcastCategoryFirstGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout in this layout, not RelativeLayout as bgLayout is in the playlist tag
   * item. A mismatch between this type and the view in the layout throws ClassCastException in
   * bind.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView title;

  private NeteaseItemPodcastCategoryFirstGridBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull RoundedImageView coverImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.coverImage = coverImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemPodcastCategoryFirstGridBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPodcastCategoryFirstGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and is only attached by the addView call below. This keeps
    // attaching optional while the parent still provides layout params.
    View root = inflater.inflate(R.layout.netease_item_podcast_category_first_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPodcastCategoryFirstGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // The lookup order is bgLayout, coverImage, title. For example, a layout that has bgLayout but
    // lacks coverImage breaks out with id set to R.id.coverImage, and title is never searched.
    missingId: {
      LinearLayout bgLayout = rootView.findViewById(R.id.bgLayout);
      if (bgLayout == null) {
        id = R.id.bgLayout;
        break missingId;
      }
      RoundedImageView coverImage = rootView.findViewById(R.id.coverImage);
      if (coverImage == null) {
        id = R.id.coverImage;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      return new NeteaseItemPodcastCategoryFirstGridBinding((RelativeLayout) rootView, bgLayout,
          coverImage, title);
    }
    // The resource name of the missing ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
