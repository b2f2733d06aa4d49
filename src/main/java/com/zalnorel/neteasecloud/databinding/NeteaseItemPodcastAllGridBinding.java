/*
 * Holds the five child views of the netease_item_podcast_all_grid layout, whose root is a
 * LinearLayout: a rounded cover image, an info text, a play count, a tag title and a title.
 * inflate creates the tree from the layout resource and always ends in bind. bind resolves each
 * child by ID and stops at the first one that is absent. The returned object keeps the views in
 * final fields, and getRoot hands back the LinearLayout that bind received.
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

public final class NeteaseItemPodcastAllGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView playCount;

  /**
   * Typed as the TagTextView from com.view.text. If the view under tagTitle in the layout is some
   * other type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TagTextView tagTitle;

  @NonNull
  public final TextView title;

  private NeteaseItemPodcastAllGridBinding(@NonNull LinearLayout rootView,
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
  public static NeteaseItemPodcastAllGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPodcastAllGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by the addView call below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.netease_item_podcast_all_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPodcastAllGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // Children are checked in the order coverImage, info, playCount, tagTitle, title. Only the
    // first missing one is reported, so a layout lacking both info and title names info.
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
      // The root is cast to LinearLayout, so a layout whose top element is any other type fails
      // here even after every child was found.
      return new NeteaseItemPodcastAllGridBinding((LinearLayout) rootView, coverImage, info,
          playCount, tagTitle, title);
    }
    // getResourceName turns the ID into a name of the form package:id/entry for the exception
    // text. If the ID is not a known resource, it throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
