/*
 * Holds the five child views of the netease_item_podcast_detail_grid layout, whose root is a
 * LinearLayout: a rounded cover image, info text, play count, tag title and title. inflate builds
 * the tree from the layout and always calls bind. bind looks up every child once in a fixed order
 * and throws on the first one missing. After that, callers work with the final fields, and getRoot
 * returns the same LinearLayout that bind was given.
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

public final class NeteaseItemPodcastDetailGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView playCount;

  /**
   * A TagTextView from com.view.text. The view with this ID in the layout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TagTextView tagTitle;

  @NonNull
  public final TextView title;

  private NeteaseItemPodcastDetailGridBinding(@NonNull LinearLayout rootView,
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
  public static NeteaseItemPodcastDetailGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPodcastDetailGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params without attaching. addView
    // below attaches only on request, and a null parent fails there.
    View root = inflater.inflate(R.layout.netease_item_podcast_detail_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPodcastDetailGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // The checks run coverImage, info, playCount, tagTitle, title. A layout missing playCount and
    // tagTitle reports only playCount, because the first break skips the rest.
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
      // The root is cast to LinearLayout here, after all five children were found.
      return new NeteaseItemPodcastDetailGridBinding((LinearLayout) rootView, coverImage, info,
          playCount, tagTitle, title);
    }
    // Reached only through a break. The recorded ID is turned into its resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
