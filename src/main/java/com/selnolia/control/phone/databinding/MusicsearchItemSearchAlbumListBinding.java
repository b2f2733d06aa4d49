/*
 * Binds musicsearch_item_search_album_list, a RelativeLayout row with a cover image inside
 * coverLayout, a fromIcon, title and artist texts, a content LinearLayout and a more icon. inflate
 * builds the tree, and bind finds each child by ID in a fixed order, throwing on the first one
 * missing. The root is held twice: privately as rootView_, which getRoot() returns, and publicly
 * as rootView. bind sets both to the same view.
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

public final class MusicsearchItemSearchAlbumListBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It references the same object as the public rootView field, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView artist;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final RoundedImageView fromIcon;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private MusicsearchItemSearchAlbumListBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView artist, @NonNull LinearLayout content,
      @NonNull RoundedImageView coverImage, @NonNull RelativeLayout coverLayout,
      @NonNull RoundedImageView fromIcon, @NonNull ImageView more, @NonNull RelativeLayout rootView,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.artist = artist;
    this.content = content;
    this.coverImage = coverImage;
    this.coverLayout = coverLayout;
    this.fromIcon = fromIcon;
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
  public static MusicsearchItemSearchAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicsearchItemSearchAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent's layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.musicsearch_item_search_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicsearchItemSearchAlbumListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run artist, content, coverImage, coverLayout, fromIcon, more, then title, and id
    // is set before each one. For example, a missing fromIcon reports R.id.fromIcon's name, and
    // more and title are never searched.
    missingId: {
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coverImage;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      RelativeLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.fromIcon;
      RoundedImageView fromIcon = rootView.findViewById(id);
      if (fromIcon == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // This step casts the root instead of searching, so it can never take the missing-ID path. A
      // root that is not a RelativeLayout throws ClassCastException here, before title is checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The first argument fills the private rootView_ field, and the local rootView_ fills the
      // public rootView field. Both are the same cast root.
      return new MusicsearchItemSearchAlbumListBinding((RelativeLayout) rootView, artist, content,
          coverImage, coverLayout, fromIcon, more, rootView_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
