/*
 * Wraps one inflated item_box_track layout and keeps direct references to its eight child views: a
 * rounded cover image, three icons, three text views and a spacer view. inflate creates the tree
 * and always ends in bind. bind looks up each child by ID in declaration order and either
 * constructs the binding or throws, naming the first ID that was not found. Because the fields are
 * final, the binding stays tied to the tree it was built from for its lifetime.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;

public final class ItemBoxTrackBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView trackInfo;

  @NonNull
  public final TextView trackName;

  @NonNull
  public final TextView tvIndex;

  /**
   * Held as a plain View; bind applies no cast, so any widget type with this ID is accepted.
   */
  @NonNull
  public final View viewMargin;

  private ItemBoxTrackBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image,
      @NonNull ImageView ivLike, @NonNull ImageView ivLine, @NonNull ImageView ivMore,
      @NonNull TextView trackInfo, @NonNull TextView trackName, @NonNull TextView tvIndex,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.image = image;
    this.ivLike = ivLike;
    this.ivLine = ivLine;
    this.ivMore = ivMore;
    this.trackInfo = trackInfo;
    this.trackName = trackName;
    this.tvIndex = tvIndex;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching here would make inflate return the parent instead
    // of the item root; addView below attaches it when the caller asks.
    View root = inflater.inflate(R.layout.item_box_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxTrackBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the missing view.
    int id;
    // The first null lookup jumps past the constructor to the error path; later IDs are not
    // searched.
    missingId: {
      id = R.id.image;
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_like;
      // Cast to ImageView; a view of another class under this ID throws ClassCastException.
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = (ImageView) rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.track_info;
      TextView trackInfo = (TextView) rootView.findViewById(id);
      if (trackInfo == null) {
        break missingId;
      }

      id = R.id.track_name;
      TextView trackName = (TextView) rootView.findViewById(id);
      if (trackName == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = rootView.findViewById(id);
      if (viewMargin == null) {
        break missingId;
      }

      // Reached only with all eight views found; the layout's root must be a LinearLayout.
      return new ItemBoxTrackBinding((LinearLayout) rootView, image, ivLike, ivLine, ivMore,
          trackInfo, trackName, tvIndex, viewMargin);
    }
    // e.g. a missing tv_index gives a message ending in "<package>:id/tv_index".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
