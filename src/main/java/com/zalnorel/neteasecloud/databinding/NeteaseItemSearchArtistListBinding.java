/*
 * Inflates the search artist list item and binds its cover image, more icon and title, with the
 * root exposed both by getRoot() and by the public rootView field. The inflate overloads delegate
 * to bind, which looks up the three children in order and throws naming the first missing ID.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseItemSearchArtistListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView more;

  /**
   * Holds the root view, not a child; it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private NeteaseItemSearchArtistListBinding(@NonNull RelativeLayout rootView_,
      @NonNull RoundedImageView coverImage, @NonNull ImageView more,
      @NonNull RelativeLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.coverImage = coverImage;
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
  public static NeteaseItemSearchArtistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemSearchArtistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root that bind expects; addView
    // then attaches it when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.netease_item_search_artist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemSearchArtistListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.coverImage;
      RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // The root is reused as rootView_ without lookup; between the more and title checks, a root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NeteaseItemSearchArtistListBinding((RelativeLayout) rootView, coverImage, more,
          rootView_, title);
    }
    // id holds the last lookup attempted, so a missing more view gives a message naming the
    // resource name of R.id.more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
