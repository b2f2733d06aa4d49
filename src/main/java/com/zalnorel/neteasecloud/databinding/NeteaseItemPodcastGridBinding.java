/*
 * Holds the five child views of the netease_item_podcast_grid layout, whose root is a
 * LinearLayout: a rounded cover image, an info text, a play count, a tag title and a title.
 * inflate creates the tree from that layout and hands it to bind. bind finds each child once, in a
 * fixed order, and throws as soon as one is absent. The result keeps the views in final fields,
 * and getRoot returns the LinearLayout that bind received.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.view.text.view.TagTextView;

public final class NeteaseItemPodcastGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView playCount;

  /**
   * Must be a TagTextView from com.view.text in the layout. Any other class under this ID makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final TagTextView tagTitle;

  @NonNull
  public final TextView title;

  private NeteaseItemPodcastGridBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull TextView info, @NonNull TextView playCount,
      @NonNull TagTextView tagTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.info = info;
    this.playCount = playCount;
    this.tagTitle = tagTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemPodcastGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPodcastGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The optional addView below does, so a true attachToParent
    // with a null parent throws.
    View root = inflater.inflate(R.layout.netease_item_podcast_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPodcastGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // The order is coverImage, info, playCount, tagTitle, title. The first absent child sets id
    // and leaves the block, so only one missing view is ever reported.
    missingId: {
      RoundedImageView coverImage = rootView.findViewById(R.id.coverImage);
      if (coverImage == null) {
        id = R.id.coverImage;
        break missingId;
      }
      TextView info = rootView.findViewById(R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }
      TextView playCount = rootView.findViewById(R.id.playCount);
      if (playCount == null) {
        id = R.id.playCount;
        break missingId;
      }
      TagTextView tagTitle = rootView.findViewById(R.id.tagTitle);
      if (tagTitle == null) {
        id = R.id.tagTitle;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws after all children were already
      // found.
      return new NeteaseItemPodcastGridBinding((LinearLayout) rootView, coverImage, info, playCount,
          tagTitle, title);
    }
    // getResourceName maps the recorded ID to its package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
