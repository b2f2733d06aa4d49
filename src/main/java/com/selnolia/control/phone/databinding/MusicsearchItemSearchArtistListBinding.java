/*
 * Binds musicsearch_item_search_artist_list, a RelativeLayout row with a cover image inside
 * coverLayout, a fromIcon, a title and a more icon. inflate builds the tree and passes it to bind,
 * which resolves each child by ID and throws for the first one absent. The root is kept in both
 * the private rootView_ and the public rootView field.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;

public final class MusicsearchItemSearchArtistListBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind sets this field and the public rootView field to the same root
   * object.
   */
  @NonNull
  private final RelativeLayout rootView_;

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

  private MusicsearchItemSearchArtistListBinding(@NonNull RelativeLayout rootView_,
      @NonNull RoundedImageView coverImage, @NonNull RelativeLayout coverLayout,
      @NonNull RoundedImageView fromIcon, @NonNull ImageView more, @NonNull RelativeLayout rootView,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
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
  public static MusicsearchItemSearchArtistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicsearchItemSearchArtistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached with parent's layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.musicsearch_item_search_artist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicsearchItemSearchArtistListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run coverImage, coverLayout, fromIcon, more, then title, and id is updated
    // before each. For example, a missing coverLayout stops the block with id at R.id.coverLayout,
    // so the message names that ID and the rest are skipped.
    missingId: {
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

      // The root is cast here, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException before title is searched.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast root goes both into the private root field and, through rootView_, into the
      // public rootView field.
      return new MusicsearchItemSearchArtistListBinding((RelativeLayout) rootView, coverImage,
          coverLayout, fromIcon, more, rootView_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
