/*
 * Wraps the views of the musicsearch_item_search_playlist_list layout in one object whose public
 * final fields point at its children, so callers need no lookups of their own. Either inflate
 * builds the layout and hands its root to bind, or a caller passes an existing root to bind
 * directly. bind looks up each required child once, and the first absent one stops the lookups and
 * raises NullPointerException, so a returned binding never holds a null field. The root
 * RelativeLayout is held twice, in the private field that getRoot returns and in the public
 * rootView field.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;

public final class MusicsearchItemSearchPlaylistListBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field. getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final RoundedImageView fromIcon;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private MusicsearchItemSearchPlaylistListBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout content, @NonNull RoundedImageView coverImage,
      @NonNull RelativeLayout coverLayout, @NonNull RoundedImageView fromIcon,
      @NonNull TextView info, @NonNull ImageView more, @NonNull RelativeLayout rootView,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.content = content;
    this.coverImage = coverImage;
    this.coverLayout = coverLayout;
    this.fromIcon = fromIcon;
    this.info = info;
    this.more = more;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MusicsearchItemSearchPlaylistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicsearchItemSearchPlaylistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. The false
    // keeps the inflater from attaching the view and leaves that to the next step.
    View root = inflater.inflate(R.layout.musicsearch_item_search_playlist_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicsearchItemSearchPlaylistListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before calling findViewById, so after a break id still holds the id of
    // the missing view. For example, a layout without coverImage passes the content check, breaks
    // at the coverImage check, and leaves id equal to R.id.coverImage.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coverImage;
      RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      RelativeLayout coverLayout = (RelativeLayout) rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.fromIcon;
      RoundedImageView fromIcon = (RoundedImageView) rootView.findViewById(id);
      if (fromIcon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // The root is cast here, before title is looked up. A root that is not a RelativeLayout
      // therefore throws ClassCastException, not the missing-view message.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MusicsearchItemSearchPlaylistListBinding((RelativeLayout) rootView, content,
          coverImage, coverLayout, fromIcon, info, more, rootView1, title);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends in
    // id/coverImage in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
